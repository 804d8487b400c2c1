package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.elvivan.lib_login.R;

/**
 * Binds lx_ring_login_activity: the views the code reads.
 */
public final class LxRingLoginActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final View back;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView lastRequestedPage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final View userAgreement;

  public LxRingLoginActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText,
      @NonNull View back, @NonNull TextView getCode, @NonNull TextView lastRequestedPage,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView loginButton,
      @NonNull FrameLayout loginLayout, @NonNull EditText phoneInput, @NonNull View userAgreement) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.back = back;
    this.getCode = getCode;
    this.lastRequestedPage = lastRequestedPage;
    this.loadingAnimation = loadingAnimation;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.phoneInput = phoneInput;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LxRingLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxRingLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lx_ring_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LxRingLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.lastRequestedPage;
      TextView lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      return new LxRingLoginActivityBinding((LinearLayout) rootView, agreementText, back, getCode,
          lastRequestedPage, loadingAnimation, loginButton, loginLayout, phoneInput, userAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
