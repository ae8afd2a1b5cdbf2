/*
 * Binds the fragment_message layout: a LinearLayout root with the ll_sys_msg container, a
 * RecyclerView, a SmartRefreshLayout and the toolbar view. inflate passes the new tree to bind,
 * which checks the four ids in a fixed order and turns the toolbar view into a
 * LayoutToolbarBinding. Any absent view stops bind with a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSysMsg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutToolbarBinding tabLayout;

  /**
   * Private, so callers go through inflate or bind, which only construct it once every field has a
   * view.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSysMsg,
      @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutToolbarBinding tabLayout) {
    this.rootView = rootView;
    this.llSysMsg = llSysMsg;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done by addView only when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought; falling
    // through is impossible, because the block ends in a return.
    missingId: {
      id = R.id.ll_sys_msg;
      LinearLayout llSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSysMsg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The toolbar's own views are checked here as well, and a failure inside that bind throws
      // before this method's own message is built.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMessageBinding((LinearLayout) rootView,
          llSysMsg, recyclerview, refreshLayout, binding_tabLayout);
    }
    // For example, if refresh_layout is absent, the lookups for ll_sys_msg and recyclerview
    // succeed, and the message names refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
