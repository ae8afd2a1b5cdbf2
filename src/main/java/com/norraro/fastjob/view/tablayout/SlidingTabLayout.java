/*
 * Horizontally scrolling strip of page titles backed by a Material TabLayout, themed once in the
 * constructor. setViewPager links it to a pager and then replaces the generated tab labels with
 * the given titles.
 */
package com.norraro.fastjob.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norraro.fastjob.R;

/**
 * Horizontally scrolling strip of page titles kept in sync with a ViewPager.
 */
public class SlidingTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        // Scrollable mode lets many titles overflow and scroll instead of shrinking.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        int themeColor = ContextCompat.getColor(context, R.color.theme_color);
        // Grey for normal tabs, theme colour for the selected tab and its indicator.
        tabLayout.setTabTextColors(0xFF666666, themeColor);
        tabLayout.setSelectedTabIndicatorColor(themeColor);
        tabLayout.setBackground(null);
        addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Tabs are created from the pager's adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            // Titles must not outnumber the pages, since getTabAt returns null past the last tab.
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }
}
