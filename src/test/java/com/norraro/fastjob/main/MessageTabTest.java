/*
 * Signs up for a job to create a chat, then checks that the message tab lists it with its company
 * and first message. Reopening it from there gives the same job with two messages. It then opens
 * system messages, which show only the empty row and whose refresh closes within a bounded time.
 */
package com.norraro.fastjob.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.chat.ChatActivity;
import com.norraro.fastjob.databinding.ActivitySystemMsgBinding;
import com.norraro.fastjob.databinding.FragmentHomeBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.sysmsg.SystemMsgActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageTabTest extends AppTest {
    @Test
    public void recentChatsListAChatOpenedFromAJobAndReopenItThenSystemMessagesAreEmpty() {
        // the seeded user has a profile, so signing up for a job opens its chat at once
        MainActivity main = Screens.login("13800000000");
        FragmentHomeBinding home = HomeTabTest.home(main);
        Screens.waitUntil(() -> home.viewPager.getAdapter() != null && Screens.find(HomeTabTest.jobs(home.viewPager), "咖啡店店员") != null);
        Screens.click(HomeTabTest.jobs(home.viewPager), "咖啡店店员");
        JobActivity job = Screens.follow();
        Screens.waitUntil(() -> "咖啡店店员".equals(job.getBinding().tvTitle.getText().toString()));
        // A plain click is enough here: this is the first tap on the screen, so no tap guard can
        // drop it.
        job.getBinding().btSubmit.performClick();
        // Peeks without removing the intent, so follow below can still take the chat screen it
        // names.
        Screens.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && ChatActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Screens.<ChatActivity>follow();

        Screens.click(main.getBinding().commontabLayout, "消息");
        // Keeps the last MessageFragment found among the activity's fragments.
        MessageFragment messages = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) messages = (MessageFragment) f;
        }
        RecyclerView chats = messages.getBinding().recyclerview;
        Screens.waitUntil(() -> Screens.find(chats, "咖啡店店员") != null);
        assertTrue(Screens.texts(chats).containsAll(java.util.List.of("京华餐饮管理有限公司", "您好，您要面试什么职位？")));
        Screens.click(chats, "咖啡店店员");
        ChatActivity chat = Screens.follow();
        assertEquals("1002", chat.getIntent().getStringExtra("jobid"));
        // Two messages are in the chat: the ones left when it was opened from the job.
        assertEquals(2, chat.getBinding().rvChatMessageList.getAdapter().getItemCount());

        Screens.click(messages.getBinding().getRoot(), "系统消息");
        ActivitySystemMsgBinding system = Screens.<SystemMsgActivity>follow().getBinding();
        Screens.settle();
        // A single row, the empty-data placeholder checked next.
        assertEquals(1, system.recyclerview.getAdapter().getItemCount());
        assertTrue(Screens.texts(system.recyclerview).contains("暂无数据"));
        long start = android.os.SystemClock.uptimeMillis();
        system.refreshLayout.autoRefresh();
        // Waiting for Refreshing first keeps the None wait from passing before the refresh has
        // even started.
        Screens.waitUntil(() -> system.refreshLayout.getState() == RefreshState.Refreshing);
        Screens.waitUntil(() -> system.refreshLayout.getState() == RefreshState.None);
        // closed by its listener after 1 s (2.5 s with the animations); with none the layout waits 3 s (4.7 s)
        long took = android.os.SystemClock.uptimeMillis() - start;
        assertTrue(took + " ms", took > 1000 && took < 3000);
    }
}
