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
 * Binds wi_item_air_mid_tab: the views the code reads.
 */
public final class WiItemAirMidTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView airIcon;

  @NonNull
  public final ImageView airIconBg;

  @NonNull
  public final View airToggle;

  @NonNull
  public final RImageView background;

  @NonNull
  public final RImageView border;

  @NonNull
  public final FrameLayout hasLoaded;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView titleText;

  public WiItemAirMidTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
      @NonNull ImageView airIcon, @NonNull ImageView airIconBg, @NonNull View airToggle,
      @NonNull RImageView background, @NonNull RImageView border, @NonNull FrameLayout hasLoaded,
      @NonNull TextView tempText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.airIcon = airIcon;
    this.airIconBg = airIconBg;
    this.airToggle = airToggle;
    this.background = background;
    this.border = border;
    this.hasLoaded = hasLoaded;
    this.tempText = tempText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemAirMidTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemAirMidTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_air_mid_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemAirMidTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.airIcon;
      ImageView airIcon = ViewBindings.findChildViewById(rootView, id);
      if (airIcon == null) {
        break missingId;
      }

      id = R.id.airIconBg;
      ImageView airIconBg = ViewBindings.findChildViewById(rootView, id);
      if (airIconBg == null) {
        break missingId;
      }

      id = R.id.airToggle;
      View airToggle = ViewBindings.findChildViewById(rootView, id);
      if (airToggle == null) {
        break missingId;
      }

      id = R.id.background;
      RImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.border;
      RImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.hasLoaded;
      FrameLayout hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      id = R.id.tempText;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WiItemAirMidTabBinding((FrameLayout) rootView, adImage, airIcon, airIconBg,
          airToggle, background, border, hasLoaded, tempText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
