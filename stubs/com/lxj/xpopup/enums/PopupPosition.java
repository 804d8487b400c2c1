// A small replacement for XPopup's PopupPosition enum (com.lxj.xpopup 2.x), written for this project.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
