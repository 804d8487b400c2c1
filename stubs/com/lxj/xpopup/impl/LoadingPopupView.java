// A small replacement for XPopup's LoadingPopupView (com.lxj.xpopup 2.x), written for this project:
// a centred loading popup. With a bind layout its title goes into the view with id "tv_title" (else the
// first TextView); without one it builds a spinner and a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    private final int bindLayoutId;
    private CharSequence title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        if (bindLayoutId != 0) {
            return super.onCreateImplView(parent);
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        box.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.BLACK);
        box.addView(text);
        return box;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        applyTitle();
    }

    private void applyTitle() {
        TextView view = findTitleView(getPopupImplView());
        if (view != null) {
            view.setText(title);
            view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    private TextView findTitleView(View root) {
        int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        View byId = id == 0 ? null : root.findViewById(id);
        return byId instanceof TextView ? (TextView) byId : firstTextView(root);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
