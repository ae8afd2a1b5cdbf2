/*
 * View binding for the activity_account_appeal layout, whose root must be a LinearLayout. inflate
 * builds the view tree and hands it to bind. bind looks up eight required children by id in a
 * fixed order and builds the binding only if all are found, wrapping the included toolbar in its
 * own LayoutToolbarBinding. The first missing id stops the lookup and is reported by resource name
 * in a NullPointerException.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class ActivityAccountAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivFeedback;

  /**
   * Binding of the included toolbar layout rather than a bare View, so its children are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding tabLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvFreezeTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAccountAppealBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit,
      @NonNull EditText etFeedback,
      @NonNull ImageView ivFeedback,
      @NonNull LayoutToolbarBinding tabLayout,
      @NonNull TextView tvAccount,
      @NonNull TextView tvCause,
      @NonNull TextView tvFreezeTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFeedback = etFeedback;
    this.ivFeedback = ivFeedback;
    this.tabLayout = tabLayout;
    this.tvAccount = tvAccount;
    this.tvCause = tvCause;
    this.tvFreezeTime = tvFreezeTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true, parent must be
   * non-null and the root is added with addView. Passing parent still gives the root that parent's
   * layout params.
   */
  @NonNull
  public static ActivityAccountAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAppealBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The found tab_layout view is bound as a LayoutToolbarBinding before the next lookup.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_freeze_time;
      TextView tvFreezeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ActivityAccountAppealBinding((LinearLayout) rootView, btSubmit, etFeedback, ivFeedback, binding_tabLayout, tvAccount, tvCause, tvFreezeTime, tvTime);
    }
    // Reached only by break. For example, if tv_cause is absent, id is R.id.tv_cause and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
