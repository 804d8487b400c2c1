package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.widget.views.WiBackGroundSelector;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_edit_bg: the views the code reads.
 */
public final class WiItemEditBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WiBackGroundSelector bgSelector;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvName;

  public WiItemEditBgBinding(@NonNull FrameLayout rootView,
      @NonNull WiBackGroundSelector bgSelector, @NonNull SeekBar seekBar, @NonNull TextView tvAlpha,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgSelector = bgSelector;
    this.seekBar = seekBar;
    this.tvAlpha = tvAlpha;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemEditBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemEditBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_edit_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemEditBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgSelector;
      WiBackGroundSelector bgSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgSelector == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WiItemEditBgBinding((FrameLayout) rootView, bgSelector, seekBar, tvAlpha, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
