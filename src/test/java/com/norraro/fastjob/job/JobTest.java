package com.norraro.fastjob.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.R;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.chat.ChatActivity;
import com.norraro.fastjob.databinding.ActivityJobBinding;
import com.norraro.fastjob.info.InfoActivity;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.net.request.InfoRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job detail (JobActivity); its public helpers serve the chat and my-jobs tests too. */
public class JobTest extends AppTest {
    private static long lastTap;

    /** Taps past the app's guard against taps less than a second apart (BaseActivity.fastClick). */
    public static void tap(View view) {
        Screens.waitUntil(() -> System.currentTimeMillis() - lastTap > 1100);
        view.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the screens started before, runs the action and returns the screen it starts (left to follow). */
    public static Intent starts(Runnable action) {
        while (Screens.nextStarted() != null) ;
        action.run();
        Screens.waitUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                Screens.nextStarted();
                return false;
            }
            return intent != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Opens a job's detail the way the lists do and waits until it is shown. */
    public static JobActivity open(Activity from, String id) {
        JobActivity.start(from, id);
        JobActivity job = Screens.follow();
        Screens.waitUntil(() -> job.getBinding().tvTitle.length() > 0);
        return job;
    }

    /** Gives the logged-in user a name, which the server needs before a sign-up. */
    public static void nameUser(BaseActivity<?> on) {
        boolean[] done = {false};
        EasyHttp.post(on).api(new InfoRequestApi().setName("李四")).request(new HttpCallback<HttpData>(on) {
            @Override
            public void onSucceed(HttpData result) {
                done[0] = true;
            }
        });
        Screens.waitUntil(() -> done[0]);
    }

    private static int icon(JobActivity job) {
        return shadowOf(job.getBinding().toolbarImageRight.getDrawable()).getCreatedFromResId();
    }

    private static int signedUp(JobActivity job) {
        return Integer.parseInt(job.getBinding().tvNum.getText().toString().replace("人已报名", ""));
    }

    @Test
    public void detailFavouriteGuaranteeAndSignUpThenChat() {
        MainActivity main = Screens.login("13700030011");
        View root = main.getWindow().getDecorView();
        // The featured tab keeps the guarantee page's address from the user config.
        Screens.click(main.getBinding().commontabLayout, "精选");
        Screens.waitUntil(() -> !SPUtils.getInstance().getString("", "help_wdbz").isEmpty());
        Screens.click(main.getBinding().commontabLayout, "首页");
        Screens.waitUntil(() -> Screens.find(root, "咖啡店店员") != null);
        Screens.click(root, "咖啡店店员");
        JobActivity job = Screens.follow();
        ActivityJobBinding b = job.getBinding();
        Screens.waitUntil(() -> b.tvTitle.length() > 0);
        assertEquals("咖啡店店员", b.tvTitle.getText().toString());
        assertEquals("22小时", b.tvMoney.getText().toString());
        assertEquals("北京市海淀区中关村大街27号", b.tvGzdz.getText().toString());
        assertEquals("性别：不限", b.tvGwyq.getText().toString());
        assertEquals("京华餐饮管理有限公司", b.tvGsmc.getText().toString());
        assertEquals("立即报名", b.btSubmit.getText().toString());
        int before = signedUp(job);

        // Favourite on and off: the icon at once, the server's state on re-opening.
        tap(b.toolbarImageRight);
        Screens.waitUntil(() -> "收藏成功".equals(Screens.toast()));
        assertEquals(R.drawable.ic_colletion_sel, icon(job));
        JobActivity again = open(main, "1002");
        assertEquals(R.drawable.ic_colletion_sel, icon(again));
        tap(again.getBinding().toolbarImageRight);
        Screens.waitUntil(() -> "已取消收藏".equals(Screens.toast()));
        assertEquals(R.drawable.ic_collection_white, icon(again));
        assertEquals(R.drawable.ic_collection_white, icon(open(main, "1002")));

        Intent web = starts(b.llBz::performClick);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("我的保障", web.getStringExtra("title"));
        assertEquals(System.getProperty("fastjob.host") + "api/config/guarantee", web.getStringExtra("url"));

        // An empty profile (code 2) opens the profile screen instead.
        assertEquals(InfoActivity.class.getName(), starts(() -> tap(b.btSubmit)).getComponent().getClassName());
        nameUser(job);
        Intent chat = starts(() -> tap(b.btSubmit));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("jobid"));

        // Back on the detail: signed up, one more sign-up counted; the button now chats directly.
        JobActivity back = open(main, "1002");
        assertEquals("和他聊聊", back.getBinding().btSubmit.getText().toString());
        assertEquals(before + 1, signedUp(back));
        assertEquals(ChatActivity.class.getName(), starts(() -> tap(back.getBinding().btSubmit)).getComponent().getClassName());
        // Someone who has not signed up still sees how many did.
        SPUtils.getInstance().putString("", "login_token");
        job = open(main, "1002");
        assertEquals("立即报名", job.getBinding().btSubmit.getText().toString());
        assertEquals(before + 1, signedUp(job));
    }
}
