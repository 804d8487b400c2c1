// Stand-in for the Qiyu (NetEase) customer-service IM SDK, which no registry serves. The chat is not
// rebuilt: the service fragment is an empty chat screen under the consult title.
package com.qiyukf.unicorn.api;

import android.view.ViewGroup;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public final class Unicorn {
    private Unicorn() {
    }

    public static void initSdk() {
    }

    /** An empty chat screen: there is no chat service to reach here. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup titleBar) {
        return new ServiceMessageFragment().setTitle(title);
    }

    public static void logout() {
    }
}
