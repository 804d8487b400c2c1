package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_common_new.widget.video.VideoView;

import com.elvivan.implement_module_servicecenter.R;

/**
 * Binds cs_activity_splash: the views the code reads.
 */
public final class CsActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final View bgGroup;

  @NonNull
  public final VideoView bgVideoView;

  @NonNull
  public final FrameLayout splashContainer;

  public CsActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull View bgGroup, @NonNull VideoView bgVideoView, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bgGroup = bgGroup;
    this.bgVideoView = bgVideoView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bg_group;
      View bgGroup = ViewBindings.findChildViewById(rootView, id);
      if (bgGroup == null) {
        break missingId;
      }

      id = R.id.bg_video_view;
      VideoView bgVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bgVideoView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      return new CsActivitySplashBinding((LinearLayout) rootView, adLayout, bgGroup, bgVideoView,
          splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
