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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_clock_3_tab: the views the code reads.
 */
public final class WiItemClock3TabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final View cardView;

  @NonNull
  public final RImageView cornerView;

  @NonNull
  public final RImageView coverView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subDate;

  @NonNull
  public final TextClock title;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvWeek;

  public WiItemClock3TabBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundView,
      @NonNull View cardView, @NonNull RImageView cornerView, @NonNull RImageView coverView,
      @NonNull ImageView imageView, @NonNull TextView subDate, @NonNull TextClock title,
      @NonNull TextView tvHour, @NonNull TextView tvMin, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.cornerView = cornerView;
    this.coverView = coverView;
    this.imageView = imageView;
    this.subDate = subDate;
    this.title = title;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemClock3TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemClock3TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_clock_3_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemClock3TabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cornerView;
      RImageView cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      id = R.id.coverView;
      RImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub_date;
      TextView subDate = ViewBindings.findChildViewById(rootView, id);
      if (subDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextClock title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new WiItemClock3TabBinding((FrameLayout) rootView, backgroundView, cardView,
          cornerView, coverView, imageView, subDate, title, tvHour, tvMin, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
