package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_skin_detail: the views the code reads.
 */
public final class WiFragmentSkinDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView adapterButton;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final TextView alphaText;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView previewLabel;

  @NonNull
  public final FrameLayout previewQqRoot;

  @NonNull
  public final View previewQqView;

  @NonNull
  public final FrameLayout previewWeChatRoot;

  @NonNull
  public final View previewWeChatView;

  @NonNull
  public final TitleBar titleBar;

  public WiFragmentSkinDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView adTag,
      @NonNull TextView adapterButton, @NonNull SeekBar alphaSeekBar, @NonNull TextView alphaText,
      @NonNull TextView dialogButton, @NonNull ViewPager2 pager, @NonNull TextView previewLabel,
      @NonNull FrameLayout previewQqRoot, @NonNull View previewQqView,
      @NonNull FrameLayout previewWeChatRoot, @NonNull View previewWeChatView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.adapterButton = adapterButton;
    this.alphaSeekBar = alphaSeekBar;
    this.alphaText = alphaText;
    this.dialogButton = dialogButton;
    this.pager = pager;
    this.previewLabel = previewLabel;
    this.previewQqRoot = previewQqRoot;
    this.previewQqView = previewQqView;
    this.previewWeChatRoot = previewWeChatRoot;
    this.previewWeChatView = previewWeChatView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_skin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentSkinDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adTag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adapterButton;
      TextView adapterButton = ViewBindings.findChildViewById(rootView, id);
      if (adapterButton == null) {
        break missingId;
      }

      id = R.id.alphaSeekBar;
      SeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.alphaText;
      TextView alphaText = ViewBindings.findChildViewById(rootView, id);
      if (alphaText == null) {
        break missingId;
      }

      id = R.id.dialogButton;
      TextView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.previewLabel;
      TextView previewLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewLabel == null) {
        break missingId;
      }

      id = R.id.previewQqRoot;
      FrameLayout previewQqRoot = ViewBindings.findChildViewById(rootView, id);
      if (previewQqRoot == null) {
        break missingId;
      }

      id = R.id.previewQqView;
      View previewQqView = ViewBindings.findChildViewById(rootView, id);
      if (previewQqView == null) {
        break missingId;
      }

      id = R.id.previewWeChatRoot;
      FrameLayout previewWeChatRoot = ViewBindings.findChildViewById(rootView, id);
      if (previewWeChatRoot == null) {
        break missingId;
      }

      id = R.id.previewWeChatView;
      View previewWeChatView = ViewBindings.findChildViewById(rootView, id);
      if (previewWeChatView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new WiFragmentSkinDetailBinding((LinearLayout) rootView, adTag, adapterButton,
          alphaSeekBar, alphaText, dialogButton, pager, previewLabel, previewQqRoot, previewQqView,
          previewWeChatRoot, previewWeChatView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
