// Stand-in for the Qiyu (NetEase) customer-service IM SDK, which no registry serves. The chat is not
// rebuilt: no service fragment is ever made, so callers take their "cannot reach support" path.
package com.qiyukf.unicorn.api;

import android.view.ViewGroup;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public final class Unicorn {
    private Unicorn() {
    }

    public static void initSdk() {
    }

    /** Returns null: there is no chat service to open here. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup titleBar) {
        return null;
    }

    public static void logout() {
    }
}
