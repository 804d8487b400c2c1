// A small replacement for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge), written for this project:
// native code registered under a name, called from the page with its data and a reply function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
