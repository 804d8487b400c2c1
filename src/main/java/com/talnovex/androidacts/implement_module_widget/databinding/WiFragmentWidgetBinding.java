package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.tab.SlidingTabLayout;
import com.talnovex.androidacts.implement_module_widget.widget.views.WiOperationBannerView;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_fragment_widget: the views the code reads.
 */
public final class WiFragmentWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WiLayoutNetContainerBinding NetContainer;

  @NonNull
  public final TextView btnMyWidget;

  @NonNull
  public final FrameLayout flRedDot;

  @NonNull
  public final ImageView flyTargetView;

  @NonNull
  public final TextView flyTrackView;

  @NonNull
  public final ImageView flyView;

  @NonNull
  public final WiOperationBannerView operationView;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final View searchBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public WiFragmentWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull WiLayoutNetContainerBinding NetContainer, @NonNull TextView btnMyWidget,
      @NonNull FrameLayout flRedDot, @NonNull ImageView flyTargetView,
      @NonNull TextView flyTrackView, @NonNull ImageView flyView,
      @NonNull WiOperationBannerView operationView, @NonNull RecyclerView recyclerTab,
      @NonNull View searchBar, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.NetContainer = NetContainer;
    this.btnMyWidget = btnMyWidget;
    this.flRedDot = flRedDot;
    this.flyTargetView = flyTargetView;
    this.flyTrackView = flyTrackView;
    this.flyView = flyView;
    this.operationView = operationView;
    this.recyclerTab = recyclerTab;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFragmentWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NetContainer;
      View NetContainer = ViewBindings.findChildViewById(rootView, id);
      if (NetContainer == null) {
        break missingId;
      }
      WiLayoutNetContainerBinding binding_NetContainer = WiLayoutNetContainerBinding.bind(NetContainer);

      id = R.id.btnMyWidget;
      TextView btnMyWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnMyWidget == null) {
        break missingId;
      }

      id = R.id.flRedDot;
      FrameLayout flRedDot = ViewBindings.findChildViewById(rootView, id);
      if (flRedDot == null) {
        break missingId;
      }

      id = R.id.flyTargetView;
      ImageView flyTargetView = ViewBindings.findChildViewById(rootView, id);
      if (flyTargetView == null) {
        break missingId;
      }

      id = R.id.flyTrackView;
      TextView flyTrackView = ViewBindings.findChildViewById(rootView, id);
      if (flyTrackView == null) {
        break missingId;
      }

      id = R.id.flyView;
      ImageView flyView = ViewBindings.findChildViewById(rootView, id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.operationView;
      WiOperationBannerView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerTab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WiFragmentWidgetBinding((LinearLayout) rootView, binding_NetContainer, btnMyWidget,
          flRedDot, flyTargetView, flyTrackView, flyView, operationView, recyclerTab, searchBar,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
