package com.norraro.fastjob;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: each runs under Robolectric and closes the screens it opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void closeScreens() {
        Screens.closeAll();
    }
}
