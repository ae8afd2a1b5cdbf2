/*
 * Exercises the login screen. A login by code stores the token and phone in SPUtils and lands on
 * MainActivity. The get-code and login buttons first check the agreement box, then an empty phone,
 * then the phone's length, each answering with its own toast, before a code is sent and counts
 * down with the button disabled. One-click login without a mobile network shows a dialog whose two
 * choices lead to a toast and to a settings screen.
 */
package com.norraro.fastjob.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.ActivityLoginBinding;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {
    @Test
    public void loginBySmsCodeKeepsTokenAndPhoneAndOpensMain() {
        MainActivity main = Screens.login("13700000001");
        assertFalse(SPUtils.getInstance().getString("", "login_token").isEmpty());
        assertEquals("13700000001", SPUtils.getInstance().getString("", "login_phone"));
        assertEquals(MainActivity.class, main.getClass());
    }

    /**
     * Asserts on the toast right after the click, so each input check must show its toast
     * synchronously, without waiting for the network.
     */
    private static void tap(View view, String toast) {
        view.performClick();
        assertEquals(toast, Screens.toast());
    }

    @Test
    public void getCodeAndLoginCheckInputsThenCodeIsSentUnshownAndCountsDownWithTheButtonOff() {
        ActivityLoginBinding v = ((LoginActivity) Screens.launchAndAgree()).getBinding();
        // Both buttons go through the same three checks; the box is unchecked first, so the
        // agreement check must come before any phone check.
        for (View button : new View[]{v.tvGetcode, v.btLogin}) {
            v.cbDeal.setChecked(false);
            v.etPhone.setText("13700010002");
            tap(button, "请阅读并同意用户协议和隐私协议");
            v.cbDeal.setChecked(true);
            // A single space still gets the empty-phone prompt, so the input has to be trimmed
            // before it is checked.
            v.etPhone.setText(" ");
            tap(button, "请输入手机号");
            // Ten digits, one short of a mainland mobile number, gets the format prompt rather
            // than the empty one.
            v.etPhone.setText("1370001000");
            tap(button, "请输入正确手机号");
        }
        v.etPhone.setText("13700010002");
        tap(v.btLogin, "请输入验证码");
        v.tvGetcode.performClick();
        // the code goes by SMS alone; the button stays off while it counts down
        Screens.waitUntil(() -> "验证码已发送".equals(Screens.toast()));
        assertFalse(v.tvGetcode.isEnabled());
        // Waits for a two-digit value from 50 to 59, then for any smaller value, which proves the
        // countdown actually ticks.
        Screens.waitUntil(() -> v.tvGetcode.getText().toString().matches("5\\d"));
        int first = Integer.parseInt(v.tvGetcode.getText().toString());
        Screens.waitUntil(() -> Integer.parseInt(v.tvGetcode.getText().toString()) < first);
    }

    @Test
    public void oneClickLoginWithoutMobileNetworkOffersSettingsOrCodeLogin() {
        LoginActivity login = (LoginActivity) Screens.launchAndAgree();
        for (String choice : new String[]{"取消", "去设置"}) {
            login.getBinding().ivLogin.performClick();
            // The dialog is awaited rather than asserted at once, since it may show only after an
            // asynchronous network check.
            Screens.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("移动网络未开启"));
            Screens.click(dialog.getWindow().getDecorView(), choice);
            assertFalse(dialog.isShowing());
        }
        // Checked once both choices have run: the code-login toast and the data-roaming settings
        // intent must both be left behind.
        assertEquals("请用验证码登录", Screens.toast());
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", Screens.nextStarted().getAction());
    }
}
