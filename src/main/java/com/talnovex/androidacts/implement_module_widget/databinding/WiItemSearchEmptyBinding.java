package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_search_empty: the views the code reads.
 */
public final class WiItemSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View actionView;

  @NonNull
  public final TextView lastPageReached;

  @NonNull
  public final TextView lastVisiblePosition;

  public WiItemSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull View actionView, @NonNull TextView lastPageReached, @NonNull TextView lastVisiblePosition) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.lastPageReached = lastPageReached;
    this.lastVisiblePosition = lastVisiblePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.lastPageReached;
      TextView lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      TextView lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      return new WiItemSearchEmptyBinding((LinearLayout) rootView, actionView, lastPageReached, lastVisiblePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
