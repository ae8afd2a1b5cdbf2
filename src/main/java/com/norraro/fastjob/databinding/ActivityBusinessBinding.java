/*
 * View binding for activity_business. inflate creates the LinearLayout-rooted tree, and bind finds
 * bt_submit, et_desc and tab_layout in that order, wrapping tab_layout in a LayoutToolbarBinding.
 * If any of them is missing, bind throws a NullPointerException naming the first id not found.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class ActivityBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final LayoutToolbarBinding tabLayout;

  private ActivityBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit,
      @NonNull EditText etDesc,
      @NonNull LayoutToolbarBinding tabLayout) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etDesc = etDesc;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the root is added to parent by hand only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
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

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBusinessBinding((LinearLayout) rootView, btSubmit, etDesc, binding_tabLayout);
    }
    // For example, a layout without et_desc yields "Missing required view with ID: " followed by
    // the resource name of R.id.et_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
