package com.elvivan.lib_vip.databinding;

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

import com.elvivan.lib_vip.R;

/**
 * Binds vip_xpopup_shortcut: the views the code reads.
 */
public final class VipXpopupShortcutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout aliPayLayout;

  @NonNull
  public final View startPay;

  @NonNull
  public final TextView tvMillisecond;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final FrameLayout wxPayLayout;

  @NonNull
  public final View xpopupClose;

  @NonNull
  public final ImageView xpopupImage;

  public VipXpopupShortcutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aliPayLayout,
      @NonNull View startPay, @NonNull TextView tvMillisecond, @NonNull TextView tvMinute,
      @NonNull TextView tvSecond, @NonNull FrameLayout wxPayLayout, @NonNull View xpopupClose,
      @NonNull ImageView xpopupImage) {
    this.rootView = rootView;
    this.aliPayLayout = aliPayLayout;
    this.startPay = startPay;
    this.tvMillisecond = tvMillisecond;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.wxPayLayout = wxPayLayout;
    this.xpopupClose = xpopupClose;
    this.xpopupImage = xpopupImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipXpopupShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipXpopupShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_xpopup_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipXpopupShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ali_pay_layout;
      FrameLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.start_pay;
      View startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.tv_millisecond;
      TextView tvMillisecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMillisecond == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      FrameLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      View xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_image;
      ImageView xpopupImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupImage == null) {
        break missingId;
      }

      return new VipXpopupShortcutBinding((LinearLayout) rootView, aliPayLayout, startPay,
          tvMillisecond, tvMinute, tvSecond, wxPayLayout, xpopupClose, xpopupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
