package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_charge_setting: the views the code reads.
 */
public final class WiFragmentChargeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch chargeVoiceSwitch;

  @NonNull
  public final LinearLayout lastPageReached;

  @NonNull
  public final CheckBox preloadScrollListener;

  @NonNull
  public final TitleBar titleBar;

  public WiFragmentChargeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chargeVoiceSwitch, @NonNull LinearLayout lastPageReached,
      @NonNull CheckBox preloadScrollListener, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.chargeVoiceSwitch = chargeVoiceSwitch;
    this.lastPageReached = lastPageReached;
    this.preloadScrollListener = preloadScrollListener;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_charge_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentChargeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chargeVoiceSwitch;
      Switch chargeVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chargeVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.lastPageReached;
      LinearLayout lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      id = R.id.preloadScrollListener;
      CheckBox preloadScrollListener = ViewBindings.findChildViewById(rootView, id);
      if (preloadScrollListener == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new WiFragmentChargeSettingBinding((LinearLayout) rootView, chargeVoiceSwitch,
          lastPageReached, preloadScrollListener, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
