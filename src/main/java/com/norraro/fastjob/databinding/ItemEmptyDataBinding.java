/*
 * Turns the empty-data item layout into a view tree and checks it: inflate builds the views, and
 * bind finds the one required child, an ImageView. It then pairs that child with the root, which
 * it casts to RelativeLayout.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;

public final class ItemEmptyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemEmpty;

  private ItemEmptyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemEmpty) {
    this.rootView = rootView;
    this.ivItemEmpty = ivItemEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout params; the root is
    // then added by hand, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataBinding bind(@NonNull View rootView) {
    // A missing required child view ends in a NullPointerException naming its ID.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below with id
    // still set, so the message names the exact view that was not found.
    missingId: {
      id = R.id.iv_item_empty;
      ImageView ivItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemEmptyDataBinding((RelativeLayout) rootView, ivItemEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
