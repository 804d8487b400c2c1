package com.elvivan.module.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.res.R;

/**
 * Binds dy_item_mine_vip: the views the code reads.
 */
public final class DyItemMineVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView advantageTime;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvLifeTime;

  @NonNull
  public final ImageView vipIcon;

  public DyItemMineVipBinding(@NonNull FrameLayout rootView, @NonNull TextView advantageTime,
      @NonNull TextView btnPay, @NonNull FrameLayout container, @NonNull TextView tvLifeTime,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.advantageTime = advantageTime;
    this.btnPay = btnPay;
    this.container = container;
    this.tvLifeTime = tvLifeTime;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyItemMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_item_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyItemMineVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advantage_time;
      TextView advantageTime = ViewBindings.findChildViewById(rootView, id);
      if (advantageTime == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_life_time;
      TextView tvLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTime == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new DyItemMineVipBinding((FrameLayout) rootView, advantageTime, btnPay, container,
          tvLifeTime, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
