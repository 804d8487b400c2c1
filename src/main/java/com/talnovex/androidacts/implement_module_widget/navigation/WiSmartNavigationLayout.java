/*
 * Builds a tab bar from an inflated layout and keeps its tabs in step through an observer list.
 * During construction each WiTabItemView or WiCenterTabItemView found in the layout gets an equal
 * width, its child position as tag, the styled text colors, this class as click handler, and a
 * place in observers. Clicks, selections, model updates, states and events all go out by iterating
 * observers in registration order. currentIndex is the only shared state. A click notifies
 * observers, then the listener, and only then stores the new index.
 */
package com.talnovex.androidacts.implement_module_widget.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnovex.androidacts.implement_module_widget.R;
import com.talnovex.androidacts.implement_module_widget.navigation.model.WiTabModel;

import tab.OnTabItemClickListener;
import tab.TabEvent;
import tab.TabObserver;

import java.util.ArrayList;
import java.util.List;

public class WiSmartNavigationLayout extends LinearLayout implements View.OnClickListener{

    /**
     * Not read from wi_default_index, so it stays 0 until the first click or setCurrentSelected
     * call, even when another tab is drawn as selected.
     */
    public int currentIndex = 0;

    //观察者以集合的形式保存
    public List<TabObserver> observers = new ArrayList<>();

    /**
     * May stay null; onClick checks it before each callback.
     */
    public OnTabItemClickListener tabClickListener;

    public WiSmartNavigationLayout(Context context) {
        super(context);
        initAttributes(null, context);
    }

    public WiSmartNavigationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, context);
    }

    public final void initAttributes(AttributeSet attrs, Context context){
        //用转化的TypedArray来接收可以简化获取的过程
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wi_smartNavigationLayout);
        //获取自定义属性
        int colorNormal = typedArray.getColor(R.styleable.wi_smartNavigationLayout_wi_text_color_normal, ContextCompat.getColor(context, R.color.wi_color_666666));
        int colorSelected = typedArray.getColor(R.styleable.wi_smartNavigationLayout_wi_text_color_selected, ContextCompat.getColor(context, R.color.wi_color_333333));
        // When the attribute is absent, tab 0 starts selected; the value is matched against child
        // positions, not tab counts.
        int defaultIndex = typedArray.getInt(R.styleable.wi_smartNavigationLayout_wi_default_index, 0);
        //释放资源
        typedArray.recycle();

        //加载布局并取出放置tab的容器
        LinearLayout inflate = (LinearLayout) inflate(context, R.layout.wi_smart_navigation_layout, this);
        // Inflating with this as root attaches the layout and returns this, so child 0 is the
        // layout's top container, which must be a LinearLayout.
        ViewGroup root = (LinearLayout) inflate.getChildAt(0);

        // Any other child type is skipped, so tags follow raw child positions while observers
        // holds only tab views, packed in order.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WiTabItemView) {
                WiTabItemView childAt = (WiTabItemView) root.getChildAt(i);
                // Zero width plus weight 1 splits the bar evenly, e.g. four tabs each get a
                // quarter.
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                params.weight = 1;
                childAt.setLayoutParams(params);
                childAt.setTag(i);
                childAt.setTextColors(colorNormal, colorSelected);
                childAt.setOnClickListener(this);
                //只有默认index对应的项被选中
                childAt.setSelected(defaultIndex == i);
                addObserver(childAt);
            }else if (root.getChildAt(i) instanceof WiCenterTabItemView) {
                WiCenterTabItemView centerView = (WiCenterTabItemView) root.getChildAt(i);
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                params.weight = 1;
                centerView.setLayoutParams(params);
                centerView.setTag(i);
                centerView.setTextColors(colorNormal, colorSelected);
                centerView.setOnClickListener(this);
                //只有默认index对应的项被选中
                centerView.setSelected(defaultIndex == i);
                addObserver(centerView);
            }
        }
    }


    //设置字体颜色并通知观察者,只有一项时不设置颜色
    public void setTabTextColors(List<WiTabModel> tabs, int textColorNormal, int textColorSelected){
        // A null or empty list is ignored.
        if (tabs != null && tabs.size() > 0) {
            //如果只有一项,调用只有一项的形式
            if (tabs.size() == 1) {
                notifyTabModel(tabs.get(0));
            }else {
                for (WiTabModel tab : tabs) {
                    tab.setTextColorSelected(textColorSelected);
                    tab.setTextColorNormal(textColorNormal);
                    notifyTabModel(tab);
                }
            }
        }
    }


    /**
     * 用一个带index的View模拟点击
     */
    public void performTabClick(int index) {
        // Goes through the same path as a real tap, so the listener fires too, unlike
        // setCurrentSelected.
        View fakeTab = new View(getContext());
        fakeTab.setTag(index);
        onClick(fakeTab);
    }

    /**
     * 获得点击的index
     * 就通知
     */
    public final void notifyIndexChanged(int index){
        // Each observer receives the same index and decides for itself whether it is the selected
        // one.
        for (TabObserver observer : observers) {
            observer.update(index);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }


    public List<TabObserver> getObservers() {
        return observers;
    }

    /**
     * 设置可见性, INVISIBLE会被忽略
     */
    public void setTabVisibility(int index, int visibility) {
        if (visibility == View.INVISIBLE) {
            return;
        }else {
            // Here index is a position in observers, not a tag; an out-of-range index is ignored.
            if (observers != null  && observers.size() > index) {
                WiTabItemView wiTabItemView = (WiTabItemView) observers.get(index);
                wiTabItemView.setVisibility(visibility);
            }
        }
    }

    //1.更新参数
    public void updateTab(WiTabModel tab) {
       notifyTabModel(tab);
    }

    //2.加入观察者
    public final void addObserver(TabObserver observer){
        // contains compares with equals, so registering the same view twice has no effect.
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
    }

    public void updateTabs(List<WiTabModel> tabs) {
        if (tabs != null && tabs.size() > 0) {
            //如果只有一项,调用只有一项的形式
            if (tabs.size() == 1) {
                notifyTabModel(tabs.get(0));
            }else {
                for (WiTabModel tab : tabs) {
                    notifyTabModel(tab);
                }
            }
        }
    }

    /**
     * 批量更新和单项更新的时候
     */
    public final void notifyTabModel(WiTabModel tab){
        // Every observer receives every model; each must pick out the one meant for it.
        for (TabObserver observer : observers) {
            observer.onTabModelChanged(tab);
        }
    }


    @Override
    public void onClick(View v) {
        // The tag must be an Integer, as set during inflation or by performTabClick, or the
        // unboxing cast fails.
        final int index = (int) v.getTag();

        //更新表面
        notifyIndexChanged(index);


        //做下防护
        if (null != tabClickListener) {
            // The listener sees the old index before it is overwritten: from 0, tapping tag 2
            // gives (2, 0, false), and tapping 2 again gives (2, 2, true).
            tabClickListener.onTabItemClick(index, currentIndex, currentIndex == index);
        }

        //多一个变量,事件处理的需求
        //更新页码
        currentIndex = index;
    }

    public final void notifyTabEvent(int index, int radius, int color, TabEvent event) {
        for (TabObserver observer : observers) {
            observer.onTabEvent(index, radius, color, event);
        }
    }

    public void setTabState(int index, boolean touchable, int state) {
        notifyTabState(index, touchable, state);
    }

    //设置当前选中的项目
    public void setCurrentSelected(int index){
        //更新当前tab
        currentIndex = index;
        //通知观察者做对应的变化
        notifyIndexChanged(currentIndex);
    }
    //设定负责回调的界面
    public void setOnTabItemClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.tabClickListener = onTabItemClickListener;
    }

    /**
     * 将tab control notify to tabItemView
     * 告诉他们,我这边的状态更新了
     *
     * @param index index
     * @param touchable touchable
     * @param click_state click_state
     *
     */
    public final void notifyTabState(int index, boolean touchable, int click_state){
        // Only broadcasts the values; observers decide what touchable and the state code mean for
        // them.
        for (TabObserver observer : observers) {
            observer.onTabStateChanged(index, touchable, click_state);
        }
    }

    public WiSmartNavigationLayout dispatchTabEvent(int index, int radius, int color, TabEvent event) {
        // Any index or radius below zero is rejected here. Every color int is accepted, since
        // opaque colors are negative.
        if (index < 0 || radius < 0) {
            throw new IllegalArgumentException();
        }
        notifyTabEvent(index, radius, color, event);
        // Returning this lets several dispatches be chained.
        return this;
    }
}
