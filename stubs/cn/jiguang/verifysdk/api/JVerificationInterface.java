// Stand-in for the JVerification (Jiguang one-click phone login) SDK, which no registry serves. There
// is no carrier to ask here: it reports itself unavailable, and pre-login and login fail through the
// caller's own listener (on the main thread, as the SDK does).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    /** Result codes of the SDK: pre-login failed / login failed. */
    public static final int PRE_LOGIN_FAILED = 7001;
    public static final int LOGIN_FAILED = 6001;
    private static final String UNAVAILABLE = "one-click login is not available here";

    private JVerificationInterface() {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) post(() -> listener.onResult(PRE_LOGIN_FAILED, UNAVAILABLE));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) post(() -> listener.onResult(LOGIN_FAILED, UNAVAILABLE, null));
    }

    /** No auth page is ever shown here, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
