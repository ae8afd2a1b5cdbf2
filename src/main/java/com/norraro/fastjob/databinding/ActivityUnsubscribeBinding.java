/*
 * Holds typed references to the views of the activity_unsubscribe layout, whose root is a
 * LinearLayout. inflate builds the view tree from that layout and passes it to bind. bind looks up
 * each required child by id in a fixed order, and wraps the tab_layout view in a
 * LayoutToolbarBinding. The object is built only when every lookup succeeds; otherwise bind
 * throws, naming the first id it could not find.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivUb;

  @NonNull
  public final LayoutToolbarBinding tabLayout;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned a view, so each public field is non-null.
   */
  private ActivityUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit,
      @NonNull CheckBox cbCheck,
      @NonNull ImageView ivUb,
      @NonNull LayoutToolbarBinding tabLayout,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbCheck = cbCheck;
    this.ivUb = ivUb;
    this.tabLayout = tabLayout;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches through addView below instead; if attachToParent is
    // true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was
    // missing; the return inside the block skips the throw entirely.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_ub;
      ImageView ivUb = ViewBindings.findChildViewById(rootView, id);
      if (ivUb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The tab_layout view is treated as the root of the toolbar layout, and
      // LayoutToolbarBinding.bind throws its own NullPointerException if one of that layout's
      // children is absent.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityUnsubscribeBinding((LinearLayout) rootView, btnCommit, cbCheck, ivUb, binding_tabLayout, tvXieyi);
    }
    // Converts the numeric id into its resource name so the exception message names the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
