// Stand-in for the Qiyu customer-service SDK's chat screen (a Fragment); Unicorn never creates one here.
package com.qiyukf.unicorn.ui.fragment;

import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
}
