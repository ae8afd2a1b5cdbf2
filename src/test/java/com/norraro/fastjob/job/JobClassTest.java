/*
 * Checks that a featured category opens its own job list, that a pull-to-refresh reloads the first
 * page instead of adding to it, and that a row opens its job. The `featured` helper shows the
 * featured tab and returns that tab's list. Requests to api/job/choice are recorded as id/page
 * pairs, so each load can be counted and compared.
 */
package com.norraro.fastjob.job;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.ActivityJobClassBinding;
import com.norraro.fastjob.main.JobFragment;
import com.norraro.fastjob.main.MainActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.List;

public class JobClassTest extends AppTest {
    @Test
    public void featuredCategoryListsItsJobsRefreshesAndOpensTheDetail() {
        RecyclerView featured = featured(Screens.login("13700020041"));
        // Recording starts before the category screen opens, so its first load is counted.
        List<String> asked = Screens.sent("api/job/choice", "id", "page");
        Screens.waitUntil(() -> {
            // Scrolls to the last row on each pass, because rows are bound only near the visible
            // area and the category may not be bound until the list has loaded and been scrolled.
            featured.scrollToPosition(featured.getAdapter().getItemCount() - 1);
            return Screens.find(featured, "长期稳定") != null;
        });
        Screens.click(featured, "长期稳定");
        ActivityJobClassBinding v = Screens.<JobClassActivity>follow().getBinding();
        assertEquals("长期稳定", v.tvTitle.getText().toString());
        assertEquals("正规企业，长期发展", v.tvContent.getText().toString());
        assertEquals(View.VISIBLE, v.tvContent.getVisibility());
        // The list is ready once it holds five jobs and the 餐厅收银员 row has been bound.
        Screens.waitUntil(() -> v.recyclerview.getAdapter().getItemCount() == 5 && Screens.find(v.recyclerview, "餐厅收银员") != null);

        // a pull asks for page 0 again and replaces the list
        v.refreshView.autoRefresh();
        // Two requests means the first load plus the refresh; the state turning back to None means
        // the refresh has finished.
        Screens.waitUntil(() -> asked.size() == 2 && v.refreshView.getState() == RefreshState.None);
        // Both requests ask for category 24, page 0, so the refresh starts again at the first
        // page.
        assertEquals("[24/0, 24/0]", asked.toString());
        // Still five items, so the refreshed page replaced the list instead of being appended.
        assertEquals(5, v.recyclerview.getAdapter().getItemCount());
        Screens.click(v.recyclerview, "餐厅收银员");
        assertEquals("1006", Screens.nextStarted().getStringExtra("jobid"));
    }

    /** Opens the featured tab and returns its list. */
    static RecyclerView featured(MainActivity main) {
        Screens.click(main.getBinding().commontabLayout, "精选");
        // The list belongs to JobFragment, so the tab's fragment is found by its type among the
        // attached fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment) return ((JobFragment) f).getBinding().recyclerview;
        }
        throw new AssertionError("no featured tab");
    }
}
