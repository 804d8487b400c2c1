// A small replacement for XPopup's SimpleCallback (com.lxj.xpopup 2.x), written for this project:
// an XPopupCallback whose methods do nothing, so callers override only what they need.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
