package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import com.elvivan.implement_module_servicecenter.R;

/**
 * Binds activity_guide_page: the views the code reads.
 */
public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView guideIndicator;

  @NonNull
  public final ImageView guideTitleImage;

  @NonNull
  public final ViewPager2 guideViewPager;

  @NonNull
  public final View nextStep;

  @NonNull
  public final View skipGuidePage;

  @NonNull
  public final View startLearn;

  @NonNull
  public final LottieAnimationView startUse;

  public ActivityGuidePageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView guideIndicator, @NonNull ImageView guideTitleImage,
      @NonNull ViewPager2 guideViewPager, @NonNull View nextStep, @NonNull View skipGuidePage,
      @NonNull View startLearn, @NonNull LottieAnimationView startUse) {
    this.rootView = rootView;
    this.guideIndicator = guideIndicator;
    this.guideTitleImage = guideTitleImage;
    this.guideViewPager = guideViewPager;
    this.nextStep = nextStep;
    this.skipGuidePage = skipGuidePage;
    this.startLearn = startLearn;
    this.startUse = startUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_indicator;
      RecyclerView guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.guide_title_image;
      ImageView guideTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImage == null) {
        break missingId;
      }

      id = R.id.guide_view_pager;
      ViewPager2 guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.next_step;
      View nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.skip_guide_page;
      View skipGuidePage = ViewBindings.findChildViewById(rootView, id);
      if (skipGuidePage == null) {
        break missingId;
      }

      id = R.id.start_learn;
      View startLearn = ViewBindings.findChildViewById(rootView, id);
      if (startLearn == null) {
        break missingId;
      }

      id = R.id.start_use;
      LottieAnimationView startUse = ViewBindings.findChildViewById(rootView, id);
      if (startUse == null) {
        break missingId;
      }

      return new ActivityGuidePageBinding((LinearLayout) rootView, guideIndicator, guideTitleImage,
          guideViewPager, nextStep, skipGuidePage, startLearn, startUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
