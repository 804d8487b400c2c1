package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_skin_tab: the views the code reads.
 */
public final class WiSkinTabBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout hasLoaded;

  public WiSkinTabBinding(@NonNull View rootView, @NonNull LinearLayout hasLoaded) {
    this.rootView = rootView;
    this.hasLoaded = hasLoaded;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WiSkinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_skin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiSkinTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hasLoaded;
      LinearLayout hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      return new WiSkinTabBinding(rootView, hasLoaded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
