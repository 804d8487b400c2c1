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

import com.talnovex.androidacts.implement_module_widget.widget.views.WiScaleLayout;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_item_my_widget: the views the code reads.
 */
public final class WiItemMyWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View delete;

  @NonNull
  public final View edit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View install;

  @NonNull
  public final TextView name;

  @NonNull
  public final WiScaleLayout widgetLayout;

  public WiItemMyWidgetBinding(@NonNull FrameLayout rootView, @NonNull View delete,
      @NonNull View edit, @NonNull FrameLayout frameLayout, @NonNull View install,
      @NonNull TextView name, @NonNull WiScaleLayout widgetLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.install = install;
    this.name = name;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiItemMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiItemMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_item_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiItemMyWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.install;
      View install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.widgetLayout;
      WiScaleLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      return new WiItemMyWidgetBinding((FrameLayout) rootView, delete, edit, frameLayout, install,
          name, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
