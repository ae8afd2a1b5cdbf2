package com.norraro.fastjob.web;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.login.LoginActivity;
import com.norraro.fastjob.net.Api;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

public class AgreementPagesTest extends AppTest {
    /** Taps the link; the web screen shows the title, loads the URL, and the server serves that agreement there. */
    private static void opens(View root, String link, String title, String url) throws Exception {
        Screens.click(root, link);
        WebActivity web = Screens.follow();
        assertEquals(title, web.getBinding().tabLayout.toolbarTitle.getText().toString());
        assertEquals(url, shadowOf(web.getBinding().webView).getLastLoadedUrl());
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), UTF_8).contains("<title>" + title + "</title>"));
        }
    }

    @Test
    public void loginLinksOpenTheAgreements() throws Exception {
        LoginActivity login = (LoginActivity) Screens.launchAndAgree();
        View root = login.getWindow().getDecorView();
        opens(root, "《用户协议》", "用户协议", Api.user_agreement);
        opens(root, "《隐私协议》", "隐私协议", Api.private_agreement);
    }
}
