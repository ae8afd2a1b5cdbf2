/*
 * Binds the fragment_home layout, whose root is a FrameLayout, to typed fields for its app bar,
 * three LinearLayouts, a SmartRefreshLayout, a SlidingTabLayout and a ViewPager. Both inflate
 * overloads end in bind, which checks the seven ids in order. It builds the binding only when all
 * seven are found, and otherwise throws NullPointerException naming the first missing one. Unlike
 * the other screens shown, nothing here is wrapped in a nested binding: every field is the view
 * itself.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;

import com.norraro.fastjob.R;
import com.norraro.fastjob.view.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llFloatSearch;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Here tab_layout resolves to a SlidingTabLayout held directly, not to a LayoutToolbarBinding as
   * in the screens that reuse the toolbar layout.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; instances come only from bind, after all seven views have been found.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull LinearLayout llBg,
      @NonNull LinearLayout llFloatSearch,
      @NonNull LinearLayout llHeader,
      @NonNull SmartRefreshLayout refreshView,
      @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llBg = llBg;
    this.llFloatSearch = llFloatSearch;
    this.llHeader = llHeader;
    this.refreshView = refreshView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than through the inflater, so a true value
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks to the throw, with id
    // set to that view's id.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the whole tree under rootView; a view that exists but has a
      // different class would fail the assignment with ClassCastException rather than produce
      // null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_float_search;
      LinearLayout llFloatSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFloatSearch == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the root to be a
      // FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView,
          appBar, llBg, llFloatSearch, llHeader, refreshView, tabLayout, viewPager);
    }
    // For example, if both ll_header and view_pager are absent, the message names ll_header,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
