package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_theme_detail: the views the code reads.
 */
public final class WiFragmentThemeDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View btnApply;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvThemeDetail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApply;

  public WiFragmentThemeDetailBinding(@NonNull FrameLayout rootView, @NonNull View btnApply,
      @NonNull ImageView ivBackground, @NonNull RecyclerView rvThemeDetail,
      @NonNull TitleBar titleBar, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivBackground = ivBackground;
    this.rvThemeDetail = rvThemeDetail;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentThemeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApply;
      View btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvThemeDetail;
      RecyclerView rvThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvThemeDetail == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new WiFragmentThemeDetailBinding((FrameLayout) rootView, btnApply, ivBackground,
          rvThemeDetail, titleBar, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
