/*
 * Gives typed access to the views of the activity_login layout: a button, a CheckBox, two
 * EditTexts, several TextViews and a nested toolbar binding. inflate creates the layout and passes
 * its root to bind. bind finds each required view in a fixed order and turns the tab_layout view
 * into a LayoutToolbarBinding. It then builds the object, or throws with the name of the first
 * missing view.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbDeal;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as a TextView despite the iv prefix, so callers get TextView methods rather than
   * ImageView ones.
   */
  @NonNull
  public final TextView ivLogin;

  /**
   * Stores the LayoutToolbarBinding built from the view under tab_layout, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding tabLayout;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYsxy;

  /**
   * Private, so bind is the only source of instances, and each argument reaching it has passed a
   * null check.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btLogin,
      @NonNull CheckBox cbDeal,
      @NonNull EditText etCode,
      @NonNull EditText etPhone,
      @NonNull TextView ivLogin,
      @NonNull LayoutToolbarBinding tabLayout,
      @NonNull TextView tvGetcode,
      @NonNull TextView tvYhxy,
      @NonNull TextView tvYsxy) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbDeal = cbDeal;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLogin = ivLogin;
    this.tabLayout = tabLayout;
    this.tvGetcode = tvGetcode;
    this.tvYhxy = tvYhxy;
    this.tvYsxy = tvYsxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. The view is then added only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out of this labelled block leaves the
    // first missing view's id in id. For example, if cb_deal and et_code are both absent, the
    // error names cb_deal.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_deal;
      CheckBox cbDeal = ViewBindings.findChildViewById(rootView, id);
      if (cbDeal == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_login;
      TextView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before the remaining three lookups. The
      // nested bind therefore runs even if a later view turns out to be missing.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      id = R.id.tv_getcode;
      TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcode == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tv_ysxy;
      TextView tvYsxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYsxy == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, cbDeal, etCode, etPhone, ivLogin, binding_tabLayout, tvGetcode, tvYhxy, tvYsxy);
    }
    // Converts the saved id to its resource name, such as one ending in "id/tv_getcode", for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
