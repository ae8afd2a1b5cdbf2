/*
 * Hosts four bottom tabs over a ViewPager2 whose pages are the home, job, message and mine
 * fragments. onCreate builds tab entries from three parallel arrays, gathers the fragments while
 * reusing any the fragment manager restored, and links tab selection and page selection in both
 * directions. Swiping is turned off, so the tabs are the only way to change page. The back key is
 * consumed and exits only on a second press within two seconds.
 */
package com.norraro.fastjob.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.databinding.ActivityMainBinding;
import com.norraro.fastjob.manager.AppManager;
import com.norraro.fastjob.view.tablayout.CommonTabLayout;
import com.norraro.fastjob.view.tablayout.listener.OnTabSelectListener;
import com.norraro.fastjob.view.tablayout.utils.CustomTabEntity;
import com.norraro.fastjob.view.tablayout.utils.TabEntity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding> {


    private ViewPager2 mainVp;
    private CommonTabLayout commontabLayout;
    /**
     * mTitles, mIconUnselectIds and mIconSelectIds must keep the same length and order, since
     * onCreate reads index i from all three.
     */
    private String[] mTitles = {"首页", "精选", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.tabbar_job, R.drawable.tabbar_main,
            R.drawable.tabbar_msg, R.drawable.tabbar_my};
    private int[] mIconSelectIds = {
            R.drawable.tabbar_job_select, R.drawable.tabbar_main_select,
            R.drawable.tabbar_msg_select, R.drawable.tabbar_my_select};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private HomeFragment homeFragment;
    private JobFragment jobFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * The page list the adapter reads; its order fixes which tab index shows which fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 处理viewPager的fragment重启
     */
    private Fragment instantiateFragment(ViewPager2 container, int position,
                                         Fragment fragment) {
        // If the fragment manager already holds a fragment under this tag, that instance is used
        // and the freshly created one is dropped. ViewPager2's adapter tags its pages "f" + item id,
        // which is the position here.
        Fragment saved = getSupportFragmentManager().findFragmentByTag("f" + position);
        return saved == null ? fragment : saved;
    }

    /**
     * Time of the last back press that showed the exit hint. It stays 0 until the first press, so
     * that press always shows the hint.
     */
    private long mExitTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mainVp = getBinding().mainVp;
        commontabLayout = getBinding().commontabLayout;
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }


        homeFragment = new HomeFragment();
        jobFragment = new JobFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();
        // The positions passed here must match the adapter's page positions, because the
        // saved-fragment lookup is keyed by position.
        mFragments.add(instantiateFragment(mainVp, 0, homeFragment));
        mFragments.add(instantiateFragment(mainVp, 1, jobFragment));
        mFragments.add(instantiateFragment(mainVp, 2, messageFragment));
        mFragments.add(instantiateFragment(mainVp, 3, mineFragment));

        mainVp.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }


            @Override
            public int getItemCount() {
                return mFragments.size();
            }

        });
        commontabLayout.setTabData(mTabEntities);
        //点击Tab监听器
        commontabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //ViewPager跟随一起切换
                mainVp.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab bar in step when the page changes in code; together with the tab
                // listener, the two stay in sync.
                commontabLayout.setCurrentTab(position);
            }
        });
        mainVp.setUserInputEnabled(false);

        // A limit of 4 covers every page, so no page is dropped and rebuilt while switching tabs.
        mainVp.setOffscreenPageLimit(4);
    }

    @Override
    public ActivityMainBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so the second calls
        // killAll. A second press at 12500 ms would show the hint again and restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断是否在两秒之内连续点击返回键，是则退出，否则不退出
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show("再按一次退出应用！");

                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().killAll();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
