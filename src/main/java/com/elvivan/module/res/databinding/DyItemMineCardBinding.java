package com.elvivan.module.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.res.R;

/**
 * Binds dy_item_mine_card: the views the code reads.
 */
public final class DyItemMineCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final View myWidgetItem;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final View themeItem;

  public DyItemMineCardBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTitle,
      @NonNull View myWidgetItem, @NonNull TextView secondTitle, @NonNull View themeItem) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.myWidgetItem = myWidgetItem;
    this.secondTitle = secondTitle;
    this.themeItem = themeItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyItemMineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyItemMineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_item_mine_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyItemMineCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.my_widget_item;
      View myWidgetItem = ViewBindings.findChildViewById(rootView, id);
      if (myWidgetItem == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.theme_item;
      View themeItem = ViewBindings.findChildViewById(rootView, id);
      if (themeItem == null) {
        break missingId;
      }

      return new DyItemMineCardBinding((FrameLayout) rootView, firstTitle, myWidgetItem,
          secondTitle, themeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
