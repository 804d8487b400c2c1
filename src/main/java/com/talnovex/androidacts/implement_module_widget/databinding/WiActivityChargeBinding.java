package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_activity_charge: the views the code reads.
 */
public final class WiActivityChargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSetCharge;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TitleBar titleBar;

  public WiActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetCharge,
      @NonNull TextView btnSetting, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSetCharge = btnSetCharge;
    this.btnSetting = btnSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiActivityChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSetCharge;
      TextView btnSetCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCharge == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new WiActivityChargeBinding((LinearLayout) rootView, btnSetCharge, btnSetting,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
