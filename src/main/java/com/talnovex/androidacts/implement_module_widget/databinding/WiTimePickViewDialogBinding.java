package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_time_pick_view_dialog: the views the code reads.
 */
public final class WiTimePickViewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View pjhmx;

  @NonNull
  public final FrameLayout xQ0hm;

  @NonNull
  public final View xj3j3P;

  public WiTimePickViewDialogBinding(@NonNull LinearLayout rootView, @NonNull View pjhmx,
      @NonNull FrameLayout xQ0hm, @NonNull View xj3j3P) {
    this.rootView = rootView;
    this.pjhmx = pjhmx;
    this.xQ0hm = xQ0hm;
    this.xj3j3P = xj3j3P;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiTimePickViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiTimePickViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_time_pick_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiTimePickViewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pjhmx;
      View pjhmx = ViewBindings.findChildViewById(rootView, id);
      if (pjhmx == null) {
        break missingId;
      }

      id = R.id.xQ0hm;
      FrameLayout xQ0hm = ViewBindings.findChildViewById(rootView, id);
      if (xQ0hm == null) {
        break missingId;
      }

      id = R.id.xj3j3P;
      View xj3j3P = ViewBindings.findChildViewById(rootView, id);
      if (xj3j3P == null) {
        break missingId;
      }

      return new WiTimePickViewDialogBinding((LinearLayout) rootView, pjhmx, xQ0hm, xj3j3P);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
