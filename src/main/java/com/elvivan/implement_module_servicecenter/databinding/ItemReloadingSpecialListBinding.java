/*
 * Binds the item_reloading_special_list layout, which is a single rounded image view with no
 * children, so bind only checks the root and stores it as both rootView and image.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_servicecenter.R;

import me.charity.core.frame.RoundImageView;

/**
 * rootView and image refer to the same RoundImageView.
 */
public final class ItemReloadingSpecialListBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView image;

  public ItemReloadingSpecialListBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadingSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadingSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_reloading_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadingSpecialListBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is that the root is not null, failing with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image; a root that is not a RoundImageView throws ClassCastException.
    RoundImageView image = (RoundImageView) rootView;

    return new ItemReloadingSpecialListBinding((RoundImageView) rootView, image);
  }
}
