package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common_new.R;

/**
 * Binds xpopup_common_message: the views the code reads.
 */
public final class XpopupCommonMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  public XpopupCommonMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView messageText, @NonNull TextView submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCommonMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new XpopupCommonMessageBinding((LinearLayout) rootView, cancelButton, messageText,
          submitButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
