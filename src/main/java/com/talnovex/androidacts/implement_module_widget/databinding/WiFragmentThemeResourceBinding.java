package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.talnovex.androidacts.lib_biz.widget.circleindicator.CircleIndicator2;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_theme_resource: the views the code reads.
 */
public final class WiFragmentThemeResourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final View saveResource;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public WiFragmentThemeResourceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator2 indicator, @NonNull View saveResource, @NonNull TextView saveText,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.saveResource = saveResource;
    this.saveText = saveText;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentThemeResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentThemeResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_theme_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentThemeResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.saveResource;
      View saveResource = ViewBindings.findChildViewById(rootView, id);
      if (saveResource == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WiFragmentThemeResourceBinding((LinearLayout) rootView, indicator, saveResource,
          saveText, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
