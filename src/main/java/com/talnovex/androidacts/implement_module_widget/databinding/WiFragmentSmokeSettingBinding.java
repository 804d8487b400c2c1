package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_smoke_setting: the views the code reads.
 */
public final class WiFragmentSmokeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSmoke;

  @NonNull
  public final FrameLayout layoutSmoke;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSmokeCount;

  @NonNull
  public final TextView tvSmokeMoney;

  @NonNull
  public final TextView tvSmokeName;

  @NonNull
  public final TextView tvSmokeOil;

  public WiFragmentSmokeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSmoke,
      @NonNull FrameLayout layoutSmoke, @NonNull TitleBar titleBar, @NonNull TextView tvSmokeCount,
      @NonNull TextView tvSmokeMoney, @NonNull TextView tvSmokeName, @NonNull TextView tvSmokeOil) {
    this.rootView = rootView;
    this.ivSmoke = ivSmoke;
    this.layoutSmoke = layoutSmoke;
    this.titleBar = titleBar;
    this.tvSmokeCount = tvSmokeCount;
    this.tvSmokeMoney = tvSmokeMoney;
    this.tvSmokeName = tvSmokeName;
    this.tvSmokeOil = tvSmokeOil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentSmokeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentSmokeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_smoke_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentSmokeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSmoke;
      ImageView ivSmoke = ViewBindings.findChildViewById(rootView, id);
      if (ivSmoke == null) {
        break missingId;
      }

      id = R.id.layoutSmoke;
      FrameLayout layoutSmoke = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmoke == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSmokeCount;
      TextView tvSmokeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeCount == null) {
        break missingId;
      }

      id = R.id.tvSmokeMoney;
      TextView tvSmokeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeMoney == null) {
        break missingId;
      }

      id = R.id.tvSmokeName;
      TextView tvSmokeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeName == null) {
        break missingId;
      }

      id = R.id.tvSmokeOil;
      TextView tvSmokeOil = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeOil == null) {
        break missingId;
      }

      return new WiFragmentSmokeSettingBinding((LinearLayout) rootView, ivSmoke, layoutSmoke,
          titleBar, tvSmokeCount, tvSmokeMoney, tvSmokeName, tvSmokeOil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
