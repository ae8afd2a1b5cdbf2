package com.norraro.fastjob.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BackTwiceTest extends AppTest {
    /** Presses Back: either the screen exits with no toast, or it stays and asks for another press. */
    private static void back(Activity screen, boolean exits) {
        ShadowToast.reset();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(screen + " finishing", exits, screen.isFinishing());
        assertEquals(exits ? null : "再按一次退出应用！", Screens.toast());
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExitsOnMainSplashAndLogin() {
        Activity main = Screens.login("13700010001");
        back(main, false);
        long later = System.currentTimeMillis() + 2100;
        Screens.waitUntil(() -> System.currentTimeMillis() > later);
        back(main, false);
        back(main, true);
        // A later launch (consent kept) keeps the splash up 3 s; then the login screen.
        for (Class<? extends Activity> type : java.util.List.of(SplashActivity.class, LoginActivity.class)) {
            Activity screen = Screens.open(type);
            back(screen, false);
            back(screen, true);
        }
    }
}
