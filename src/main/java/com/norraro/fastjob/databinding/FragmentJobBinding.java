/*
 * Binds the fragment_job layout, a LinearLayout root with a RecyclerView, a SmartRefreshLayout and
 * the toolbar view. bind looks up recyclerview, then refresh_layout, then tab_layout, and wraps
 * the last in a LayoutToolbarBinding. The first missing id ends the process with a
 * NullPointerException naming it.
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

public final class FragmentJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutToolbarBinding tabLayout;

  /**
   * Private; only bind calls it, after every required view has been found.
   */
  private FragmentJobBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutToolbarBinding tabLayout) {
    this.rootView = rootView;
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
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does it when attachToParent is true, and that
    // call throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the view that was just searched
      // for.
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
      // Binding the toolbar here also checks its inner views, so a toolbar missing its title fails
      // with that title's id rather than tab_layout's.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      // The root is cast to LinearLayout; any other root class throws ClassCastException.
      return new FragmentJobBinding((LinearLayout) rootView,
          recyclerview, refreshLayout, binding_tabLayout);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
