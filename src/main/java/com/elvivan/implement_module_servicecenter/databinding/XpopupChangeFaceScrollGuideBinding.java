package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.elvivan.implement_module_servicecenter.R;

/**
 * Binds xpopup_change_face_scroll_guide: the views the code reads.
 */
public final class XpopupChangeFaceScrollGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView guideScrollLeft;

  @NonNull
  public final LottieAnimationView guideScrollUp;

  public XpopupChangeFaceScrollGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView guideScrollLeft, @NonNull LottieAnimationView guideScrollUp) {
    this.rootView = rootView;
    this.guideScrollLeft = guideScrollLeft;
    this.guideScrollUp = guideScrollUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_change_face_scroll_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_scroll_left;
      LottieAnimationView guideScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollLeft == null) {
        break missingId;
      }

      id = R.id.guide_scroll_up;
      LottieAnimationView guideScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollUp == null) {
        break missingId;
      }

      return new XpopupChangeFaceScrollGuideBinding((LinearLayout) rootView, guideScrollLeft,
          guideScrollUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
