package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_smoke_setting_dialog: the views the code reads.
 */
public final class WiItemSmokeSettingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText P3Qpmx;

  @NonNull
  public final EditText pjhmx;

  @NonNull
  public final View xhxQQp0mmh;

  @NonNull
  public final EditText xj3j3P;

  public WiItemSmokeSettingDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText P3Qpmx,
      @NonNull EditText pjhmx, @NonNull View xhxQQp0mmh, @NonNull EditText xj3j3P) {
    this.rootView = rootView;
    this.P3Qpmx = P3Qpmx;
    this.pjhmx = pjhmx;
    this.xhxQQp0mmh = xhxQQp0mmh;
    this.xj3j3P = xj3j3P;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemSmokeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemSmokeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_smoke_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemSmokeSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.P3Qpmx;
      EditText P3Qpmx = ViewBindings.findChildViewById(rootView, id);
      if (P3Qpmx == null) {
        break missingId;
      }

      id = R.id.pjhmx;
      EditText pjhmx = ViewBindings.findChildViewById(rootView, id);
      if (pjhmx == null) {
        break missingId;
      }

      id = R.id.xhxQQp0mmh;
      View xhxQQp0mmh = ViewBindings.findChildViewById(rootView, id);
      if (xhxQQp0mmh == null) {
        break missingId;
      }

      id = R.id.xj3j3P;
      EditText xj3j3P = ViewBindings.findChildViewById(rootView, id);
      if (xj3j3P == null) {
        break missingId;
      }

      return new WiItemSmokeSettingDialogBinding((FrameLayout) rootView, P3Qpmx, pjhmx, xhxQQp0mmh,
          xj3j3P);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
