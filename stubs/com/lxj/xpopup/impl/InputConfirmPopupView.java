// A small replacement for XPopup's InputConfirmPopupView (com.lxj.xpopup 2.x), written for this project:
// a centred popup with a title, a message, an input field and cancel/confirm buttons built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, inputContent, hint;
    private final OnInputConfirmListener listener;
    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence inputContent,
                                 CharSequence hint, OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.inputContent = inputContent;
        this.hint = hint;
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        for (CharSequence text : new CharSequence[]{title, content}) {
            if (!TextUtils.isEmpty(text)) {
                TextView view = new TextView(context);
                view.setTextColor(Color.BLACK);
                view.setText(text);
                box.addView(view);
            }
        }
        editText = new EditText(context);
        editText.setText(inputContent);
        editText.setHint(hint);
        box.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            String text = editText.getText().toString();
            dismissWith(listener == null ? null : () -> listener.onConfirm(text));
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            editText.requestFocus();
        }
    }
}
