/*
 * Checks the mine tab: it shows the server's profile name and the login phone and saves name and
 * avatar into SPUtils. Each row then starts its screen, and the two agreement rows pass their
 * label as the web title.
 */
package com.norraro.fastjob.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.business.BusinessActivity;
import com.norraro.fastjob.collect.CollectActivity;
import com.norraro.fastjob.contact.ContactActivity;
import com.norraro.fastjob.info.InfoActivity;
import com.norraro.fastjob.unsubscribe.UnsubscribeActivity;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.web.WebActivity;

import org.junit.Test;

public class MineTest extends AppTest {
    @Test
    public void mineShowsTheServerProfileAndLoginPhoneAndEveryRowOpensItsScreen() {
        MainActivity main = Screens.login("13800000000");
        Screens.click(main.getBinding().commontabLayout, "我的");
        View root = main.getWindow().getDecorView();
        // The profile comes from the server, so its name is awaited before anything is read.
        Screens.waitUntil(() -> Screens.find(root, "张三") != null);
        assertNotNull(Screens.find(root, "13800000000"));
        assertEquals("张三", SPUtils.getInstance().getString("", "login_name"));
        // Only the avatar path's end is checked, since the host in front of it depends on the test
        // server.
        assertTrue(SPUtils.getInstance().getString("", "login_image").endsWith("/img/avatar_zhangsan.png"));

        // Each row label is paired with the activity it must start.
        Object[][] rows = {{"我的报名", ContactActivity.class}, {"我的收藏", CollectActivity.class},
                {"我的信息", InfoActivity.class}, {"商务合作", BusinessActivity.class}, {"用户协议", WebActivity.class},
                {"隐私协议", WebActivity.class}, {"注销账号", UnsubscribeActivity.class}};
        for (Object[] row : rows) {
            Screens.click(root, (String) row[0]);
            // Takes each started intent in turn, so every row is checked against its own start.
            Intent started = Screens.nextStarted();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // Only web rows carry a title extra, and it must equal the row label.
            if (row[1] == WebActivity.class) assertEquals(row[0], started.getStringExtra("title"));
        }
    }
}
