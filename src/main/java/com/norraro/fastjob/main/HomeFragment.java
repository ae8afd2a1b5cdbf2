/*
 * Builds the home screen from a collapsing app bar and a tabbed pager of job lists. getConfig
 * clears the header column, adds the search row at once and starts three requests. The banner and
 * recommended-module responses each append their own view to the header, so their order follows
 * arrival. The tags response builds the pager of job lists. An app bar offset listener switches
 * pull-to-refresh, a floating search bar and the tab strip background as the header scrolls away,
 * and onEnd closes the refresh header when a request ends.
 */
package com.norraro.fastjob.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseFragment;
import com.norraro.fastjob.bean.BannerBean;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.JobModuleBean;
import com.norraro.fastjob.bean.TagsBean;
import com.norraro.fastjob.databinding.FragmentHomeBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.job.JobClassActivity;
import com.norraro.fastjob.main.adapter.MyBannerAdapter;
import com.norraro.fastjob.main.adapter.RecommendAdapter;
import com.norraro.fastjob.net.request.GetBannerRequestApi;
import com.norraro.fastjob.net.request.GetTagsRequestApi;
import com.norraro.fastjob.net.request.JobModuleRequestApi;
import com.norraro.fastjob.search.SearchActivity;
import com.norraro.fastjob.utils.Utils;
import com.norraro.fastjob.view.RefreshHeaderView.TodayNewsHeader;
import com.norraro.fastjob.view.tablayout.SlidingTabLayout;
import com.norraro.fastjob.web.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private SmartRefreshLayout refreshView;
    private ViewPager mViewPager;
    private SlidingTabLayout mTabView;
    /**
     * The app bar's latest getTotalScrollRange, refreshed on each offset callback; it is 0 until
     * the bar has scrollable content, which the collapse test below guards against.
     */
    private int totalScrollRange; //控件总长度
    /**
     * Starts at -1 so the first callback, normally at offset 0, is not mistaken for an unchanged
     * offset and skipped.
     */
    private int oldVerticalOffset = -1;//原始偏移值
    private AppBarLayout mAppBarLayout;
    private LinearLayout mHeaderLl;
    private LinearLayout mFloatSearchLl;
    /**
     * Replaced by a new adapter every time the tag request succeeds.
     */
    private HomeViewPagerAdapter fragmentAdapter;

    @NonNull
    @Override
    protected FragmentHomeBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater);
    }

    /**
     * Caches the binding's views and attaches listeners; nothing is loaded here, initData starts
     * the first load.
     */
    @Override
    protected void initPrepare() {
        refreshView = getBinding().refreshView;
        mFloatSearchLl = getBinding().llFloatSearch;
        mAppBarLayout = getBinding().appBar;
        mTabView = getBinding().tabLayout;
        mViewPager = getBinding().viewPager;
        mHeaderLl = getBinding().llHeader;
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshView.setRefreshHeader(new TodayNewsHeader(mContext));
        // The floating bar carries the same search row id as the header's top view, and both open
        // SearchActivity.
        mFloatSearchLl.findViewById(R.id.include_home_top_rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Read before the duplicate-offset check so the range stays current even when the
                // callback is skipped.
                totalScrollRange = appBarLayout.getTotalScrollRange();
                if (oldVerticalOffset == verticalOffset) {
                    return;
                }

                // Offsets are 0 when fully expanded and negative while collapsing, so a pull can
                // only start a refresh when the header is fully shown.
                if (verticalOffset == 0) {
                    refreshView.setEnabled(true);
                } else {
                    refreshView.setEnabled(false);
                }

                // Shows the floating search bar once the header has scrolled up 40dp or more, e.g.
                // at 3x density 40dp is 120px, so offset -130 shows it and -100 hides it.
                if (verticalOffset <= -Utils.dp2px(40)) {
                    mFloatSearchLl.setVisibility(View.VISIBLE);
                } else {
                    mFloatSearchLl.setVisibility(View.GONE);
                }

                // Fully collapsed when the scrolled distance reaches the total range; the range !=
                // 0 check stops offset 0 with range 0 from counting as collapsed, since 0 >= 0.
                if (Math.abs(verticalOffset) >= totalScrollRange && totalScrollRange != 0) {
                    mTabView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corners_white_10_top_bg));
                } else {
                    mTabView.setBackgroundColor(getResources().getColor(R.color.bgcolor));
                }
                // Stored only after all view updates, so repeated callbacks with the same offset
                // return early above.
                oldVerticalOffset = verticalOffset;
            }
        });

        // A pull reruns the whole getConfig, rebuilding the header and the pager from fresh
        // responses.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getConfig();
            }
        });
    }


    @Override
    protected void initData() {
        getConfig();
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
    }

    /**
     * Runs as each request ends, so the refresh header is asked to finish when the first of the
     * three requests completes, not after all of them.
     */
    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
        refreshView.finishRefresh();
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * Pages the job lists: one HomeItemFragment per tag, created with type 0 and the tag id,
     * titled with the tag title.
     */
    class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<TagsBean> titles;

        // Reuses a fragment already attached under the ViewPager's tag, if any
        private Fragment instantiateFragment(ViewPager container, final int position, Fragment fragment) {
            // Tag in the form "android:switcher:<pager id>:<position>", e.g. pager id 100 at
            // position 2 gives "android:switcher:100:2".
            String name = "android:switcher:" + container.getId() + ":" + position;
            Fragment savedFragment = getChildFragmentManager().findFragmentByTag(name);
            return savedFragment == null ? fragment : savedFragment;
        }

        public HomeViewPagerAdapter(List<TagsBean> pageList) {
            super(getChildFragmentManager());
            titles = pageList;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on every call and is used only when no fragment is found
            // under the tag.
            return instantiateFragment(mViewPager, position, HomeItemFragment.newInstance(0, titles.get(position).getId()));
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getTitle();
        }
    }

    /**
     * Clears the header first so a refresh does not stack a second copy of each view; the search
     * row is added synchronously, so it is always the first child.
     */
    private void getConfig() {
        mHeaderLl.removeAllViews();
        addTopView();
        getBanner();
        getTags();
        getJobModule();
    }

    private void getBanner() {
        EasyHttp.get(this)
                .api(new GetBannerRequestApi())
                .request(new HttpCallback<HttpData<List<BannerBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<BannerBean>> data) {
                        // Any exception while building the banner view is swallowed, and the
                        // header is then left without a banner.
                        try {
                            addBannerView(data.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    private void getTags() {
        EasyHttp.get(this)
                .api(new GetTagsRequestApi())
                .request(new HttpCallback<HttpData<List<TagsBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<TagsBean>> data) {
                        try {
                            initViewpager(data.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void getJobModule() {
        EasyHttp.get(this)
                .api(new JobModuleRequestApi())
                .request(new HttpCallback<HttpData<List<JobModuleBean.DataBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<JobModuleBean.DataBean>> data) {
                        try {
                            addRecommendView(data.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    private void addTopView() {
        // Inflated against mHeaderLl to get its layout params but not attached, then added
        // explicitly below.
        View itemview = getLayoutInflater().inflate(R.layout.top_view_layout, mHeaderLl, false);
        itemview.findViewById(R.id.include_home_top_rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        mHeaderLl.addView(itemview);
    }

    private void addBannerView(List<BannerBean> mDatas) {
        View itemview = getLayoutInflater().inflate(R.layout.banner_layout, mHeaderLl, false);
        Banner banner = itemview.findViewById(R.id.banner);
        // The cast needs the parsed list to be an ArrayList; a ClassCastException here is caught
        // by getBanner's handler.
        MyBannerAdapter myBannerAdapter = new MyBannerAdapter((ArrayList<BannerBean>) mDatas);
        banner.setAdapter(myBannerAdapter)
                .setIndicator(new RoundLinesIndicator(mContext))
                .setBannerRound(Utils.dp2px(10))
                .start();
        // Type "1" opens the job detail for the banner id; any other type opens the banner URL in
        // WebActivity with an empty title.
        myBannerAdapter.setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean data, int position) {
                if (data.getType().equals("1")) {
                    JobActivity.start(mContext, data.getId());
                } else {
                    WebActivity.start(mContext, "", data.getUrls());
                }
            }
        });
        mHeaderLl.addView(itemview);
    }

    private void addRecommendView(List<JobModuleBean.DataBean> mDatas) {
        // Built in code rather than inflated, so padding, margins and orientation are all set
        // here.
        RecyclerView recommendRecyclerView = new RecyclerView(mContext);
        recommendRecyclerView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corners_white_10_bg));
        // Added before reading its layout params: addView gives the child
        // LinearLayout.LayoutParams, which the cast on the next lines needs.
        mHeaderLl.addView(recommendRecyclerView);
        recommendRecyclerView.setPadding(Utils.dp2px(5), Utils.dp2px(5), Utils.dp2px(5), Utils.dp2px(5));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recommendRecyclerView.getLayoutParams();
        // Edits the params object in place after addView; the margins apply on the next layout
        // pass.
        layoutParams.leftMargin = Utils.dp2px(15);
        layoutParams.rightMargin = Utils.dp2px(15);
        layoutParams.bottomMargin = Utils.dp2px(15);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(RecyclerView.HORIZONTAL);
        recommendRecyclerView.setLayoutManager(layout);
        RecommendAdapter recommendAdapter = new RecommendAdapter();
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setList(mDatas);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                JobModuleBean.DataBean itemBean = (JobModuleBean.DataBean) adapter.getData().get(position);
                // Opens JobClassActivity with the module id as "fxid", its title, and an empty
                // "content".
                mContext.startActivity(new Intent(mContext, JobClassActivity.class).putExtra("fxid", itemBean.getId()).putExtra("title",itemBean.getTitle()).putExtra("content",""));
            }
        });

        // Posted so it runs after mHeaderLl has been measured with the new view; llBg is sized to
        // header height minus 70dp, e.g. 900px at 3x density gives 900 - 210 = 690px.
        mHeaderLl.post(new Runnable() {
            @Override
            public void run() {
               int height = mHeaderLl.getMeasuredHeight();
               ViewGroup.LayoutParams layoutParamsBg = getBinding().llBg.getLayoutParams();
               layoutParamsBg.height = height-Utils.dp2px(70);
               getBinding().llBg.setLayoutParams(layoutParamsBg);
            }
        });

    }

    /**
     * Builds a title array in the same order as the adapter's list, because SlidingTabLayout takes
     * the titles separately from the pager.
     */
    private void initViewpager(List<TagsBean> labelList) {
        String[] mTitles = new String[labelList.size()];
        for (int i = 0; i < labelList.size(); i++) {
            mTitles[i] = labelList.get(i).getTitle();
        }
        fragmentAdapter = new HomeViewPagerAdapter(labelList);
        mViewPager.setAdapter(fragmentAdapter);
        mTabView.setViewPager(mViewPager, mTitles);
    }
}
