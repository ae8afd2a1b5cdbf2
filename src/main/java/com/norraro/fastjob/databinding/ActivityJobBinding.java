/*
 * Gives typed access to the nineteen child views of the activity_job layout, including an app bar,
 * a toolbar with its title and right image, a scroll view, two RecyclerViews and a set of
 * TextViews. inflate creates the layout and passes its root to bind. bind finds each view below
 * that root in a fixed order, stops at the first one that is absent, and otherwise hands them all
 * to the private constructor. Once built, the object only returns these same references. It holds
 * no other state and does no further lookups.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norraro.fastjob.R;

public final class ActivityJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivHot;

  /**
   * Declared as a TextView even though the name begins with ll. Code using it gets TextView
   * methods only.
   */
  @NonNull
  public final TextView llBz;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGsmc;

  @NonNull
  public final TextView tvGwxq;

  @NonNull
  public final TextView tvGwyq;

  @NonNull
  public final TextView tvGzdz;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ActivityJobBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull Button btSubmit,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivHot,
      @NonNull TextView llBz,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView rvHead,
      @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImageRight,
      @NonNull TextView toolbarTitle,
      @NonNull TextView tvGsmc,
      @NonNull TextView tvGwxq,
      @NonNull TextView tvGwyq,
      @NonNull TextView tvGzdz,
      @NonNull TextView tvMoney,
      @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSubmit = btSubmit;
    this.ivBg = ivBg;
    this.ivCompany = ivCompany;
    this.ivHot = ivHot;
    this.llBz = llBz;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.rvHead = rvHead;
    this.toolbar = toolbar;
    this.toolbarImageRight = toolbarImageRight;
    this.toolbarTitle = toolbarTitle;
    this.tvGsmc = tvGsmc;
    this.tvGwxq = tvGwxq;
    this.tvGwyq = tvGwyq;
    this.tvGzdz = tvGzdz;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. The root is added by hand only when attachToParent is true, and a null parent in
    // that case fails inside addView.
    View root = inflater.inflate(R.layout.activity_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labelled block leaves id holding the
    // first missing view's id. The code after the block relies on that value to build its error
    // message.
    missingId: {
      // The lookups run in this fixed order. If both app_bar and toolbar were absent, the error
      // would name only app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ll_bz;
      // findChildViewById returns a generic result that is cast to the declared type on
      // assignment. The layout must therefore hold a TextView under ll_bz, or this line throws
      // ClassCastException rather than reporting a missing view.
      TextView llBz = ViewBindings.findChildViewById(rootView, id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      // The Toolbar and the toolbar_title and toolbar_image_right views are each looked up on
      // their own from the root, so they can sit at any depth under it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image_right;
      ImageView toolbarImageRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_gsmc;
      TextView tvGsmc = ViewBindings.findChildViewById(rootView, id);
      if (tvGsmc == null) {
        break missingId;
      }

      id = R.id.tv_gwxq;
      TextView tvGwxq = ViewBindings.findChildViewById(rootView, id);
      if (tvGwxq == null) {
        break missingId;
      }

      id = R.id.tv_gwyq;
      TextView tvGwyq = ViewBindings.findChildViewById(rootView, id);
      if (tvGwyq == null) {
        break missingId;
      }

      id = R.id.tv_gzdz;
      TextView tvGzdz = ViewBindings.findChildViewById(rootView, id);
      if (tvGzdz == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The LinearLayout cast is the last
      // check before the instance is built.
      return new ActivityJobBinding((LinearLayout) rootView, appBar, btSubmit, ivBg, ivCompany, ivHot, llBz, nestedScrollView, recyclerview, rvHead, toolbar, toolbarImageRight, toolbarTitle, tvGsmc, tvGwxq, tvGwyq, tvGzdz, tvMoney, tvNum, tvTitle);
    }
    // Converts the saved id into its resource name. For example, a layout lacking tv_money
    // produces a message ending in "id/tv_money", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
