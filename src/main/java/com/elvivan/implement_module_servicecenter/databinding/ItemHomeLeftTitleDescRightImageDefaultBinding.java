/*
 * Binds the item_home_left_title_desc_right_image_default layout: a FrameLayout root whose one
 * required child is a rounded image. The inflate overloads inflate the layout and route its root
 * through bind, which checks for item_image, uses the root as rootNormal, and returns the holder
 * or throws when the image is absent.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

import me.charity.core.frame.RoundImageView;

/**
 * Holds fixed references for the layout; rootView and rootNormal are one object, and itemImage was
 * confirmed present by bind.
 */
public final class ItemHomeLeftTitleDescRightImageDefaultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final FrameLayout rootNormal;

  public ItemHomeLeftTitleDescRightImageDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView itemImage, @NonNull FrameLayout rootNormal) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.rootNormal = rootNormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLeftTitleDescRightImageDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLeftTitleDescRightImageDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so it receives the parent's layout params without being
    // added; addView below attaches it only when attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_home_left_title_desc_right_image_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLeftTitleDescRightImageDefaultBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.item_image;
      RoundImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // This cast of the root is what rootNormal refers to; a root of any other type than
      // FrameLayout throws ClassCastException.
      FrameLayout rootNormal = (FrameLayout) rootView;

      return new ItemHomeLeftTitleDescRightImageDefaultBinding((FrameLayout) rootView, itemImage,
          rootNormal);
    }
    // The failed id is turned into its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
