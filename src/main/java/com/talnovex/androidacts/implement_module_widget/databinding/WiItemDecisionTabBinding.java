package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_decision_tab: the views the code reads.
 */
public final class WiItemDecisionTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RImageView accentImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final ImageView dataSource;

  @NonNull
  public final RImageView hasLoaded;

  @NonNull
  public final TextView lastPageReached;

  @NonNull
  public final View timerView;

  public WiItemDecisionTabBinding(@NonNull FrameLayout rootView, @NonNull RImageView accentImage,
      @NonNull ImageView cardImage, @NonNull TextView counterView, @NonNull ImageView dataSource,
      @NonNull RImageView hasLoaded, @NonNull TextView lastPageReached, @NonNull View timerView) {
    this.rootView = rootView;
    this.accentImage = accentImage;
    this.cardImage = cardImage;
    this.counterView = counterView;
    this.dataSource = dataSource;
    this.hasLoaded = hasLoaded;
    this.lastPageReached = lastPageReached;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemDecisionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemDecisionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_decision_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemDecisionTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accentImage;
      RImageView accentImage = ViewBindings.findChildViewById(rootView, id);
      if (accentImage == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.dataSource;
      ImageView dataSource = ViewBindings.findChildViewById(rootView, id);
      if (dataSource == null) {
        break missingId;
      }

      id = R.id.hasLoaded;
      RImageView hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      id = R.id.lastPageReached;
      TextView lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      id = R.id.timerView;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      return new WiItemDecisionTabBinding((FrameLayout) rootView, accentImage, cardImage,
          counterView, dataSource, hasLoaded, lastPageReached, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
