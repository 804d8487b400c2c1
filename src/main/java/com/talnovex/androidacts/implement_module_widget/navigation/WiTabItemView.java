package com.talnovex.androidacts.implement_module_widget.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talnovex.androidacts.implement_module_widget.navigation.model.WiTabModel;

import tab.TabEvent;
import tab.TabObserver;

/**
 * One bottom tab of WiSmartNavigationLayout: its title (the content description) coloured by the selection, and an
 * optional dot. The layout tags it with its index.
 */
public class WiTabItemView extends AppCompatTextView implements TabObserver {

    private int colorNormal;
    private int colorSelected;
    private int dotRadius;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WiTabItemView(Context context) {
        this(context, null);
    }

    public WiTabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getContentDescription() != null) setText(getContentDescription());
    }

    public void setTextColors(int normal, int selected) {
        colorNormal = normal;
        colorSelected = selected;
        setTextColor(isSelected() ? selected : normal);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? colorSelected : colorNormal);
    }

    private boolean isTab(int index) {
        return getTag() instanceof Integer && (Integer) getTag() == index;
    }

    @Override
    public void update(int index) {
        setSelected(isTab(index));
    }

    @Override
    public void onTabModelChanged(@NonNull WiTabModel tab) {
        if (!isTab(tab.getIndex())) return;
        if (tab.getText() != null) setText(tab.getText());
        setTextColors(tab.getTextColorNormal(), tab.getTextColorSelected());
    }

    @Override
    public void onTabStateChanged(int index, boolean touchable, int state) {
        if (isTab(index)) setEnabled(touchable);
    }

    @Override
    public void onTabEvent(int index, int radius, int color, @NonNull TabEvent event) {
        if (!isTab(index)) return;
        dotRadius = event == TabEvent.SHOW_DOT ? radius : 0;
        dotPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotRadius > 0) canvas.drawCircle(getWidth() * 0.75f, dotRadius * 2f, dotRadius, dotPaint);
    }
}
