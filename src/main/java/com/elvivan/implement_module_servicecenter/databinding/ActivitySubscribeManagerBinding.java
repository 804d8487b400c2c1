package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import com.elvivan.implement_module_servicecenter.R;

/**
 * Binds activity_subscribe_manager: the views the code reads.
 */
public final class ActivitySubscribeManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BridgeWebView lastRequestedPage;

  @NonNull
  public final ProgressBar progressBar;

  public ActivitySubscribeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull BridgeWebView lastRequestedPage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lastRequestedPage = lastRequestedPage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastRequestedPage;
      BridgeWebView lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySubscribeManagerBinding((LinearLayout) rootView, lastRequestedPage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
