/*
 * Checks logout from the mine screen. Each tap on the logout row first asks in a dialog, and the
 * dialog closes whichever choice is made. Cancel keeps the token, while confirm empties it and
 * starts the login screen, which finishes the main screen.
 */
package com.norraro.fastjob.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.login.LoginActivity;
import com.norraro.fastjob.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AppTest {
    @Test
    public void logoutAsksFirstThenClearsTheLoginTokenAndOpensLoginAlone() {
        MainActivity main = Screens.login("13700010005");
        View mine = main.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.find(mine, "退出登录") != null);
        // Cancel runs first, so the token check at the top of the second round proves that
        // cancelling kept the user logged in.
        for (String choice : new String[]{"取消", "确认"}) {
            assertFalse(SPUtils.getInstance().getString("", "login_token").isEmpty());
            Screens.click(mine, "退出登录");
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Screens.texts(dialog).contains("确定要退出当前账号吗？"));
            Screens.click(dialog, choice);
            // The dialog must close for either choice.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("", SPUtils.getInstance().getString("", "login_token"));
        // Follows the login screen started by the confirm choice, so its finishing state can be
        // checked.
        Activity login = Screens.follow();
        // Login closes every other screen but itself.
        assertTrue(login instanceof LoginActivity && main.isFinishing() && !login.isFinishing());
    }
}
