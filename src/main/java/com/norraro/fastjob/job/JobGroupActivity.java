/*
 * Shows a list of companies as a horizontal strip of snapping cards above a swipeable page for
 * each company, keeps both on the same index, and swaps the background image to the selected
 * entry's bjimg. onCreate reads the start index and a UserConfigBean from the intent, wires the
 * collapsing-toolbar title, then calls initViewPager, which needs mViewPager already assigned.
 * When the strip snaps to rest it moves the pager, and selecting a pager page scrolls the strip,
 * so the two stay aligned by position. Each page is a HomeItemFragment built from the entry's id.
 */
package com.norraro.fastjob.job;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.UserConfigBean;
import com.norraro.fastjob.databinding.ActivityJobGroupBinding;
import com.norraro.fastjob.job.adapter.JobImageTitleAdapter;
import com.norraro.fastjob.main.HomeItemFragment;

import java.util.List;

public class JobGroupActivity extends BaseActivity<ActivityJobGroupBinding> {

    /**
     * Assigned in onCreate before initViewPager runs; the listeners read it later.
     */
    private ViewPager mViewPager;
    /**
     * Starts at -1 so the first offset callback, normally 0 for an expanded bar, is never skipped
     * as a repeat.
     */
    private int oldVerticalOffset = -1;
    private int totalScrollRange;
    private UserConfigBean configBean;
    private JobImageTitleAdapter adapter;
    private ViewPagerAdapter fragmentAdapter;
    /**
     * Entry to open first, taken from the intent's "index" extra; out-of-range values skip the
     * initial selection.
     */
    private int index = 0;

    private void initViewPager() {
        // With no config or no user list, neither the strip nor the pager gets an adapter, so the
        // screen stays empty.
        if (configBean == null) return;
        if (configBean.getUserInfos() == null) return;
        final List<UserConfigBean.UserInfosDTO> userInfos = configBean.getUserInfos();
        adapter = new JobImageTitleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().coverflow.setLayoutManager(linearLayoutManager);
        getBinding().coverflow.setAdapter(adapter);

        // Snaps the strip so one card settles in place, letting the snapped view stand for the
        // current entry.
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(getBinding().coverflow);
        adapter.setList(userInfos);
        getBinding().coverflow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    // Only a finished scroll moves the pager, so dragging or flinging across cards
                    // does not flip pages midway.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Any exception while resolving the snapped card's position is swallowed,
                        // leaving the pager on its current page.
                        try {
                            int position = getBinding().coverflow.getChildAdapterPosition(pagerSnapHelper.findSnapView(linearLayoutManager));
                            mViewPager.setCurrentItem(position);
                        } catch (Exception e) {

                        }
                        break;
                }
            }

        });


        // Page titles are the entries' ids in list order, so pager position i and strip position i
        // refer to the same entry.
        String[] titles = new String[userInfos.size()];
        for (int i = 0; i < userInfos.size(); i++) {
            titles[i] = userInfos.get(i).getId();
        }
        fragmentAdapter = new ViewPagerAdapter(titles);
        mViewPager.setAdapter(fragmentAdapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page reloads the background and scrolls the strip; setting the pager
                // to the page it already shows raises no selection, so the strip-to-pager sync
                // does not loop.
                Glide.with(mContext).asBitmap().load(userInfos.get(position).getBjimg()).into(getBinding().ivBg);
                getBinding().coverflow.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // For example, with three entries an index of 5 fails this check, and the pager stays on
        // page 0 with no background loaded.
        if (index >= 0 && index < userInfos.size()) {
            // The background is loaded here directly because setCurrentItem(0) on a pager already
            // at 0 selects nothing new and fires no onPageSelected.
            Glide.with(mContext).asBitmap().load(userInfos.get(index).getBjimg()).into(getBinding().ivBg);
            getBinding().coverflow.scrollToPosition(index);
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).transparentStatusBar().fitsSystemWindows(false).titleBar(getBinding().toolbar).init();
        index = getIntent().getIntExtra("index", 0);
        configBean = (UserConfigBean) getIntent().getSerializableExtra("data");
        mViewPager = getBinding().viewPager;
        getBinding().toolbarTitle.setText("公司招聘");
        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Read on each callback since the range is only known after layout.
                totalScrollRange = appBarLayout.getTotalScrollRange();
                if (oldVerticalOffset == verticalOffset) {
                    // 防止重复滑动
                    return;
                }

                // An offset of 0 means the bar is fully expanded, so the toolbar title is hidden.
                if (verticalOffset == 0) {
                    getBinding().toolbarTitle.setVisibility(View.GONE);
                }
                // For example, a range of 300 and an offset of -300 shows the title; requiring a
                // nonzero range stops an offset of 0 from both hiding and showing it.
                if (Math.abs(verticalOffset) >= totalScrollRange && totalScrollRange != 0) {//tooBar完全显示
                    getBinding().toolbarTitle.setVisibility(View.VISIBLE);
                }
                oldVerticalOffset = verticalOffset;
            }
        });
        //滚动到指定位置

        initViewPager();
    }

    @Override
    public ActivityJobGroupBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityJobGroupBinding.inflate(layoutInflater);
    }

    /**
     * Supplies one HomeItemFragment per title, with the page count equal to the titles array
     * length.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles;

        public ViewPagerAdapter(String[] titles) {
            super(getSupportFragmentManager());
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return instantiateFragment(mViewPager, position, HomeItemFragment.newInstance(1, titles[position]));
        }

        /**
         * Reuses a fragment the manager already holds under the tag built from the pager id and
         * position, for example "android:switcher:<id>:2"; otherwise returns the freshly created
         * default.
         */
        private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
            final String name = "android:switcher:" + viewPager.getId() + ":" + position;
            final Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
            return fragment == null ? defaultFragment : fragment;
        }
    }
}
