package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_common_new.widget.video.VideoView;

import com.elvivan.lib_vip.R;

/**
 * Binds vip_activity_splash_vip_page: the views the code reads.
 */
public final class VipActivitySplashVipPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final CheckBox paymentAgreementCheckbox;

  @NonNull
  public final TextView paymentAgreementDesc;

  @NonNull
  public final TextView paymentAgreementText;

  @NonNull
  public final TextView startPay;

  @NonNull
  public final VideoView videoPlayer;

  public VipActivitySplashVipPageBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull AppCompatImageView pageFinish, @NonNull CheckBox paymentAgreementCheckbox,
      @NonNull TextView paymentAgreementDesc, @NonNull TextView paymentAgreementText,
      @NonNull TextView startPay, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.image = image;
    this.pageFinish = pageFinish;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.paymentAgreementText = paymentAgreementText;
    this.startPay = startPay;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivitySplashVipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySplashVipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_activity_splash_vip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySplashVipPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      CheckBox paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_agreement_desc;
      TextView paymentAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementDesc == null) {
        break missingId;
      }

      id = R.id.payment_agreement_text;
      TextView paymentAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementText == null) {
        break missingId;
      }

      id = R.id.start_pay;
      TextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VipActivitySplashVipPageBinding((LinearLayout) rootView, content, description,
          image, pageFinish, paymentAgreementCheckbox, paymentAgreementDesc, paymentAgreementText,
          startPay, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
