package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_quick_start_mid_tab: the views the code reads.
 */
public final class WiItemQuickStartMidTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final RImageView backgroundView;

  @NonNull
  public final RImageView borderView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView lastPageReached;

  public WiItemQuickStartMidTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adView,
      @NonNull RImageView backgroundView, @NonNull RImageView borderView,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView lastPageReached) {
    this.rootView = rootView;
    this.adView = adView;
    this.backgroundView = backgroundView;
    this.borderView = borderView;
    this.contentLayout = contentLayout;
    this.lastPageReached = lastPageReached;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemQuickStartMidTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemQuickStartMidTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_quick_start_mid_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemQuickStartMidTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      RImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.borderView;
      RImageView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lastPageReached;
      RecyclerView lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      return new WiItemQuickStartMidTabBinding((FrameLayout) rootView, adView, backgroundView,
          borderView, contentLayout, lastPageReached);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
