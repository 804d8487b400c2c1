package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_floating_view: the views the code reads.
 */
public final class WiItemFloatingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View floatClose;

  @NonNull
  public final View floatConfirm;

  @NonNull
  public final TextView floatTitle;

  public WiItemFloatingViewBinding(@NonNull FrameLayout rootView, @NonNull View floatClose,
      @NonNull View floatConfirm, @NonNull TextView floatTitle) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatConfirm = floatConfirm;
    this.floatTitle = floatTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemFloatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatClose;
      View floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatConfirm;
      View floatConfirm = ViewBindings.findChildViewById(rootView, id);
      if (floatConfirm == null) {
        break missingId;
      }

      id = R.id.floatTitle;
      TextView floatTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatTitle == null) {
        break missingId;
      }

      return new WiItemFloatingViewBinding((FrameLayout) rootView, floatClose, floatConfirm,
          floatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
