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
 * Binds wi_item_day_commemoration_2_tab: the views the code reads.
 */
public final class WiItemDayCommemoration2TabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final RImageView backgroundImage;

  @NonNull
  public final RImageView borderImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  public WiItemDayCommemoration2TabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adImage, @NonNull RImageView backgroundImage,
      @NonNull RImageView borderImage, @NonNull FrameLayout container, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.backgroundImage = backgroundImage;
    this.borderImage = borderImage;
    this.container = container;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemDayCommemoration2TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemDayCommemoration2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_day_commemoration_2_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemDayCommemoration2TabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      RImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.borderImage;
      RImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new WiItemDayCommemoration2TabBinding((FrameLayout) rootView, adImage, backgroundImage,
          borderImage, container, countText, dateText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
