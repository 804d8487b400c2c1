package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.tab.SlidingTabLayout;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_theme: the views the code reads.
 */
public final class WiFragmentThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WiLayoutNetContainerBinding NetContainer;

  @NonNull
  public final View searchView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerHome;

  @NonNull
  public final View webEntry;

  public WiFragmentThemeBinding(@NonNull LinearLayout rootView,
      @NonNull WiLayoutNetContainerBinding NetContainer, @NonNull View searchView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 viewPagerHome,
      @NonNull View webEntry) {
    this.rootView = rootView;
    this.NetContainer = NetContainer;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPagerHome = viewPagerHome;
    this.webEntry = webEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NetContainer;
      View NetContainer = ViewBindings.findChildViewById(rootView, id);
      if (NetContainer == null) {
        break missingId;
      }
      WiLayoutNetContainerBinding binding_NetContainer = WiLayoutNetContainerBinding.bind(NetContainer);

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      id = R.id.webEntry;
      View webEntry = ViewBindings.findChildViewById(rootView, id);
      if (webEntry == null) {
        break missingId;
      }

      return new WiFragmentThemeBinding((LinearLayout) rootView, binding_NetContainer, searchView,
          tabLayout, viewPagerHome, webEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
