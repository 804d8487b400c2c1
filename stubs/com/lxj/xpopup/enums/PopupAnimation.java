// A small replacement for XPopup's PopupAnimation enum (com.lxj.xpopup 2.x), written for this project.
// The replacement shows popups without animation; the value is kept in PopupInfo.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromTop, ScrollAlphaFromBottom, TranslateFromBottom, NoAnimation
}
