/*
 * Binds the layout_toolbar layout, a FrameLayout root holding a Toolbar, a left ImageView and a
 * title TextView. The other bindings call bind with their tab_layout view, so a broken toolbar
 * makes those screens fail too. It can also be inflated alone through either inflate overload.
 * bind checks toolbar, toolbar_image_left and toolbar_title in that order, and throws
 * NullPointerException naming the first one missing.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageLeft;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; reached only from bind once all three views are found.
   */
  private LayoutToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImageLeft,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarImageLeft = toolbarImageLeft;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView adds the root to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view most recently searched for, so the throw after the block reports
    // the exact missing child.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image_left;
      ImageView toolbarImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // When called from another binding, rootView is that screen's tab_layout view, so the cast
      // requires that view to be a FrameLayout.
      return new LayoutToolbarBinding((FrameLayout) rootView, toolbar, toolbarImageLeft, toolbarTitle);
    }
    // Because the other bindings call this bind directly, this message, not theirs, is what
    // surfaces for a toolbar missing one of its inner views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
