package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_city_search: the views the code reads.
 */
public final class WiFragmentCitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView pjhmx;

  @NonNull
  public final RecyclerView xQ0hm;

  @NonNull
  public final EditText xj3j3P;

  @NonNull
  public final View xmjPP2;

  public WiFragmentCitySearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView pjhmx,
      @NonNull RecyclerView xQ0hm, @NonNull EditText xj3j3P, @NonNull View xmjPP2) {
    this.rootView = rootView;
    this.pjhmx = pjhmx;
    this.xQ0hm = xQ0hm;
    this.xj3j3P = xj3j3P;
    this.xmjPP2 = xmjPP2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentCitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pjhmx;
      RecyclerView pjhmx = ViewBindings.findChildViewById(rootView, id);
      if (pjhmx == null) {
        break missingId;
      }

      id = R.id.xQ0hm;
      RecyclerView xQ0hm = ViewBindings.findChildViewById(rootView, id);
      if (xQ0hm == null) {
        break missingId;
      }

      id = R.id.xj3j3P;
      EditText xj3j3P = ViewBindings.findChildViewById(rootView, id);
      if (xj3j3P == null) {
        break missingId;
      }

      id = R.id.xmjPP2;
      View xmjPP2 = ViewBindings.findChildViewById(rootView, id);
      if (xmjPP2 == null) {
        break missingId;
      }

      return new WiFragmentCitySearchBinding((LinearLayout) rootView, pjhmx, xQ0hm, xj3j3P, xmjPP2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
