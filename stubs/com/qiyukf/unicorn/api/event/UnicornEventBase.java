// Stand-in for the Qiyu customer-service SDK's event hook (implemented by the app).
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);
}
