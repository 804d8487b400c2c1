package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_activity_wallpaper_detail: the views the code reads.
 */
public final class WiActivityWallpaperDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WiActivityWallpaperDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_activity_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    return new WiActivityWallpaperDetailBinding((LinearLayout) rootView);
  }
}
