/*
 * Bottom tab bar built in code: each tab is an icon above a title, sharing the width equally.
 * setTabData rebuilds the tabs from the entities and setCurrentTab restyles them, using each
 * entity's selected or unselected icon and the theme colour or grey. A tap on another tab selects
 * it and notifies the listener; a tap on the current tab reports a reselect. The listener is
 * needed before the first tap.
 */
package com.norraro.fastjob.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norraro.fastjob.R;
import com.norraro.fastjob.utils.Utils;
import com.norraro.fastjob.view.tablayout.listener.OnTabSelectListener;
import com.norraro.fastjob.view.tablayout.utils.CustomTabEntity;

import java.util.ArrayList;

/**
 * Bottom tab bar: each tab is an icon above its title; the selected one uses its selected icon
 * and the theme colour.
 */
public class CommonTabLayout extends FrameLayout {
    /**
     * The only child; each tab is one of its children, in data order.
     */
    private final LinearLayout tabsLayout;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    /**
     * Starts at 0, so the first tab is selected by default.
     */
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Replaces all tabs; the list is kept by reference and read again by setCurrentTab.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabs = tabData;
        tabsLayout.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int size = Utils.dp2px(22);
            // The icon must be child 0 and the title child 1; setCurrentTab finds them by these
            // indexes.
            tab.addView(new ImageView(getContext()), size, size);
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current tab fires onTabReselect and changes nothing.
                    if (position == currentTab) {
                        listener.onTabReselect(position);
                    } else {
                        // The selection is restyled before the listener runs, so the listener sees
                        // the new state.
                        setCurrentTab(position);
                        listener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally: four tabs on 1080 px get 270 px each.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Restyles the new views for the remembered selection, which survives a data change.
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Restyles only and never notifies the listener; an index outside the tabs leaves all of them
     * unselected.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsLayout.getChildAt(i);
            boolean selected = i == currentTab;
            ((ImageView) tab.getChildAt(0)).setImageResource(selected
                    ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected
                    ? ContextCompat.getColor(getContext(), R.color.theme_color) : 0xFF999999);
        }
    }
}
