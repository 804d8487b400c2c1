package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.lib_common_new.widget.video.VideoView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_charge_video: the views the code reads.
 */
public final class WiItemChargeVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRewardTips;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WiLayoutChargeActionBinding llActionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  public WiItemChargeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRewardTips, @NonNull ImageView ivBack,
      @NonNull WiLayoutChargeActionBinding llActionLayout, @NonNull ProgressBar progressBar,
      @NonNull TitleBar titleBar, @NonNull TextView tvBatteryLevel, @NonNull TextView tvStart,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clRewardTips = clRewardTips;
    this.ivBack = ivBack;
    this.llActionLayout = llActionLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemChargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemChargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_charge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemChargeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRewardTips;
      ConstraintLayout clRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (clRewardTips == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      View llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }
      WiLayoutChargeActionBinding binding_llActionLayout = WiLayoutChargeActionBinding.bind(llActionLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new WiItemChargeVideoBinding((FrameLayout) rootView, clRewardTips, ivBack,
          binding_llActionLayout, progressBar, titleBar, tvBatteryLevel, tvStart, tvTitle,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
