// Stand-in for the Qiyu customer-service SDK's event outcome callback.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T event);

    void onInterceptEvent();
}
