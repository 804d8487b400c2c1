package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_migrant_workers_tab: the views the code reads.
 */
public final class WiItemMigrantWorkersTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final RImageView ivBackground;

  @NonNull
  public final RImageView ivBorder;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View widgetView;

  public WiItemMigrantWorkersTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adView,
      @NonNull Chronometer chronometer, @NonNull RImageView ivBackground,
      @NonNull RImageView ivBorder, @NonNull ImageView ivIcon, @NonNull TextClock textClock,
      @NonNull TextView tvLabel, @NonNull View widgetView) {
    this.rootView = rootView;
    this.adView = adView;
    this.chronometer = chronometer;
    this.ivBackground = ivBackground;
    this.ivBorder = ivBorder;
    this.ivIcon = ivIcon;
    this.textClock = textClock;
    this.tvLabel = tvLabel;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemMigrantWorkersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemMigrantWorkersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_migrant_workers_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemMigrantWorkersTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      RImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      RImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.widgetView;
      View widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      return new WiItemMigrantWorkersTabBinding((FrameLayout) rootView, adView, chronometer,
          ivBackground, ivBorder, ivIcon, textClock, tvLabel, widgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
