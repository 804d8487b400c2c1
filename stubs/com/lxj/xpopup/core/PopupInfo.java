// A small replacement for XPopup's PopupInfo (com.lxj.xpopup 2.x), written for this project:
// the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public boolean isDarkTheme = false;
    public Boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public boolean isRequestFocus = true;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public View atView;
    public XPopupCallback xPopupCallback;

    public Boolean getDismissOnBackPressed() {
        return isDismissOnBackPressed;
    }

    public void setDismissOnBackPressed(Boolean value) {
        isDismissOnBackPressed = value;
    }

    public Boolean getDismissOnTouchOutside() {
        return isDismissOnTouchOutside;
    }

    public void setDismissOnTouchOutside(Boolean value) {
        isDismissOnTouchOutside = value;
    }
}
