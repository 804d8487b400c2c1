package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds wi_item_clock_2_tab: the views the code reads.
 */
public final class WiItemClock2TabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final RImageView bgView;

  @NonNull
  public final RImageView borderView;

  @NonNull
  public final ConstraintLayout clClock;

  @NonNull
  public final TextView subDate;

  @NonNull
  public final TextClock subTitle;

  @NonNull
  public final TextView title;

  public WiItemClock2TabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adView,
      @NonNull RImageView bgView, @NonNull RImageView borderView, @NonNull ConstraintLayout clClock,
      @NonNull TextView subDate, @NonNull TextClock subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.bgView = bgView;
    this.borderView = borderView;
    this.clClock = clClock;
    this.subDate = subDate;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemClock2TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemClock2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_clock_2_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemClock2TabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      ImageView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bgView;
      RImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.borderView;
      RImageView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.clClock;
      ConstraintLayout clClock = ViewBindings.findChildViewById(rootView, id);
      if (clClock == null) {
        break missingId;
      }

      id = R.id.sub_date;
      TextView subDate = ViewBindings.findChildViewById(rootView, id);
      if (subDate == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextClock subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WiItemClock2TabBinding((FrameLayout) rootView, adView, bgView, borderView, clClock,
          subDate, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
