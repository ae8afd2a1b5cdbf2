/*
 * Taps the four bottom tabs in turn, waits until the matching fragment is the only resumed page
 * fragment, and checks the main pager's index.
 */
package com.norraro.fastjob.main;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.Screens;

import org.junit.Test;

public class MainTabsTest extends AppTest {
    @Test
    public void bottomTabsSwitchThePages() {
        MainActivity main = Screens.login("13700020001");
        // The list starts at the second tab, so tab i sits at pager index (i + 1) % 4, with the
        // home tab at 0.
        String[] tabs = {"精选", "消息", "我的", "首页"};
        Class<?>[] pages = {JobFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.click(main.getBinding().commontabLayout, tabs[i]);
            Class<?> page = pages[i];
            Screens.waitUntil(() -> page.isInstance(shown(main)));
            assertEquals((i + 1) % 4, main.getBinding().mainVp.getCurrentItem());
        }
    }

    /** The one page fragment allowed to resume: the page on screen. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // Only BaseFragment pages count; any other fragment the activity holds is ignored.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.norraro.fastjob.base.BaseFragment && f.isResumed()) {
                // Fails if two page fragments are resumed at the same time.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
