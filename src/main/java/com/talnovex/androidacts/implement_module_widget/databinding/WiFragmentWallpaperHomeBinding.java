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

import app.tab.SlidingTabLayout;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_wallpaper_home: the views the code reads.
 */
public final class WiFragmentWallpaperHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WiLayoutNetContainerBinding NetContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerHome;

  public WiFragmentWallpaperHomeBinding(@NonNull LinearLayout rootView,
      @NonNull WiLayoutNetContainerBinding NetContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.NetContainer = NetContainer;
    this.tabLayout = tabLayout;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_wallpaper_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentWallpaperHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NetContainer;
      View NetContainer = ViewBindings.findChildViewById(rootView, id);
      if (NetContainer == null) {
        break missingId;
      }
      WiLayoutNetContainerBinding binding_NetContainer = WiLayoutNetContainerBinding.bind(NetContainer);

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      return new WiFragmentWallpaperHomeBinding((LinearLayout) rootView, binding_NetContainer,
          tabLayout, viewPagerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
