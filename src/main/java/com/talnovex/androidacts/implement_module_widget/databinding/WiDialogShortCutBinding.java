package com.talnovex.androidacts.implement_module_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.androidacts.implement_module_widget.R;

/**
 * Binds wi_dialog_short_cut: the views the code reads.
 */
public final class WiDialogShortCutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View hasLoaded;

  @NonNull
  public final View lastRequestedPage;

  @NonNull
  public final TextView messageText;

  public WiDialogShortCutBinding(@NonNull LinearLayout rootView, @NonNull View hasLoaded,
      @NonNull View lastRequestedPage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.hasLoaded = hasLoaded;
    this.lastRequestedPage = lastRequestedPage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiDialogShortCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiDialogShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wi_dialog_short_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiDialogShortCutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hasLoaded;
      View hasLoaded = ViewBindings.findChildViewById(rootView, id);
      if (hasLoaded == null) {
        break missingId;
      }

      id = R.id.lastRequestedPage;
      View lastRequestedPage = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestedPage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new WiDialogShortCutBinding((LinearLayout) rootView, hasLoaded, lastRequestedPage,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
