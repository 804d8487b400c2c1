package com.talnovex.androidacts.lib_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.R;

/**
 * Binds biz_dialog_guide: the views the code reads.
 */
public final class BizDialogGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBold;

  @NonNull
  public final TextView tvText;

  public BizDialogGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull TextView tvBold,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.tvBold = tvBold;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBold;
      TextView tvBold = ViewBindings.findChildViewById(rootView, id);
      if (tvBold == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new BizDialogGuideBinding((LinearLayout) rootView, btnClose, ivIcon, ivImage, tvBold,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
