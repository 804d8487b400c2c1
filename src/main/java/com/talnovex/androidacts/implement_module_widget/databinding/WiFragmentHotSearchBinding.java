package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.widget.views.WiFlowLayout;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_hot_search: the views the code reads.
 */
public final class WiFragmentHotSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final WiFlowLayout wlFlowHistory;

  public WiFragmentHotSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvHotSearch, @NonNull TextView tvHistory, @NonNull TextView tvHotTitle,
      @NonNull WiFlowLayout wlFlowHistory) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvHotSearch = rvHotSearch;
    this.tvHistory = tvHistory;
    this.tvHotTitle = tvHotTitle;
    this.wlFlowHistory = wlFlowHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentHotSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.wlFlowHistory;
      WiFlowLayout wlFlowHistory = ViewBindings.findChildViewById(rootView, id);
      if (wlFlowHistory == null) {
        break missingId;
      }

      return new WiFragmentHotSearchBinding((LinearLayout) rootView, ivDelete, rvHotSearch,
          tvHistory, tvHotTitle, wlFlowHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
