// A small replacement for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge), written for this project.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
