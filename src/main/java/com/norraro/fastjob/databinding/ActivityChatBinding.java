/*
 * View binding for activity_chat. inflate builds the tree from the layout, and bind resolves eight
 * children by id in a fixed order: the send button, the message field, two TextViews, a
 * SmartRefreshLayout, the message RecyclerView, the included toolbar and a hint TextView. All
 * eight must exist. The first id not found ends the lookup and becomes a NullPointerException that
 * names it.
 */
package com.norraro.fastjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norraro.fastjob.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final EditText etTextMessage;

  /**
   * llInfo and llPhone are typed as TextView here, so bind assigns whatever views carry these ids
   * as TextViews; a view of another type would fail with ClassCastException.
   */
  @NonNull
  public final TextView llInfo;

  @NonNull
  public final TextView llPhone;

  @NonNull
  public final SmartRefreshLayout refreshLayoutWork;

  @NonNull
  public final RecyclerView rvChatMessageList;

  @NonNull
  public final LayoutToolbarBinding tabLayout;

  @NonNull
  public final TextView tvHint;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendMessage,
      @NonNull EditText etTextMessage,
      @NonNull TextView llInfo,
      @NonNull TextView llPhone,
      @NonNull SmartRefreshLayout refreshLayoutWork,
      @NonNull RecyclerView rvChatMessageList,
      @NonNull LayoutToolbarBinding tabLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.etTextMessage = etTextMessage;
    this.llInfo = llInfo;
    this.llPhone = llPhone;
    this.refreshLayoutWork = refreshLayoutWork;
    this.rvChatMessageList = rvChatMessageList;
    this.tabLayout = tabLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the labeled block leaves it naming the
    // missing view.
    missingId: {
      id = R.id.btn_send_message;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_text_message;
      EditText etTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTextMessage == null) {
        break missingId;
      }

      id = R.id.ll_info;
      TextView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      TextView llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.refresh_layout_work;
      // The lookup takes its type from the variable, so this id must belong to a
      // SmartRefreshLayout in the layout.
      SmartRefreshLayout refreshLayoutWork = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWork == null) {
        break missingId;
      }

      id = R.id.rv_chat_message_list;
      RecyclerView rvChatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessageList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // tab_layout is the root of an included layout, bound through LayoutToolbarBinding rather
      // than kept as a plain View.
      LayoutToolbarBinding binding_tabLayout = LayoutToolbarBinding.bind(tabLayout);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ActivityChatBinding((LinearLayout) rootView, btnSendMessage, etTextMessage, llInfo, llPhone, refreshLayoutWork, rvChatMessageList, binding_tabLayout, tvHint);
    }
    // For a missing tv_hint, getResourceName returns the full name for R.id.tv_hint, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
