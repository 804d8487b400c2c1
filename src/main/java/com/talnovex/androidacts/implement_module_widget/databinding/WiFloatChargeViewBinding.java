package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_common_new.widget.video.VideoView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_float_charge_view: the views the code reads.
 */
public final class WiFloatChargeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingToggle;

  @NonNull
  public final ImageView ivSoundSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View setting;

  @NonNull
  public final CheckBox swChargeVoice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final VideoView videoView;

  public WiFloatChargeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingToggle, @NonNull ImageView ivSoundSwitch,
      @NonNull ProgressBar progressBar, @NonNull View setting, @NonNull CheckBox swChargeVoice,
      @NonNull TextView tvPercent, @NonNull TextView tvReplace, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivSettingToggle = ivSettingToggle;
    this.ivSoundSwitch = ivSoundSwitch;
    this.progressBar = progressBar;
    this.setting = setting;
    this.swChargeVoice = swChargeVoice;
    this.tvPercent = tvPercent;
    this.tvReplace = tvReplace;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFloatChargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFloatChargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_float_charge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFloatChargeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSettingToggle;
      ImageView ivSettingToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingToggle == null) {
        break missingId;
      }

      id = R.id.ivSoundSwitch;
      ImageView ivSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundSwitch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.swChargeVoice;
      CheckBox swChargeVoice = ViewBindings.findChildViewById(rootView, id);
      if (swChargeVoice == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new WiFloatChargeViewBinding((LinearLayout) rootView, ivSetting, ivSettingToggle,
          ivSoundSwitch, progressBar, setting, swChargeVoice, tvPercent, tvReplace, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
