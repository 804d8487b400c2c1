package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_charge_setting_permission: the views the code reads.
 */
public final class WiItemChargeSettingPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View hasLoaded;

  @NonNull
  public final TextView lastPageReached;

  @NonNull
  public final TextView lastRequestedPage;

  @NonNull
  public final TextView lastVisiblePosition;

  public WiItemChargeSettingPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull View hasLoaded, @NonNull TextView lastPageReached,
      @NonNull TextView lastRequestedPage, @NonNull TextView lastVisiblePosition) {
    this.rootView = rootView;
    this.hasLoaded = hasLoaded;
    this.lastPageReached = lastPageReached;
    this.lastRequestedPage = lastRequestedPage;
    this.lastVisiblePosition = lastVisiblePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemChargeSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemChargeSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_charge_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemChargeSettingPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hasLoaded;
      View hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      id = R.id.lastPageReached;
      TextView lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      id = R.id.lastRequestedPage;
      TextView lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      TextView lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      return new WiItemChargeSettingPermissionBinding((FrameLayout) rootView, hasLoaded,
          lastPageReached, lastRequestedPage, lastVisiblePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
