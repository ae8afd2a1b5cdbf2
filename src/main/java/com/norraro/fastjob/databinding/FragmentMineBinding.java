/*
 * Binds the fragment_mine layout: a LinearLayout root with a Button, a head ImageView, seven
 * LinearLayout rows, the toolbar view and two TextViews. inflate builds the tree and calls bind,
 * which looks up the twelve ids in the order the fields are declared. It wraps tab_layout in a
 * LayoutToolbarBinding and builds the binding only if every view exists. Otherwise it throws
 * NullPointerException naming the first absent id in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final ImageView ivHead;

  /**
   * This and the next six fields are all LinearLayouts, each found by its own id, and bind
   * requires all seven to exist.
   */
  @NonNull
  public final LinearLayout llSwhz;

  @NonNull
  public final LinearLayout llWdbm;

  @NonNull
  public final LinearLayout llWdsc;

  @NonNull
  public final LinearLayout llWdxx;

  @NonNull
  public final LinearLayout llYhxy;

  @NonNull
  public final LinearLayout llYsxy;

  @NonNull
  public final LinearLayout llZxzh;

  @NonNull
  public final LayoutToolbarBinding tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull Button btExit,
      @NonNull ImageView ivHead,
      @NonNull LinearLayout llSwhz,
      @NonNull LinearLayout llWdbm,
      @NonNull LinearLayout llWdsc,
      @NonNull LinearLayout llWdxx,
      @NonNull LinearLayout llYhxy,
      @NonNull LinearLayout llYsxy,
      @NonNull LinearLayout llZxzh,
      @NonNull LayoutToolbarBinding tabLayout,
      @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.ivHead = ivHead;
    this.llSwhz = llSwhz;
    this.llWdbm = llWdbm;
    this.llWdsc = llWdsc;
    this.llWdxx = llWdxx;
    this.llYhxy = llYhxy;
    this.llYsxy = llYsxy;
    this.llZxzh = llZxzh;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block jumps to the throw with id left at the failing lookup, so
    // checks after the first failure never run.
    missingId: {
      id = R.id.bt_exit;
      // The lookup order decides the error text: if both ll_wdbm and tv_name are missing, the
      // message names ll_wdbm, because it is checked first.
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_swhz;
      LinearLayout llSwhz = ViewBindings.findChildViewById(rootView, id);
      if (llSwhz == null) {
        break missingId;
      }

      id = R.id.ll_wdbm;
      LinearLayout llWdbm = ViewBindings.findChildViewById(rootView, id);
      if (llWdbm == null) {
        break missingId;
      }

      id = R.id.ll_wdsc;
      LinearLayout llWdsc = ViewBindings.findChildViewById(rootView, id);
      if (llWdsc == null) {
        break missingId;
      }

      id = R.id.ll_wdxx;
      LinearLayout llWdxx = ViewBindings.findChildViewById(rootView, id);
      if (llWdxx == null) {
        break missingId;
      }

      id = R.id.ll_yhxy;
      LinearLayout llYhxy = ViewBindings.findChildViewById(rootView, id);
      if (llYhxy == null) {
        break missingId;
      }

      id = R.id.ll_ysxy;
      LinearLayout llYsxy = ViewBindings.findChildViewById(rootView, id);
      if (llYsxy == null) {
        break missingId;
      }

      id = R.id.ll_zxzh;
      LinearLayout llZxzh = ViewBindings.findChildViewById(rootView, id);
      if (llZxzh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // tab_layout is bound as a toolbar, which also checks its inner views before tv_name and
      // tv_phone are looked up.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All twelve views were found by this point; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView,
          btExit, ivHead, llSwhz, llWdbm, llWdsc, llWdxx, llYhxy, llYsxy, llZxzh,
          binding_tabLayout, tvName, tvPhone);
    }
    // Builds the message from the resource name of the id saved just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
