// A small replacement for TitleBar (com.hjq.bar.TitleBar), written for this project: a bar with a back
// arrow on the left, a centred title and a right title, each reporting its clicks to an OnTitleBarListener.
// Of the library's layout attributes, app:title and app:rightTitle are read; the rest is set from code.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, pad);
        leftView.setText("\u2190");
        titleView = newText(Gravity.CENTER, pad);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightView = newText(Gravity.END | Gravity.CENTER_VERTICAL, pad);
        setMinimumHeight(pad * 4);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
        setTitle(layoutText(attrs, "title"));
        setRightTitle(layoutText(attrs, "rightTitle"));
    }

    /** A title with no text takes no room and no taps. */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    private CharSequence layoutText(AttributeSet attrs, String attr) {
        int id = getResources().getIdentifier(attr, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {id});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    private TextView newText(int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        show(titleView, title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        show(rightView, title);
        return this;
    }

    public TitleBar setRightTitleColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

}
