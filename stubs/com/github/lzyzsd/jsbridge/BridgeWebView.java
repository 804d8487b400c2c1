// A small replacement for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), written for this project.
// Page and app talk through one JavaScript interface ("JsBridgeNative") and a small script installed on
// each loaded page (window.WebViewJavascriptBridge with callHandler/registerHandler). Messages are JSON:
// {handlerName, data, callbackId} for a call, {responseId, responseData} for its reply.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;function s(m){JsBridgeNative.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,d,f){var m={handlerName:k,data:d};if(f){m.callbackId='js_'+(++n);c[m.callbackId]=f;}s(m);},"
            + "_fromNative:function(m){if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.responseData);return;}"
            + "var g=h[m.handlerName];var r=function(d){if(m.callbackId)s({responseId:m.callbackId,responseData:d});};if(g)g(m.data,r);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<JSONObject> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pageReady;
    private long nextId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(String json) {
                mainHandler.post(() -> handleMessageFromJs(json));
            }
        }, "JsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "native_" + (++nextId);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message);
    }

    /** A message the page sent: a call of a registered handler, or the reply to one of our calls. */
    public void handleMessageFromJs(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = callbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            return;
        }
        String callbackId = message.optString("callbackId", null);
        handler.handler(message.optString("data", null), data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject reply = new JSONObject();
            try {
                reply.put("responseId", callbackId);
                reply.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            dispatch(reply);
        });
    }

    void onPageStarted() {
        pageReady = false;
    }

    void onPageReady() {
        loadUrl(SCRIPT);
        pageReady = true;
        for (JSONObject message : pending) {
            dispatch(message);
        }
        pending.clear();
    }

    private void dispatch(JSONObject message) {
        if (!pageReady) {
            pending.add(message);
            return;
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + ");", null);
    }
}
