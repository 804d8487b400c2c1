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
 * Binds cs_activity_login: the views the code reads.
 */
public final class CsActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final View back;

  @NonNull
  public final View bottomGroup;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final View userAgreement;

  @NonNull
  public final View wechatLogin;

  @NonNull
  public final View youkeLogin;

  @NonNull
  public final View QQLogin;

  public CsActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText,
      @NonNull View back, @NonNull View bottomGroup, @NonNull EditText codeEdit,
      @NonNull TextView getCode, @NonNull LottieAnimationView loadingView,
      @NonNull TextView loginButton, @NonNull FrameLayout maskLayout, @NonNull EditText phoneEdit,
      @NonNull View userAgreement, @NonNull View wechatLogin, @NonNull View youkeLogin,
      @NonNull View QQLogin) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.back = back;
    this.bottomGroup = bottomGroup;
    this.codeEdit = codeEdit;
    this.getCode = getCode;
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.maskLayout = maskLayout;
    this.phoneEdit = phoneEdit;
    this.userAgreement = userAgreement;
    this.wechatLogin = wechatLogin;
    this.youkeLogin = youkeLogin;
    this.QQLogin = QQLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityLoginBinding bind(@NonNull View rootView) {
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

      id = R.id.bottom_group;
      View bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      View wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.youke_login;
      View youkeLogin = ViewBindings.findChildViewById(rootView, id);
      if (youkeLogin == null) {
        break missingId;
      }

      id = R.id.QQLogin;
      View QQLogin = ViewBindings.findChildViewById(rootView, id);
      if (QQLogin == null) {
        break missingId;
      }

      return new CsActivityLoginBinding((LinearLayout) rootView, agreementText, back, bottomGroup,
          codeEdit, getCode, loadingView, loginButton, maskLayout, phoneEdit, userAgreement,
          wechatLogin, youkeLogin, QQLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
