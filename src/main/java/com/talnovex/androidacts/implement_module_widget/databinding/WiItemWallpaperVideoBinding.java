package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_common_new.widget.video.VideoView;
import com.hjq.bar.TitleBar;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_wallpaper_video: the views the code reads.
 */
public final class WiItemWallpaperVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WiLayoutWallpaperBottomBarBinding bottomBar;

  @NonNull
  public final View lastVisiblePosition;

  @NonNull
  public final MotionLayout previewPanel;

  @NonNull
  public final WiLayoutWallpaperPreviewToggleBinding previewToggle;

  @NonNull
  public final TextView setWallpaperButton;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TitleBar titleBar;

  public WiItemWallpaperVideoBinding(@NonNull FrameLayout rootView,
      @NonNull WiLayoutWallpaperBottomBarBinding bottomBar, @NonNull View lastVisiblePosition,
      @NonNull MotionLayout previewPanel,
      @NonNull WiLayoutWallpaperPreviewToggleBinding previewToggle,
      @NonNull TextView setWallpaperButton, @NonNull TextView typeLabel,
      @NonNull VideoView videoView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.lastVisiblePosition = lastVisiblePosition;
    this.previewPanel = previewPanel;
    this.previewToggle = previewToggle;
    this.setWallpaperButton = setWallpaperButton;
    this.typeLabel = typeLabel;
    this.videoView = videoView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_wallpaper_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemWallpaperVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      WiLayoutWallpaperBottomBarBinding binding_bottomBar = WiLayoutWallpaperBottomBarBinding.bind(bottomBar);

      id = R.id.lastVisiblePosition;
      View lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      id = R.id.previewPanel;
      MotionLayout previewPanel = ViewBindings.findChildViewById(rootView, id);
      if (previewPanel == null) {
        break missingId;
      }

      id = R.id.previewToggle;
      View previewToggle = ViewBindings.findChildViewById(rootView, id);
      if (previewToggle == null) {
        break missingId;
      }
      WiLayoutWallpaperPreviewToggleBinding binding_previewToggle = WiLayoutWallpaperPreviewToggleBinding.bind(previewToggle);

      id = R.id.setWallpaperButton;
      TextView setWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new WiItemWallpaperVideoBinding((FrameLayout) rootView, binding_bottomBar,
          lastVisiblePosition, previewPanel, binding_previewToggle, setWallpaperButton, typeLabel,
          videoView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
