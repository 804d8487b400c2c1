package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;

import com.elvivan.implement_module_servicecenter.R;

/**
 * Binds activity_set_up: the views the code reads.
 */
public final class ActivitySetUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View cancelOrder;

  @NonNull
  public final View debugInfo;

  @NonNull
  public final View debugShowView;

  @NonNull
  public final View partnerCenter;

  @NonNull
  public final View pureMode;

  @NonNull
  public final TextView recordScreen;

  @NonNull
  public final View userAgreement;

  @NonNull
  public final SettingBar userMobile;

  @NonNull
  public final View userPrivacy;

  public ActivitySetUpBinding(@NonNull LinearLayout rootView, @NonNull View cancelOrder,
      @NonNull View debugInfo, @NonNull View debugShowView, @NonNull View partnerCenter,
      @NonNull View pureMode, @NonNull TextView recordScreen, @NonNull View userAgreement,
      @NonNull SettingBar userMobile, @NonNull View userPrivacy) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.debugInfo = debugInfo;
    this.debugShowView = debugShowView;
    this.partnerCenter = partnerCenter;
    this.pureMode = pureMode;
    this.recordScreen = recordScreen;
    this.userAgreement = userAgreement;
    this.userMobile = userMobile;
    this.userPrivacy = userPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_order;
      View cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.debug_info;
      View debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.debug_show_view;
      View debugShowView = ViewBindings.findChildViewById(rootView, id);
      if (debugShowView == null) {
        break missingId;
      }

      id = R.id.partner_center;
      View partnerCenter = ViewBindings.findChildViewById(rootView, id);
      if (partnerCenter == null) {
        break missingId;
      }

      id = R.id.pure_mode;
      View pureMode = ViewBindings.findChildViewById(rootView, id);
      if (pureMode == null) {
        break missingId;
      }

      id = R.id.record_screen;
      TextView recordScreen = ViewBindings.findChildViewById(rootView, id);
      if (recordScreen == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      SettingBar userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      View userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      return new ActivitySetUpBinding((LinearLayout) rootView, cancelOrder, debugInfo,
          debugShowView, partnerCenter, pureMode, recordScreen, userAgreement, userMobile,
          userPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
