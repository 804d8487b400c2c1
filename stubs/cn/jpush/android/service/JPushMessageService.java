// Stand-in for the JPush SDK's message service (the app subclasses it); with no push service here,
// none of these callbacks is ever called.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
