/*
 * Walks account cancellation from the mine page after an SMS login. The agreement dialog opens and
 * closes, and confirming without the tick only toasts. With the tick, a confirm dialog logs out:
 * the token is cleared, login starts, and both screens finish.
 */
package com.norraro.fastjob.unsubscribe;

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

public class UnsubscribeTest extends AppTest {
    /**
     * Returns the latest dialog's root only once it is showing and holds the text, so the click
     * goes into the intended dialog.
     */
    private static View dialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && Screens.find(root, text) != null);
        return root;
    }

    @Test
    public void cancellationShowsItsAgreementNeedsTheTickThenLogsOutToLogin() {
        Activity main = Screens.login("13700010004");
        View mine = main.getWindow().getDecorView();
        // The entry is waited for because it appears only after the page loads.
        Screens.waitUntil(() -> Screens.find(mine, "注销账号") != null);
        Screens.click(mine, "注销账号");
        UnsubscribeActivity screen = Screens.follow();
        View root = screen.getWindow().getDecorView();
        Screens.click(root, "《注销协议》");
        Screens.click(dialog("注销协议"), "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.click(root, "确认注销");
        assertEquals("请先勾选同意注销协议", Screens.toast());
        // The latest dialog is still the closed agreement one, so no confirm dialog opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.click(root, "我已阅读并同意");
        Screens.click(root, "确认注销");
        Screens.click(dialog("您确定要注销此账号吗？"), "确认");
        // The empty default coming back means the login token was removed.
        assertEquals("", SPUtils.getInstance().getString("", "login_token"));
        assertTrue(Screens.follow() instanceof LoginActivity);
        assertTrue(main.isFinishing() && screen.isFinishing());
    }
}
