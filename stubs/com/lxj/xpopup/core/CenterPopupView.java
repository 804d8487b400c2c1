// A small replacement for XPopup's CenterPopupView (com.lxj.xpopup 2.x), written for this project:
// a BasePopupView whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
