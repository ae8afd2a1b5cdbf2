/*
 * Checks the chat that opens from a job's detail screen. Each job has one thread, and the cached
 * recent-chat list keeps one entry per thread. The contact card acts according to the kind of
 * contact the job has. The `chat` helper taps the job button and follows to ChatActivity;
 * `recentChats` reads the cached list stored under the login token. Taps that start other screens
 * are wrapped in JobTest.starts, whose returned Intent is then checked.
 */
package com.norraro.fastjob.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.R;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.bean.ChatBean;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.job.JobTest;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.utils.GsonUtil;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ChatTest extends AppTest {
    /** Signs up for the job on its detail screen (or chats, once signed up) and follows to the chat. */
    private static ChatActivity chat(JobActivity job) {
        // The same button signs up on the first visit and opens the chat once signed up; either
        // way it starts ChatActivity.
        JobTest.starts(() -> JobTest.tap(job.getBinding().btSubmit));
        ChatActivity chat = Screens.follow();
        // Lets the chat's requests finish so that the message list is filled before callers read
        // it.
        Screens.settle();
        return chat;
    }

    private static List<ChatBean> recentChats() {
        // Recent chats are cached per login, under the key of the login token followed by
        // /Chatlastlist.
        String key = SPUtils.getInstance().getString("", "login_token") + "/Chatlastlist";
        return GsonUtil.jsonToList(SPUtils.getInstance().getString("", key), ChatBean.class);
    }

    @Test
    public void oneThreadPerJobWithGreetingContactCardSendingPhoneAndJobCard() {
        MainActivity main = Screens.login("13700030021");
        JobTest.nameUser(main);
        Screens.click(main.getBinding().commontabLayout, "精选");
        // Waits until a share_title value is stored after the featured tab is shown, before any
        // job is opened.
        Screens.waitUntil(() -> !SPUtils.getInstance().getString("", "share_title").isEmpty());
        ChatActivity chat = chat(JobTest.open(main, "1004"));
        assertEquals("快来一起找兼职", chat.getBinding().tvHint.getText().toString());
        View list = chat.getBinding().rvChatMessageList;
        // The list shows the job card (title, pay, address) and the contact card, whose number and
        // button text come from job 1004.
        assertTrue(Screens.texts(list).containsAll(List.of("后厨帮工", "160元/天", "北京市朝阳区三里屯路19号", "13700001111", "复制加好友")));
        // Opening the thread already caches the greeting as the latest message.
        assertEquals("您好，您要面试什么职位？", recentChats().get(0).getTextContent());

        chat.getBinding().btnSendMessage.performClick();
        // Sending with an empty text field is refused with a toast.
        assertEquals("请输入文字消息", Screens.toast());
        chat.getBinding().etTextMessage.setText("明天能面试吗");
        chat.getBinding().btnSendMessage.performClick();
        Screens.waitUntil(() -> Screens.texts(list).contains("明天能面试吗"));
        // After a send, the one cached entry now holds the new text instead of a second entry
        // being added.
        assertEquals(1, recentChats().size());
        assertEquals("明天能面试吗", recentChats().get(0).getTextContent());

        // A phone contact (type 4): the phone button and the card's button both dial it.
        Intent dial = JobTest.starts(chat.getBinding().llPhone::performClick);
        assertEquals(Intent.ACTION_DIAL + " tel:13700001111", dial.getAction() + " " + dial.getDataString());
        dial = JobTest.starts(() -> Screens.click(list, "复制加好友"));
        assertEquals(Intent.ACTION_DIAL + " tel:13700001111", dial.getAction() + " " + dial.getDataString());

        // The job card opens the job, whose button leads back to the same thread.
        chat.getBinding().rvChatMessageList.scrollToPosition(0);
        Screens.settle();
        assertEquals("1004", JobTest.starts(() -> Screens.click(list, "后厨帮工")).getStringExtra("jobid"));
        // Opening the job from its card finishes the chat, so the chat is not stacked under a
        // second copy of itself.
        assertTrue(chat.isFinishing());
        JobActivity job = Screens.follow();
        Screens.waitUntil(() -> "和他聊聊".equals(job.getBinding().btSubmit.getText().toString()));
        chat = chat(job);
        // Coming back through the job shows the same three items and still only one cached chat,
        // so no second thread was started.
        assertEquals(3, chat.getBinding().rvChatMessageList.getAdapter().getItemCount());
        assertEquals(1, recentChats().size());
    }

    @Test
    public void contactIsCopiedOrOpenedByItsType() {
        MainActivity main = Screens.login("13700030022");
        JobTest.nameUser(main);
        // Job 1001's contact is the kind handled by the package com.tencent.mm: without that
        // package the tap only shows the not-installed toast.
        ChatActivity chat = chat(JobTest.open(main, "1001"));
        View list = chat.getBinding().rvChatMessageList;
        Screens.click(list, "复制加好友");
        assertEquals("您未安装微信", Screens.toast());
        chat.getBinding().llPhone.performClick();
        // This job has no phone number, so the phone button gives a toast instead of dialling.
        assertEquals("手机号未知", Screens.toast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(weChat);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // A launcher activity must resolve for the package; installing the package alone gives no
        // launch intent to start.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
        Intent opened = JobTest.starts(() -> Screens.click(list, "复制加好友"));
        assertEquals("com.tencent.mm", opened.getComponent().getPackageName());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Before launching the package, the contact id is put on the clipboard so that it can be
        // pasted there.
        assertEquals("jinghua_hr01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(chat(JobTest.open(main, "1003")).getBinding().rvChatMessageList, "复制加好友");
        // Job 1003's contact kind needs a different app, which is not installed, so only its toast
        // shows.
        assertEquals("您未安装QQ", Screens.toast());

        View web = chat(JobTest.open(main, "1007")).getBinding().rvChatMessageList;
        Intent page = JobTest.starts(() -> Screens.click(web, "复制加好友"));
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Job 1007's contact opens an in-app web page whose URL is built from the configured host.
        assertEquals(System.getProperty("fastjob.host") + "api/config/guarantee", page.getStringExtra("url"));

        // A QR image (type 6) is saved on a long press.
        chat = chat(JobTest.open(main, "1002"));
        assertTrue(Screens.texts(chat.getBinding().rvChatMessageList).contains("长按图片保存到相册"));
        // Granting these permissions up front lets the save go ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_image).performLongClick();
        // The image is saved off the main thread, so the test waits for the toast instead of
        // checking it at once.
        Screens.waitUntil(() -> "图片已保存到相册".equals(Screens.toast()));
    }
}
