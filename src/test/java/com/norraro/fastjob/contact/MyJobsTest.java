/*
 * Checks that sign-ups and favourites made on job screens come back from the server into their
 * lists and open their jobs. One account signs up for job 1010 and favourites job 1019, then opens
 * each list from the main window. Each list must show exactly that job's title, pay and company,
 * and tapping the title must start JobActivity with its jobid.
 */
package com.norraro.fastjob.contact;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.collect.CollectActivity;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.job.JobTest;
import com.norraro.fastjob.main.MainActivity;

import org.junit.Test;

import java.util.List;

/** My sign-ups (ContactActivity) and my favourites (CollectActivity), both reached from the Mine tab. */
public class MyJobsTest extends AppTest {
    @Test
    public void signUpsAndFavouritesComeFromTheServerAndOpenTheirJobs() {
        MainActivity main = Screens.login("13700030031");
        JobTest.nameUser(main);
        JobActivity job = JobTest.open(main, "1010");
        // The sign-up tap starts a chat screen; only the sign-up it records matters here.
        JobTest.starts(() -> JobTest.tap(job.getBinding().btSubmit));
        JobActivity liked = JobTest.open(main, "1019");
        JobTest.tap(liked.getBinding().toolbarImageRight);
        Screens.waitUntil(() -> "收藏成功".equals(Screens.toast()));
        View mine = main.getWindow().getDecorView();

        JobTest.starts(() -> Screens.click(mine, "我的报名"));
        View list = ((ContactActivity) Screens.follow()).getBinding().recyclerview;
        // The list fills after a request, so the wait is for its first row.
        Screens.waitUntil(() -> Screens.texts(list).contains("快递分拣员"));
        // Exact equality means the list holds only the one signed-up job.
        assertEquals(List.of("快递分拣员", "170元/天", "迅达物流有限公司"), Screens.texts(list));
        assertEquals("1010", JobTest.starts(() -> Screens.click(list, "快递分拣员")).getStringExtra("jobid"));

        JobTest.starts(() -> Screens.click(mine, "我的收藏"));
        View favourites = ((CollectActivity) Screens.follow()).getBinding().recyclerview;
        Screens.waitUntil(() -> Screens.texts(favourites).contains("小学数学家教"));
        // Only job 1019 is favourited, so its three texts make up the whole list.
        assertEquals(List.of("小学数学家教", "80元/小时", "启明教育咨询有限公司"), Screens.texts(favourites));
        assertEquals("1019", JobTest.starts(() -> Screens.click(favourites, "小学数学家教")).getStringExtra("jobid"));
    }
}
