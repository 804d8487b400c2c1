package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_layout_wallpaper_bottom_bar: the views the code reads.
 */
public final class WiLayoutWallpaperBottomBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView previewButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView lastVisiblePosition;

  public WiLayoutWallpaperBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView previewButton, @NonNull TextView downloadButton,
      @NonNull TextView lastVisiblePosition) {
    this.rootView = rootView;
    this.previewButton = previewButton;
    this.downloadButton = downloadButton;
    this.lastVisiblePosition = lastVisiblePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiLayoutWallpaperBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiLayoutWallpaperBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_layout_wallpaper_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiLayoutWallpaperBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.previewButton;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      TextView lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      return new WiLayoutWallpaperBottomBarBinding((FrameLayout) rootView, previewButton,
          downloadButton, lastVisiblePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
