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
 * Binds wi_item_muyu_tab: the views the code reads.
 */
public final class WiItemMuyuTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adContainer;

  @NonNull
  public final RImageView imgBackground;

  @NonNull
  public final RImageView imgBorder;

  @NonNull
  public final ImageView imgFish;

  @NonNull
  public final View lastVisiblePosition;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCount;

  public WiItemMuyuTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adContainer,
      @NonNull RImageView imgBackground, @NonNull RImageView imgBorder, @NonNull ImageView imgFish,
      @NonNull View lastVisiblePosition, @NonNull FrameLayout layoutContent,
      @NonNull TextView title, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imgBackground = imgBackground;
    this.imgBorder = imgBorder;
    this.imgFish = imgFish;
    this.lastVisiblePosition = lastVisiblePosition;
    this.layoutContent = layoutContent;
    this.title = title;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemMuyuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemMuyuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_muyu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemMuyuTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      ImageView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      RImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      RImageView imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.img_fish;
      ImageView imgFish = ViewBindings.findChildViewById(rootView, id);
      if (imgFish == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      View lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new WiItemMuyuTabBinding((FrameLayout) rootView, adContainer, imgBackground, imgBorder,
          imgFish, lastVisiblePosition, layoutContent, title, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
