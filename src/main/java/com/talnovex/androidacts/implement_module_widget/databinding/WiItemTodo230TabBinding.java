package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_todo_230_tab: the views the code reads.
 */
public final class WiItemTodo230TabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final RImageView backgroundImage;

  @NonNull
  public final RImageView borderImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public WiItemTodo230TabBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
      @NonNull RImageView backgroundImage, @NonNull RImageView borderImage,
      @NonNull ImageView coverImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.backgroundImage = backgroundImage;
    this.borderImage = borderImage;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemTodo230TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemTodo230TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_todo_230_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemTodo230TabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      RImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.borderImage;
      RImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WiItemTodo230TabBinding((FrameLayout) rootView, adImage, backgroundImage,
          borderImage, coverImage, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
