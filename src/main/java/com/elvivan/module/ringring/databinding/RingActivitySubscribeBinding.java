package com.elvivan.module.ringring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.module.ringring.R;

/**
 * Binds ring_activity_subscribe: the views the code reads.
 */
public final class RingActivitySubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout ringTitleBar;

  @NonNull
  public final TextView ringFinish;

  @NonNull
  public final ProgressBar ringProgress;

  @NonNull
  public final BridgeWebView ringWebView;

  public RingActivitySubscribeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ringTitleBar,
      @NonNull TextView ringFinish, @NonNull ProgressBar ringProgress, @NonNull BridgeWebView ringWebView) {
    this.rootView = rootView;
    this.ringTitleBar = ringTitleBar;
    this.ringFinish = ringFinish;
    this.ringProgress = ringProgress;
    this.ringWebView = ringWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ring_activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingActivitySubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ring_title_bar;
      FrameLayout ringTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ringTitleBar == null) {
        break missingId;
      }
      id = R.id.ring_finish;
      TextView ringFinish = ViewBindings.findChildViewById(rootView, id);
      if (ringFinish == null) {
        break missingId;
      }
      id = R.id.ring_progress;
      ProgressBar ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }
      id = R.id.ring_web_view;
      BridgeWebView ringWebView = ViewBindings.findChildViewById(rootView, id);
      if (ringWebView == null) {
        break missingId;
      }
      return new RingActivitySubscribeBinding((LinearLayout) rootView, ringTitleBar, ringFinish,
          ringProgress, ringWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
