package com.norraro.fastjob.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norraro.fastjob.Screens;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginBySmsCodeKeepsTokenAndPhoneAndOpensMain() {
        MainActivity main = Screens.login("13700000001");
        assertFalse(SPUtils.getInstance().getString("", "login_token").isEmpty());
        assertEquals("13700000001", SPUtils.getInstance().getString("", "login_phone"));
        assertEquals(MainActivity.class, main.getClass());
    }
}
