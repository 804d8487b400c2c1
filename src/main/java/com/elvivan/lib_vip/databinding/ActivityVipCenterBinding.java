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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_common_new.widget.video.VideoView;

import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.widget.AutoScrollRecyclerView;

/**
 * Binds activity_vip_center: the views the code reads.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVipBottom;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final LinearLayout llVipAction;

  @NonNull
  public final LinearLayout llVipMember;

  @NonNull
  public final ImageView pageFinish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoView rvReloading;

  @NonNull
  public final AutoScrollRecyclerView rvRotationImageList;

  @NonNull
  public final FrameLayout startPayLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvCarouselTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vVipBackground;

  @NonNull
  public final View vVipBackgroundMask;

  public ActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVipBottom, @NonNull ImageView ivVipBadge,
      @NonNull AppCompatImageView ivVipIcon, @NonNull LinearLayout llVipAction,
      @NonNull LinearLayout llVipMember, @NonNull ImageView pageFinish,
      @NonNull RecyclerView recyclerView, @NonNull VideoView rvReloading,
      @NonNull AutoScrollRecyclerView rvRotationImageList, @NonNull FrameLayout startPayLayout,
      @NonNull View topBar, @NonNull TextView tvCarouselTips, @NonNull TextView tvPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vVipBackground,
      @NonNull View vVipBackgroundMask) {
    this.rootView = rootView;
    this.clVipBottom = clVipBottom;
    this.ivVipBadge = ivVipBadge;
    this.ivVipIcon = ivVipIcon;
    this.llVipAction = llVipAction;
    this.llVipMember = llVipMember;
    this.pageFinish = pageFinish;
    this.recyclerView = recyclerView;
    this.rvReloading = rvReloading;
    this.rvRotationImageList = rvRotationImageList;
    this.startPayLayout = startPayLayout;
    this.topBar = topBar;
    this.tvCarouselTips = tvCarouselTips;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vVipBackground = vVipBackground;
    this.vVipBackgroundMask = vVipBackgroundMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_vip_bottom;
      ConstraintLayout clVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (clVipBottom == null) {
        break missingId;
      }

      id = R.id.iv_vip_badge;
      ImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_vip_action;
      LinearLayout llVipAction = ViewBindings.findChildViewById(rootView, id);
      if (llVipAction == null) {
        break missingId;
      }

      id = R.id.ll_vip_member;
      LinearLayout llVipMember = ViewBindings.findChildViewById(rootView, id);
      if (llVipMember == null) {
        break missingId;
      }

      id = R.id.page_finish;
      ImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_reloading;
      VideoView rvReloading = ViewBindings.findChildViewById(rootView, id);
      if (rvReloading == null) {
        break missingId;
      }

      id = R.id.rv_rotation_image_list;
      AutoScrollRecyclerView rvRotationImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvRotationImageList == null) {
        break missingId;
      }

      id = R.id.start_pay_layout;
      FrameLayout startPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPayLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_carousel_tips;
      TextView tvCarouselTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselTips == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_vip_background;
      View vVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vVipBackground == null) {
        break missingId;
      }

      id = R.id.v_vip_background_mask;
      View vVipBackgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (vVipBackgroundMask == null) {
        break missingId;
      }

      return new ActivityVipCenterBinding((LinearLayout) rootView, clVipBottom, ivVipBadge,
          ivVipIcon, llVipAction, llVipMember, pageFinish, recyclerView, rvReloading,
          rvRotationImageList, startPayLayout, topBar, tvCarouselTips, tvPrice, tvSubtitle, tvTitle,
          vVipBackground, vVipBackgroundMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
