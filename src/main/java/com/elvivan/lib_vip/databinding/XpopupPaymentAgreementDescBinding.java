package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_vip.R;

/**
 * Binds xpopup_payment_agreement_desc: the views the code reads.
 */
public final class XpopupPaymentAgreementDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startNextStep;

  @NonNull
  public final View svgClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptionThree;

  @NonNull
  public final TextView tvStartDesc;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Time;

  public XpopupPaymentAgreementDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView startNextStep, @NonNull View svgClose, @NonNull TextView tvDate,
      @NonNull TextView tvDescriptionThree, @NonNull TextView tvStartDesc,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep2Time) {
    this.rootView = rootView;
    this.startNextStep = startNextStep;
    this.svgClose = svgClose;
    this.tvDate = tvDate;
    this.tvDescriptionThree = tvDescriptionThree;
    this.tvStartDesc = tvStartDesc;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep2Time = tvStep2Time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_payment_agreement_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_next_step;
      TextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      id = R.id.svg_close;
      View svgClose = ViewBindings.findChildViewById(rootView, id);
      if (svgClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description_three;
      TextView tvDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionThree == null) {
        break missingId;
      }

      id = R.id.tv_start_desc;
      TextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDesc == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_time;
      TextView tvStep2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Time == null) {
        break missingId;
      }

      return new XpopupPaymentAgreementDescBinding((LinearLayout) rootView, startNextStep, svgClose,
          tvDate, tvDescriptionThree, tvStartDesc, tvStep1, tvStep2, tvStep2Time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
