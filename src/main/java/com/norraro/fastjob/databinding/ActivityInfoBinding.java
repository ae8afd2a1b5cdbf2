/*
 * Gives typed access to the views of the activity_info layout so callers skip repeated id lookups.
 * Callers either inflate the layout, which then hands the new root to bind, or call bind on a root
 * they already hold. bind resolves every required id in a fixed order and builds the object
 * through the private constructor. The toolbar region is wrapped in its own LayoutToolbarBinding
 * instead of being held as a plain view.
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

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final ImageView ivHead;

  /**
   * Holds a nested binding, not a raw view: the view found under tab_layout is passed to
   * LayoutToolbarBinding.bind and that result is stored here.
   */
  @NonNull
  public final LayoutToolbarBinding tabLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * looked up and checked for null there.
   */
  private ActivityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit,
      @NonNull EditText etDesc,
      @NonNull EditText etName,
      @NonNull EditText etSchool,
      @NonNull ImageView ivHead,
      @NonNull LayoutToolbarBinding tabLayout,
      @NonNull TextView tvAge,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etSchool = etSchool;
    this.ivHead = ivHead;
    this.tabLayout = tabLayout;
    this.tvAge = tvAge;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add is then done by hand, and only when asked. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labelled block therefore
    // leaves id naming the first required view that was not found. If several are missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_school;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityInfoBinding((LinearLayout) rootView, btSubmit, etDesc, etName, etSchool, ivHead, binding_tabLayout, tvAge, tvSex);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing et_desc
    // yields text ending in "id/et_desc", reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
