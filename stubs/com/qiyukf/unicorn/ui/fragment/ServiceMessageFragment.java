// Stand-in for the Qiyu customer-service SDK's chat screen (a Fragment): it shows the consult title and no chat,
// since the IM service is not rebuilt here.
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
    private CharSequence title;

    public ServiceMessageFragment setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(title);
        return view;
    }
}
