// A small replacement for XPopup's PartShadowPopupView (com.lxj.xpopup 2.x), written for this project:
// the content spans the width right below (or, for PopupPosition.Top, above) the builder's atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            if (popupInfo.popupPosition == PopupPosition.Top) {
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = anchor.getRootView().getHeight() - at[1];
            } else {
                lp.topMargin = at[1] + anchor.getHeight();
            }
        }
        return lp;
    }
}
