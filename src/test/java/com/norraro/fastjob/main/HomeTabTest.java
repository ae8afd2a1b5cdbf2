/*
 * Checks the home tab. The header's three children give a search entry, a banner whose pages open
 * either a job detail or a web page, and a category row that opens the category screen. A refresh
 * rebuilds both the header and the tag pager. A second test pages one tag's job list, switches tag
 * and recreates the activity. home and jobs are shared with MessageTabTest.
 */
package com.norraro.fastjob.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.R;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.FragmentHomeBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.job.JobClassActivity;
import com.norraro.fastjob.search.SearchActivity;
import com.norraro.fastjob.web.WebActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeTabTest extends AppTest {

    @Test
    public void headerOpensSearchBannerTargetsAndCategoriesAndRefreshes() {
        FragmentHomeBinding v = home(Screens.login("13700020011"));
        // Both the three header children and the tag pager's adapter arrive from the network, so
        // the test waits for both before tapping.
        Screens.waitUntil(() -> v.llHeader.getChildCount() == 3 && v.viewPager.getAdapter() != null);
        Screens.click(v.llHeader, "搜索职位、公司");
        assertEquals(SearchActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Banner banner = v.llHeader.findViewById(R.id.banner);
        Set<String> opened = new HashSet<>();
        // taps the page shown, then shows the next; twice round, as the banner also turns by itself
        for (int i = 0; i < 2 * banner.getRealCount(); i++) {
            ViewPager2 pager = banner.getViewPager2();
            // A ViewPager2's first child is its inner RecyclerView; that layout manager gives the
            // view of the current page.
            RecyclerView.LayoutManager pages = ((RecyclerView) pager.getChildAt(0)).getLayoutManager();
            // After a jump, the current page may not be laid out yet, so it is awaited before the
            // click.
            Screens.waitUntil(() -> pages.findViewByPosition(pager.getCurrentItem()) != null);
            pages.findViewByPosition(pager.getCurrentItem()).performClick();
            Intent started = Screens.nextStarted();
            // Absent extras print as "null", so a job entry ends in " null" and a web entry has
            // "null" in place of a jobid, as the two asserts below expect.
            opened.add(started.getComponent().getClassName() + " " + started.getStringExtra("jobid") + " " + started.getStringExtra("url"));
            // false jumps without animation, so the next round finds the new page at once.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        }
        String host = System.getProperty("fastjob.host");
        assertTrue(opened.toString(), opened.contains(JobActivity.class.getName() + " 1010 null"));
        assertTrue(opened.toString(), opened.contains(WebActivity.class.getName() + " null " + host + "api/config/user_agreement"));

        Screens.click(v.llHeader, "物流仓储");
        Intent category = Screens.nextStarted();
        assertEquals(JobClassActivity.class.getName(), category.getComponent().getClassName());
        // The category's id travels in the fxid extra.
        assertEquals("12", category.getStringExtra("fxid"));

        // Keeping the old top view and adapter lets the wait tell a rebuilt header and tag pager
        // from the ones before the refresh.
        View oldTop = v.llHeader.getChildAt(0);
        Object oldTags = v.viewPager.getAdapter();
        v.refreshView.autoRefresh();
        Screens.waitUntil(() -> v.refreshView.getState() == RefreshState.None && v.llHeader.getChildCount() == 3
                && v.viewPager.getAdapter() != oldTags);
        assertNotSame(oldTop, v.llHeader.getChildAt(0));
    }

    @Test
    public void tagTabsShowPagedJobListsThatOpenTheDetail() {
        MainActivity main = Screens.login("13700020012");
        // Records the position_id and page of every list request; "1/1" below is read as page 1 of
        // the first tag's list.
        List<String> asked = Screens.sent("api/job/list", "position_id", "page");
        FragmentHomeBinding v = home(main);
        Screens.waitUntil(() -> v.viewPager.getAdapter() != null && jobs(v.viewPager).getAdapter().getItemCount() == 10);
        RecyclerView list = jobs(v.viewPager);
        // Showing row 9, the last of the first 10, triggers load more; 12 rows means page 1 added
        // 2.
        list.scrollToPosition(9);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Screens.waitUntil(() -> Screens.find(list, "暑期托管老师") != null);
        Screens.settle();
        // page 0 is full (10 of 12): load more asks for page 1 once, and the last page ends it
        assertEquals(1, java.util.Collections.frequency(asked, "1/1"));
        // Page 1 held 2, fewer than 10, so no page 2 may be asked for.
        assertFalse(asked.contains("1/2"));
        Screens.click(list, "暑期托管老师");
        assertEquals("1025", Screens.nextStarted().getStringExtra("jobid"));

        Screens.click(v.tabLayout, "日结兼职");
        assertEquals(1, v.viewPager.getCurrentItem());
        // Switching tags shows a separate page whose list has its own 4 jobs, none shared with the
        // first tag.
        Screens.waitUntil(() -> jobs(v.viewPager).getAdapter().getItemCount() == 4);
        assertTrue(Screens.texts(jobs(v.viewPager)).contains("快递分拣员"));
        assertFalse(Screens.texts(jobs(v.viewPager)).contains("咖啡店店员"));

        // a configuration change rebuilds the screen from the pages it kept
        main.recreate();
        Screens.settle();
    }

    /**
     * Returns the binding of the first HomeFragment among the activity's fragments, or fails the
     * test if there is none.
     */
    static FragmentHomeBinding home(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return ((HomeFragment) f).getBinding();
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Gets the pager's current page fragment through instantiateItem and returns its job list; the
     * cast fails for any other fragment type.
     */
    static RecyclerView jobs(ViewPager pager) {
        HomeItemFragment page = (HomeItemFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getBinding().recyclerview;
    }
}
