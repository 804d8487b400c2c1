/*
 * Binds the item_reloading layout: a ConstraintLayout root holding a rounded face image, a name
 * text and two image labels. bind looks the four children up one at a time in a fixed order and
 * builds the holder only when all four are found; both inflate overloads hand their inflated root
 * to bind.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

import me.charity.core.frame.RoundImageView;

/**
 * Each field is a final reference set once in the constructor; after bind the holder does no
 * further lookups.
 */
public final class ItemReloadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView faceImage;

  @NonNull
  public final AppCompatTextView faceName;

  @NonNull
  public final AppCompatImageView labelTimeFree;

  @NonNull
  public final AppCompatImageView labelVip;

  public ItemReloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView faceImage, @NonNull AppCompatTextView faceName,
      @NonNull AppCompatImageView labelTimeFree, @NonNull AppCompatImageView labelVip) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.faceName = faceName;
    this.labelTimeFree = labelTimeFree;
    this.labelVip = labelVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater so the root gets the parent's layout params without being
    // added; addView below attaches it only for a true flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Each step stores the id it is about to seek before searching, so when a lookup returns null
    // the value left in id is the one that failed; for example, if face_image and face_name exist
    // but label_time_free does not, id ends as R.id.label_time_free and label_vip is never
    // searched.
    missingId: {
      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.face_name;
      AppCompatTextView faceName = ViewBindings.findChildViewById(rootView, id);
      if (faceName == null) {
        break missingId;
      }

      id = R.id.label_time_free;
      AppCompatImageView labelTimeFree = ViewBindings.findChildViewById(rootView, id);
      if (labelTimeFree == null) {
        break missingId;
      }

      id = R.id.label_vip;
      AppCompatImageView labelVip = ViewBindings.findChildViewById(rootView, id);
      if (labelVip == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; any other root type throws
      // ClassCastException here.
      return new ItemReloadingBinding((ConstraintLayout) rootView, faceImage, faceName,
          labelTimeFree, labelVip);
    }
    // The failed id becomes its full resource name so the message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
