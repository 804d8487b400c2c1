// A small replacement for XPopup's OnInputConfirmListener (com.lxj.xpopup 2.x), written for this project.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
