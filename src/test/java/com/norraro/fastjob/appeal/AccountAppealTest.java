package com.norraro.fastjob.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.ActivityAccountAppealBinding;
import com.norraro.fastjob.info.InfoTest;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class AccountAppealTest extends AppTest {
    @Test
    public void frozenAccountReachesTheAppealShowsItsFreezeAndSubmitsTextImageAndUserId() throws Exception {
        MainActivity main = Screens.login("13900000000");
        Screens.click(main.getBinding().commontabLayout, "我的");
        // The user id is stored only after the Mine tab's request returns, and the final assertion
        // needs it.
        Screens.waitUntil(() -> !SPUtils.getInstance().getString("", "login_id").isEmpty());
        Screens.click(main.getWindow().getDecorView(), "我的收藏");
        Screens.follow();
        // The freeze dialog appears only after a request on the followed screen returns, so the
        // wait checks for the 去处理 button itself.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去处理") != null);
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去处理");
        AccountAppealActivity appeal = Screens.follow();
        ActivityAccountAppealBinding v = appeal.getBinding();
        Screens.waitUntil(() -> v.tvAccount.getText().length() > 0);
        assertEquals(Arrays.asList("13900000000", "2024-05-01 10:20:00", "多次发布虚假信息，账号已被冻结", "2024-05-02 09:00:00"),
                Arrays.asList(v.tvAccount.getText().toString(), v.tvFreezeTime.getText().toString(),
                        v.tvCause.getText().toString(), v.tvTime.getText().toString()));

        // Recording starts here, so requests sent earlier do not count.
        List<String> sent = Screens.sent("api/User/appeal", "content", "uid", "img");
        // Text of only spaces is refused like empty text, and no request is sent.
        v.etFeedback.setText("  ");
        v.btSubmit.performClick();
        assertEquals("请输入申诉内容", Screens.toast());
        assertTrue(sent.isEmpty());

        // The image view may already hold a placeholder drawable, so the wait compares against
        // that one instead of checking for null.
        Drawable before = v.ivFeedback.getDrawable();
        InfoTest.pickImage(appeal, v.ivFeedback);
        Screens.waitUntil(() -> v.ivFeedback.getDrawable() != null && v.ivFeedback.getDrawable() != before);

        v.etFeedback.setText("信息是真实的，请解冻");
        v.btSubmit.performClick();
        Screens.waitUntil(() -> "提交成功".equals(Screens.toast()));
        String id = SPUtils.getInstance().getString("", "login_id");
        // The recorded entry is content/uid/img: the typed text, the stored login id, and a URL
        // under the server's upload path.
        assertTrue(sent.toString(), sent.get(0).matches("信息是真实的，请解冻/" + id + "/http://127.0.0.1:\\d+/upload/\\d+\\.png"));
    }
}
