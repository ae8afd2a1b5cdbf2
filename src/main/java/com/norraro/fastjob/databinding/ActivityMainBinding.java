/*
 * Gives typed access to the two views of the activity_main layout, a project CommonTabLayout and a
 * ViewPager2, under a LinearLayout root. inflate creates the layout and hands its root to bind.
 * bind looks up both ids and builds the object, or throws naming the first one missing.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norraro.fastjob.R;
import com.norraro.fastjob.view.tablayout.CommonTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commontabLayout;

  @NonNull
  public final ViewPager2 mainVp;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commontabLayout,
      @NonNull ViewPager2 mainVp) {
    this.rootView = rootView;
    this.commontabLayout = commontabLayout;
    this.mainVp = mainVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only. The view is attached by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of the block leaves it naming the missing view.
    // commontab_layout is checked first, so it is reported when both are absent.
    missingId: {
      id = R.id.commontab_layout;
      CommonTabLayout commontabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commontabLayout == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout for this cast to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, commontabLayout, mainVp);
    }
    // For example, a missing main_vp gives a message ending in "id/main_vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
