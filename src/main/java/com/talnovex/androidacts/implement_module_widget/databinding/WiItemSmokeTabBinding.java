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

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_smoke_tab: the views the code reads.
 */
public final class WiItemSmokeTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView hasLoaded;

  @NonNull
  public final ImageView adapter;

  @NonNull
  public final ImageView imageLoader;

  @NonNull
  public final TextView lastPageReached;

  @NonNull
  public final TextView position;

  @NonNull
  public final FrameLayout dataSource;

  public WiItemSmokeTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView hasLoaded, @NonNull ImageView adapter, @NonNull ImageView imageLoader, @NonNull TextView lastPageReached, @NonNull TextView position, @NonNull FrameLayout dataSource) {
    this.rootView = rootView;
    this.hasLoaded = hasLoaded;
    this.adapter = adapter;
    this.imageLoader = imageLoader;
    this.lastPageReached = lastPageReached;
    this.position = position;
    this.dataSource = dataSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemSmokeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemSmokeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_smoke_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemSmokeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hasLoaded;
      ImageView hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      id = R.id.adapter;
      ImageView adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.imageLoader;
      ImageView imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.lastPageReached;
      TextView lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.dataSource;
      FrameLayout dataSource = ViewBindings.findChildViewById(rootView, id);
      if (dataSource == null) {
        break missingId;
      }

      return new WiItemSmokeTabBinding((FrameLayout) rootView, hasLoaded, adapter, imageLoader, lastPageReached, position, dataSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
