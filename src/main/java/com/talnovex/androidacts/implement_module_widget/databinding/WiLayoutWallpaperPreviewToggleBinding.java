package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_layout_wallpaper_preview_toggle: the views the code reads.
 */
public final class WiLayoutWallpaperPreviewToggleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MotionLayout lastVisiblePosition;

  public WiLayoutWallpaperPreviewToggleBinding(@NonNull FrameLayout rootView,
      @NonNull MotionLayout lastVisiblePosition) {
    this.rootView = rootView;
    this.lastVisiblePosition = lastVisiblePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiLayoutWallpaperPreviewToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiLayoutWallpaperPreviewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_layout_wallpaper_preview_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiLayoutWallpaperPreviewToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastVisiblePosition;
      MotionLayout lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      return new WiLayoutWallpaperPreviewToggleBinding((FrameLayout) rootView, lastVisiblePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
