/*
 * Checks that tapping a company in the featured list opens the company strip. The strip is a
 * coverflow of three companies, with the tapped one shown and selected at index 1, above a pager
 * that holds one job list per company. Each page is then selected in turn, and its list is polled
 * until it holds the expected count and the expected first title.
 */
package com.norraro.fastjob.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.ActivityJobGroupBinding;
import com.norraro.fastjob.main.HomeItemFragment;

import org.junit.Test;

public class JobGroupTest extends AppTest {
    @Test
    public void companyTapOpensTheCompanyStripWithOneJobListPerCompany() {
        RecyclerView featured = JobClassTest.featured(Screens.login("13700020051"));
        Screens.waitUntil(() -> Screens.find(featured, "迅达物流有限公司") != null);
        Screens.click(featured, "迅达物流有限公司");
        ActivityJobGroupBinding v = Screens.<JobGroupActivity>follow().getBinding();
        assertEquals(3, v.coverflow.getAdapter().getItemCount());
        assertTrue(Screens.texts(v.coverflow).contains("迅达物流有限公司"));
        // Index 1 is the tapped company's place in the strip, so the pager opens on that company's
        // page and not on the first one.
        assertEquals(1, v.viewPager.getCurrentItem());
        String[] first = {"餐厅服务员（日结）", "快递分拣员", "小学数学家教"};
        int[] count = {9, 9, 7};
        for (int i = 0; i < 3; i++) {
            RecyclerView jobs = jobs(v.viewPager, i);
            // n and name are copied into fresh locals because the lambda below can only capture
            // effectively final variables, and i changes every round.
            int n = count[i];
            String name = first[i];
            v.viewPager.setCurrentItem(i);
            // The wait checks the title as well as the count, so a page that happens to hold the
            // same number of jobs (pages 0 and 1 both hold 9) cannot pass for the wrong company.
            Screens.waitUntil(() -> jobs.getAdapter().getItemCount() == n && Screens.find(jobs, name) != null);
        }
    }

    /**
     * Asks the pager's adapter for the fragment of the given page and returns its list; the cast
     * fails if that page does not hold a HomeItemFragment.
     */
    private static RecyclerView jobs(ViewPager pager, int page) {
        return ((HomeItemFragment) pager.getAdapter().instantiateItem(pager, page)).getBinding().recyclerview;
    }
}
