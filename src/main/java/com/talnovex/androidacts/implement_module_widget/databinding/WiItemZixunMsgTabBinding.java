package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_zixun_msg_tab: the views the code reads.
 */
public final class WiItemZixunMsgTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RImageView hasLoaded;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final RImageView lastRequestedPage;

  @NonNull
  public final ConstraintLayout lastVisiblePosition;

  @NonNull
  public final ImageView listenerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  public WiItemZixunMsgTabBinding(@NonNull FrameLayout rootView, @NonNull RImageView hasLoaded,
      @NonNull FrameLayout itemRoot, @NonNull RImageView lastRequestedPage,
      @NonNull ConstraintLayout lastVisiblePosition, @NonNull ImageView listenerView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.hasLoaded = hasLoaded;
    this.itemRoot = itemRoot;
    this.lastRequestedPage = lastRequestedPage;
    this.lastVisiblePosition = lastVisiblePosition;
    this.listenerView = listenerView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemZixunMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemZixunMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_zixun_msg_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemZixunMsgTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hasLoaded;
      RImageView hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      id = R.id.itemRoot;
      FrameLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.lastRequestedPage;
      RImageView lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      ConstraintLayout lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      id = R.id.listenerView;
      ImageView listenerView = ViewBindings.findChildViewById(rootView, id);
      if (listenerView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new WiItemZixunMsgTabBinding((FrameLayout) rootView, hasLoaded, itemRoot,
          lastRequestedPage, lastVisiblePosition, listenerView, timeView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
