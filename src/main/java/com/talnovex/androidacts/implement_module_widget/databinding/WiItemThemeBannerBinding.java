package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.theme.view.WiThemeBannerView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_theme_banner: the views the code reads.
 */
public final class WiItemThemeBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WiThemeBannerView themeBanner;

  public WiItemThemeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull WiThemeBannerView themeBanner) {
    this.rootView = rootView;
    this.themeBanner = themeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemThemeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemThemeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_theme_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemThemeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.themeBanner;
      WiThemeBannerView themeBanner = ViewBindings.findChildViewById(rootView, id);
      if (themeBanner == null) {
        break missingId;
      }

      return new WiItemThemeBannerBinding((FrameLayout) rootView, themeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
