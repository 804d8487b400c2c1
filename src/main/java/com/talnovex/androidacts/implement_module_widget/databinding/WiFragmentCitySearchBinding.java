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

  @NonNull
  public final View jP33Qp;

  @NonNull
  public final View xhxQQp0mmh;

  @NonNull
  public final View Qhjxph0j0;

  public WiFragmentCitySearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView pjhmx,
      @NonNull RecyclerView xQ0hm, @NonNull EditText xj3j3P, @NonNull View xmjPP2,
      @NonNull View jP33Qp, @NonNull View xhxQQp0mmh, @NonNull View Qhjxph0j0) {
    this.jP33Qp = jP33Qp;
    this.xhxQQp0mmh = xhxQQp0mmh;
    this.Qhjxph0j0 = Qhjxph0j0;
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

      id = R.id.jP33Qp;
      View jP33Qp = ViewBindings.findChildViewById(rootView, id);
      if (jP33Qp == null) {
        break missingId;
      }

      id = R.id.xhxQQp0mmh;
      View xhxQQp0mmh = ViewBindings.findChildViewById(rootView, id);
      if (xhxQQp0mmh == null) {
        break missingId;
      }

      id = R.id.Qhjxph0j0;
      View Qhjxph0j0 = ViewBindings.findChildViewById(rootView, id);
      if (Qhjxph0j0 == null) {
        break missingId;
      }

      return new WiFragmentCitySearchBinding((LinearLayout) rootView, pjhmx, xQ0hm, xj3j3P, xmjPP2, jP33Qp, xhxQQp0mmh, Qhjxph0j0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
