package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_fan_tab: the views the code reads.
 */
public final class WiItemFanTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icBg;

  @NonNull
  public final View icImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RImageView layoutContent;

  @NonNull
  public final FrameLayout layoutWidget;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RImageView tvTitle;

  public WiItemFanTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView icBg,
      @NonNull View icImg, @NonNull ImageView ivImage, @NonNull RImageView layoutContent,
      @NonNull FrameLayout layoutWidget, @NonNull TextView tvDesc, @NonNull RImageView tvTitle) {
    this.rootView = rootView;
    this.icBg = icBg;
    this.icImg = icImg;
    this.ivImage = ivImage;
    this.layoutContent = layoutContent;
    this.layoutWidget = layoutWidget;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemFanTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemFanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_fan_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemFanTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icBg;
      ImageView icBg = ViewBindings.findChildViewById(rootView, id);
      if (icBg == null) {
        break missingId;
      }

      id = R.id.icImg;
      View icImg = ViewBindings.findChildViewById(rootView, id);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RImageView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutWidget;
      FrameLayout layoutWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WiItemFanTabBinding((FrameLayout) rootView, icBg, icImg, ivImage, layoutContent,
          layoutWidget, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
