package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;
import com.talnovex.androidacts.implement_module_widget.theme.view.WiThemeImageBannerView;

/**
 * Binds wi_fragment_theme_image: the views the code reads.
 */
public final class WiFragmentThemeImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WiThemeImageBannerView themeImageBanner;

  public WiFragmentThemeImageBinding(@NonNull FrameLayout rootView,
      @NonNull WiThemeImageBannerView themeImageBanner) {
    this.rootView = rootView;
    this.themeImageBanner = themeImageBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentThemeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentThemeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_theme_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentThemeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.themeImageBanner;
      WiThemeImageBannerView themeImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (themeImageBanner == null) {
        break missingId;
      }

      return new WiFragmentThemeImageBinding((FrameLayout) rootView, themeImageBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
