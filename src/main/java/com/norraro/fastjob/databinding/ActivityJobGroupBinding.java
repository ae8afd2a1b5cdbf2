/*
 * Gives typed access to the views of the activity_job_group layout: an app bar, a RecyclerView
 * named coverflow, a background image, a toolbar with its title, and a ViewPager, all under a
 * CoordinatorLayout root. Callers inflate the layout or pass an existing root to bind. bind then
 * looks up each id in a fixed order, builds the object through the private constructor, or throws
 * naming the first absent view.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norraro.fastjob.R;

public final class ActivityJobGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a plain RecyclerView; the layout must hold one under the coverflow id for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView coverflow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The older ViewPager widget from androidx.viewpager, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityJobGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull RecyclerView coverflow,
      @NonNull ImageView ivBg,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverflow = coverflow;
    this.ivBg = ivBg;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params. Adding happens
    // only when attachToParent is true, so a null parent is acceptable only with false.
    View root = inflater.inflate(R.layout.activity_job_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobGroupBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break out of this labelled block leaves it set
    // to the first view not found. With coverflow and view_pager both missing, only coverflow is
    // named.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coverflow;
      RecyclerView coverflow = ViewBindings.findChildViewById(rootView, id);
      if (coverflow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast to CoordinatorLayout is the
      // final check.
      return new ActivityJobGroupBinding((CoordinatorLayout) rootView, appBar, coverflow, ivBg, toolbar, toolbarTitle, viewPager);
    }
    // Builds the message from the resource name of the saved id, for example one ending in
    // "id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
