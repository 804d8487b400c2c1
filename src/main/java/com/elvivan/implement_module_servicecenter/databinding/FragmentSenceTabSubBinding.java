package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.tab.SlidingTabLayout;

import com.elvivan.implement_module_servicecenter.R;

/**
 * Binds fragment_sence_tab_sub: the views the code reads.
 */
public final class FragmentSenceTabSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout collectionLayout;

  @NonNull
  public final View collectionMore;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View searchView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View tabMore;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentSenceTabSubBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collectionLayout, @NonNull View collectionMore,
      @NonNull RecyclerView collectionRecyclerView, @NonNull ImageView searchIcon,
      @NonNull View searchView, @NonNull SlidingTabLayout tabLayout, @NonNull View tabMore,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.collectionLayout = collectionLayout;
    this.collectionMore = collectionMore;
    this.collectionRecyclerView = collectionRecyclerView;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.tabMore = tabMore;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenceTabSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenceTabSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sence_tab_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenceTabSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collection_layout;
      FrameLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.collection_more;
      View collectionMore = ViewBindings.findChildViewById(rootView, id);
      if (collectionMore == null) {
        break missingId;
      }

      id = R.id.collection_recycler_view;
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_more;
      View tabMore = ViewBindings.findChildViewById(rootView, id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentSenceTabSubBinding((LinearLayout) rootView, collectionLayout,
          collectionMore, collectionRecyclerView, searchIcon, searchView, tabLayout, tabMore,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
