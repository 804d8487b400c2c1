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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_migrant_workers_s_tab: the views the code reads.
 */
public final class WiItemMigrantWorkersSTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final RImageView bgWorkerStyle;

  @NonNull
  public final RImageView borderView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clWorkersP1;

  @NonNull
  public final RImageView ivBackground;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView tvStatus;

  public WiItemMigrantWorkersSTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adView,
      @NonNull RImageView bgWorkerStyle, @NonNull RImageView borderView,
      @NonNull Chronometer chronometer, @NonNull ConstraintLayout clWorkersP1,
      @NonNull RImageView ivBackground, @NonNull TextClock textClock, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adView = adView;
    this.bgWorkerStyle = bgWorkerStyle;
    this.borderView = borderView;
    this.chronometer = chronometer;
    this.clWorkersP1 = clWorkersP1;
    this.ivBackground = ivBackground;
    this.textClock = textClock;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemMigrantWorkersSTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemMigrantWorkersSTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_migrant_workers_s_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemMigrantWorkersSTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bgWorkerStyle;
      RImageView bgWorkerStyle = ViewBindings.findChildViewById(rootView, id);
      if (bgWorkerStyle == null) {
        break missingId;
      }

      id = R.id.borderView;
      RImageView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.clWorkersP1;
      ConstraintLayout clWorkersP1 = ViewBindings.findChildViewById(rootView, id);
      if (clWorkersP1 == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      RImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new WiItemMigrantWorkersSTabBinding((FrameLayout) rootView, adView, bgWorkerStyle,
          borderView, chronometer, clWorkersP1, ivBackground, textClock, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
