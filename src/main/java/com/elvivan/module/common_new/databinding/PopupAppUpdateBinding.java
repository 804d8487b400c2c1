package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common_new.R;

/**
 * Binds popup_app_update: the views the code reads.
 */
public final class PopupAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateVersion;

  public PopupAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUpdate,
      @NonNull ProgressBar pb, @NonNull TextView tvCancel, @NonNull TextView tvTips,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateVersion) {
    this.rootView = rootView;
    this.llUpdate = llUpdate;
    this.pb = pb;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.tvUpdate = tvUpdate;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      return new PopupAppUpdateBinding((LinearLayout) rootView, llUpdate, pb, tvCancel, tvTips,
          tvUpdate, tvUpdateVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
