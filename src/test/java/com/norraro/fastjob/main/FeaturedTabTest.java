/*
 * Checks the featured tab. Its list holds one header row of companies plus four job cards laid out
 * in two columns. Scrolling to the end asks for page 1, which comes back empty and ends paging,
 * and the user config is saved into SPUtils along the way. A pull-to-refresh reloads pages 0 and 1
 * and leaves the same rows. Requests are recorded by Screens.sent before the tab is opened, so
 * none is missed.
 */
package com.norraro.fastjob.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;
import com.norraro.fastjob.databinding.FragmentJobBinding;
import com.norraro.fastjob.utils.SPUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.List;

public class FeaturedTabTest extends AppTest {
    @Test
    public void featuredListPagesInTwoColumnsUnderTheCompaniesAndRefreshes() {
        MainActivity main = Screens.login("13700020021");
        List<String> pages = Screens.sent("api/job/choice_list", "page");
        Screens.click(main.getBinding().commontabLayout, "精选");
        // Picks the JobFragment among the activity's fragments; if none is present, v stays null
        // and the next line throws.
        FragmentJobBinding v = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment) v = ((JobFragment) f).getBinding();
        }
        RecyclerView list = v.recyclerview;
        // 1 + 4 is the company header row plus the four jobs of page 0.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1 + 4 && Screens.find(list, "迅达物流有限公司") != null);
        assertTrue(Screens.texts(list).containsAll(List.of("京华餐饮管理有限公司", "迅达物流有限公司", "启明教育咨询有限公司", "在招职位：9 个")));
        Screens.waitUntil(() -> {
            // Scrolls again on every poll, because the cards may not be bound yet the first time
            // round.
            list.scrollToPosition(1);
            return Screens.find(list, "高薪日结") != null && Screens.find(list, "学生暑期工") != null;
        });
        // Different left edges put the two titles in different columns, which shows the grid is
        // two wide.
        assertNotEquals(left(list, "高薪日结"), left(list, "学生暑期工"));
        // the last row shown asks for the next page; the first (4 of 10) was not empty, the next is and ends it
        list.scrollToPosition(4);
        Screens.waitUntil(() -> pages.size() == 2);
        // Settling after two requests lets any third, unwanted request reach the recorded list
        // before it is compared.
        Screens.settle();
        assertEquals("[0, 1]", pages.toString());
        String host = System.getProperty("fastjob.host");
        assertEquals(host + "api/config/guarantee", SPUtils.getInstance().getString("", "help_wdbz"));
        assertEquals(host + "img/share.png", SPUtils.getInstance().getString("", "share_img"));
        assertEquals("快来一起找兼职", SPUtils.getInstance().getString("", "share_title"));

        v.refreshLayout.autoRefresh();
        FragmentJobBinding shown = v;
        // shown is an effectively final copy of v for the lambda. A refresh restarts at page 0 and
        // again reaches page 1, so four requests in all.
        Screens.waitUntil(() -> shown.refreshLayout.getState() == RefreshState.None && pages.size() == 4);
        Screens.settle();
        assertEquals("[0, 1, 0, 1]", pages.toString());
        assertEquals(1 + 4, list.getAdapter().getItemCount());
    }

    /** Left edge, within the list, of the card showing this title. */
    private static int left(RecyclerView list, String title) {
        // Screens.find returns a view inside the card; findContainingItemView climbs to the card's
        // item view, whose left edge is measured within the list.
        return list.findContainingItemView(Screens.find(list, title)).getLeft();
    }
}
