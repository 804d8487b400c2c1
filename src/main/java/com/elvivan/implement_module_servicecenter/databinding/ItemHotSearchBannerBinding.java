/*
 * Binds the item_hot_search_banner layout, whose whole tree is a single AppCompatTextView, so the
 * holder needs no child lookups: bind casts the root and stores it twice.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_servicecenter.R;

/**
 * rootView and text are the same AppCompatTextView object.
 */
public final class ItemHotSearchBannerBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public ItemHotSearchBannerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching follows the flag below and needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_hot_search_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBannerBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for a child lookup, so a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view; a root of any other type throws ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemHotSearchBannerBinding((AppCompatTextView) rootView, text);
  }
}
