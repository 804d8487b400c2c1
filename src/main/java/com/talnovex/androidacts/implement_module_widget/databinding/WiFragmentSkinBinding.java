package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.talnovex.androidacts.implement_module_widget.wallpaper.view.WiSkinTabLayout;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_skin: the views the code reads.
 */
public final class WiFragmentSkinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WiLayoutNetContainerBinding NetContainer;

  @NonNull
  public final View lastPageReached;

  @NonNull
  public final WiSkinTabLayout lastRequestedPage;

  @NonNull
  public final CheckBox lastVisiblePosition;

  @NonNull
  public final View paused;

  @NonNull
  public final View setting;

  @NonNull
  public final View settingToggle;

  @NonNull
  public final View settingToggleArea;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public WiFragmentSkinBinding(@NonNull LinearLayout rootView,
      @NonNull WiLayoutNetContainerBinding NetContainer, @NonNull View lastPageReached,
      @NonNull WiSkinTabLayout lastRequestedPage, @NonNull CheckBox lastVisiblePosition,
      @NonNull View paused, @NonNull View setting, @NonNull View settingToggle,
      @NonNull View settingToggleArea, @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.NetContainer = NetContainer;
    this.lastPageReached = lastPageReached;
    this.lastRequestedPage = lastRequestedPage;
    this.lastVisiblePosition = lastVisiblePosition;
    this.paused = paused;
    this.setting = setting;
    this.settingToggle = settingToggle;
    this.settingToggleArea = settingToggleArea;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentSkinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NetContainer;
      View NetContainer = ViewBindings.findChildViewById(rootView, id);
      if (NetContainer == null) {
        break missingId;
      }
      WiLayoutNetContainerBinding binding_NetContainer = WiLayoutNetContainerBinding.bind(NetContainer);

      id = R.id.lastPageReached;
      View lastPageReached = ViewBindings.findChildViewById(rootView, id);
      if (lastPageReached == null) {
        break missingId;
      }

      id = R.id.lastRequestedPage;
      WiSkinTabLayout lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.lastVisiblePosition;
      CheckBox lastVisiblePosition = ViewBindings.findChildViewById(rootView, id);
      if (lastVisiblePosition == null) {
        break missingId;
      }

      id = R.id.paused;
      View paused = ViewBindings.findChildViewById(rootView, id);
      if (paused == null) {
        break missingId;
      }

      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.settingToggle;
      View settingToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingToggle == null) {
        break missingId;
      }

      id = R.id.settingToggleArea;
      View settingToggleArea = ViewBindings.findChildViewById(rootView, id);
      if (settingToggleArea == null) {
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

      return new WiFragmentSkinBinding((LinearLayout) rootView, binding_NetContainer,
          lastPageReached, lastRequestedPage, lastVisiblePosition, paused, setting, settingToggle,
          settingToggleArea, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
