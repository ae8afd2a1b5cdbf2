/*
 * Gives typed access to the views of the activity_search layout: a ClearEditText, a delete image,
 * a LinearLayout, two FlowLayouts and a RecyclerView. inflate creates the layout and hands its
 * root to bind. bind looks up each id in a fixed order and builds the object through the private
 * constructor, or throws with the name of the first missing view. The resulting fields stay fixed
 * for the life of the binding.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;
import com.norraro.fastjob.view.ClearEditText;
import com.norraro.fastjob.view.flowLayout.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom EditText from this project's view package. It is found like any other view and must
   * exist for binding to succeed.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivDeleteHistory;

  /**
   * A LinearLayout inside the LinearLayout root. It is exposed as its own field, separate from
   * getRoot.
   */
  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final FlowLayout lvKeywordData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FlowLayout rmKeywordData;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch,
      @NonNull ImageView ivDeleteHistory,
      @NonNull LinearLayout llSearchHistory,
      @NonNull FlowLayout lvKeywordData,
      @NonNull RecyclerView recyclerview,
      @NonNull FlowLayout rmKeywordData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDeleteHistory = ivDeleteHistory;
    this.llSearchHistory = llSearchHistory;
    this.lvKeywordData = lvKeywordData;
    this.recyclerview = recyclerview;
    this.rmKeywordData = rmKeywordData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done manually when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labelled block leaves id at the first
    // missing view. With both FlowLayouts absent, lv_keyword_data is reported because it is
    // checked before rm_keyword_data.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.lv_keyword_data;
      // The result is cast to this project's FlowLayout on assignment, so a view of another class
      // under this id throws ClassCastException instead of reporting a missing view.
      FlowLayout lvKeywordData = ViewBindings.findChildViewById(rootView, id);
      if (lvKeywordData == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rm_keyword_data;
      FlowLayout rmKeywordData = ViewBindings.findChildViewById(rootView, id);
      if (rmKeywordData == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root must be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivDeleteHistory, llSearchHistory, lvKeywordData, recyclerview, rmKeywordData);
    }
    // The saved id's resource name, such as one ending in "id/recyclerview", goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
