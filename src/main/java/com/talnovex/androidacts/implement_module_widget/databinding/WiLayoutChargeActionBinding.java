package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_layout_charge_action: the views the code reads.
 */
public final class WiLayoutChargeActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivChargeSetting;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivShare;

  public WiLayoutChargeActionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChargeSetting, @NonNull ImageView ivPreview,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.ivChargeSetting = ivChargeSetting;
    this.ivPreview = ivPreview;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiLayoutChargeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiLayoutChargeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_layout_charge_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiLayoutChargeActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChargeSetting;
      ImageView ivChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeSetting == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      return new WiLayoutChargeActionBinding((FrameLayout) rootView, ivChargeSetting, ivPreview,
          ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
