package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_weather_tab: the views the code reads.
 */
public final class WiItemWeatherTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBarrier;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final RImageView llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvWeaContent;

  @NonNull
  public final TextView tvWeaHigh;

  @NonNull
  public final TextView tvWeaLow;

  @NonNull
  public final TextView tvWeaTemperature;

  @NonNull
  public final RImageView vBorder;

  public WiItemWeatherTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBackground,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBarrier, @NonNull ImageView ivWeather,
      @NonNull RImageView llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddress, @NonNull TextView tvWeaContent, @NonNull TextView tvWeaHigh,
      @NonNull TextView tvWeaLow, @NonNull TextView tvWeaTemperature, @NonNull RImageView vBorder) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.ivArrow = ivArrow;
    this.ivBarrier = ivBarrier;
    this.ivWeather = ivWeather;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvWeaContent = tvWeaContent;
    this.tvWeaHigh = tvWeaHigh;
    this.tvWeaLow = tvWeaLow;
    this.tvWeaTemperature = tvWeaTemperature;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemWeatherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemWeatherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_weather_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemWeatherTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBarrier;
      ImageView ivBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrier == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llContainer;
      RImageView llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvWeaContent;
      TextView tvWeaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeaContent == null) {
        break missingId;
      }

      id = R.id.tvWeaHigh;
      TextView tvWeaHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvWeaHigh == null) {
        break missingId;
      }

      id = R.id.tvWeaLow;
      TextView tvWeaLow = ViewBindings.findChildViewById(rootView, id);
      if (tvWeaLow == null) {
        break missingId;
      }

      id = R.id.tvWeaTemperature;
      TextView tvWeaTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeaTemperature == null) {
        break missingId;
      }

      id = R.id.vBorder;
      RImageView vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      return new WiItemWeatherTabBinding((FrameLayout) rootView, flBackground, ivArrow, ivBarrier,
          ivWeather, llContainer, recyclerView, tvAddress, tvWeaContent, tvWeaHigh, tvWeaLow,
          tvWeaTemperature, vBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
