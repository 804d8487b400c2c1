package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_color_picker_dialog: the views the code reads.
 */
public final class WiItemColorPickerDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView alphaPercentText;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final AlphaTileView alphaTileView;

  @NonNull
  public final BrightnessSlideBar brightnessSlideBar;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView hexCodeText;

  public WiItemColorPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alphaPercentText, @NonNull AlphaSlideBar alphaSlideBar,
      @NonNull AlphaTileView alphaTileView, @NonNull BrightnessSlideBar brightnessSlideBar,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView confirmButton,
      @NonNull TextView hexCodeText) {
    this.rootView = rootView;
    this.alphaPercentText = alphaPercentText;
    this.alphaSlideBar = alphaSlideBar;
    this.alphaTileView = alphaTileView;
    this.brightnessSlideBar = brightnessSlideBar;
    this.colorPickerView = colorPickerView;
    this.confirmButton = confirmButton;
    this.hexCodeText = hexCodeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alphaPercentText;
      TextView alphaPercentText = ViewBindings.findChildViewById(rootView, id);
      if (alphaPercentText == null) {
        break missingId;
      }

      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.alphaTileView;
      AlphaTileView alphaTileView = ViewBindings.findChildViewById(rootView, id);
      if (alphaTileView == null) {
        break missingId;
      }

      id = R.id.brightnessSlideBar;
      BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hexCodeText;
      TextView hexCodeText = ViewBindings.findChildViewById(rootView, id);
      if (hexCodeText == null) {
        break missingId;
      }

      return new WiItemColorPickerDialogBinding((FrameLayout) rootView, alphaPercentText,
          alphaSlideBar, alphaTileView, brightnessSlideBar, colorPickerView, confirmButton,
          hexCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
