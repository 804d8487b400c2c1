package com.talnovex.androidacts.implement_module_widget.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The middle tab of the navigation layout: a tab item like the others. */
public class WiCenterTabItemView extends WiTabItemView {

    public WiCenterTabItemView(Context context) {
        super(context);
    }

    public WiCenterTabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
