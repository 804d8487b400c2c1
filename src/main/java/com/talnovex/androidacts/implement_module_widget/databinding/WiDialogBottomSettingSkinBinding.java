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

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_dialog_bottom_setting_skin: the views the code reads.
 */
public final class WiDialogBottomSettingSkinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View firstOption;

  @NonNull
  public final FrameLayout firstOptionLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View secondOption;

  @NonNull
  public final FrameLayout secondOptionLayout;

  public WiDialogBottomSettingSkinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull View firstOption,
      @NonNull FrameLayout firstOptionLayout, @NonNull ImageView ivClose,
      @NonNull View secondOption, @NonNull FrameLayout secondOptionLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.firstOption = firstOption;
    this.firstOptionLayout = firstOptionLayout;
    this.ivClose = ivClose;
    this.secondOption = secondOption;
    this.secondOptionLayout = secondOptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiDialogBottomSettingSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiDialogBottomSettingSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_dialog_bottom_setting_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiDialogBottomSettingSkinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.firstOption;
      View firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.firstOptionLayout;
      FrameLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.secondOption;
      View secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.secondOptionLayout;
      FrameLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      return new WiDialogBottomSettingSkinBinding((LinearLayout) rootView, btnConfirm, firstOption,
          firstOptionLayout, ivClose, secondOption, secondOptionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
