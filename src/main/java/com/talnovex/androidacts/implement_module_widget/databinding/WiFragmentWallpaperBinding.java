package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovex.androidacts.implement_module_widget.wallpaper.view.WiSkinTabLayout;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_wallpaper: the views the code reads.
 */
public final class WiFragmentWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WiSkinTabLayout lastRequestedPage;

  @NonNull
  public final ViewPager2 lastVisiblePosition;

  public WiFragmentWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull WiSkinTabLayout lastRequestedPage, @NonNull ViewPager2 lastVisiblePosition) {
    this.rootView = rootView;
    this.lastRequestedPage = lastRequestedPage;
    this.lastVisiblePosition = lastVisiblePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastRequestedPage;
      WiSkinTabLayout lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      ViewPager2 lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      return new WiFragmentWallpaperBinding((LinearLayout) rootView, lastRequestedPage,
          lastVisiblePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
