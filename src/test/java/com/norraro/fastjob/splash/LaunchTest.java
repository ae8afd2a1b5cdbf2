/*
 * Checks the splash screen's three start paths against the local job server. These are agreeing to
 * consent on a first launch, refusing it, and a later launch with consent and a login token
 * already stored.
 */
package com.norraro.fastjob.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Constants;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.login.LoginActivity;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class LaunchTest extends AppTest {
    @Test
    public void firstLaunchAgreedKeepsConsentAndDeviceTokenThenOpensLogin() {
        Activity next = Screens.launchAndAgree();
        assertTrue(next instanceof LoginActivity);
        assertTrue(Constants.isAgreementState());
        // An empty default back means no device token was saved.
        assertFalse(SPUtils.getInstance().getString("", "token").isEmpty());
    }

    @Test
    public void firstLaunchDisagreedExitsWithoutConsent() {
        Screens.startServer();
        Screens.open(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        Screens.click(consent.getWindow().getDecorView(), "不同意");
        // ShadowProcess records the kill instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(Constants.isAgreementState());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensMainWithALoginToken() {
        Screens.startServer();
        // Consent and a login token are stored before opening, as an earlier run would leave them.
        Constants.dealAgreement(true);
        SPUtils.getInstance().putString("some-token", "login_token");
        Activity splash = Screens.open(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // The splash finishes on its own after a delay, within waitUntil's limit.
        Screens.waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
