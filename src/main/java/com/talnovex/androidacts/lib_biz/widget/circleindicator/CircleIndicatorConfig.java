package com.talnovex.androidacts.lib_biz.widget.circleindicator;

import com.talnovex.androidacts.lib_biz.R;

/**
 * The look of a CircleIndicator2, read from its XML attributes: dot size and spacing (-1 = the 5dp default), the
 * select animators, the dot drawables and the row's orientation and gravity (-1 = horizontal, centred).
 */
public final class CircleIndicatorConfig {

    public static final class IndicatorConfig {
        public int width = -1;
        public int height = -1;
        public int margin = -1;
        public int animator = R.animator.biz_scale_with_alpha;
        public int animatorReverse = 0;
        public int drawable = R.drawable.biz_white_radius;
        public int drawableUnselected = 0;
        public int orientation = -1;
        public int gravity = -1;
    }

    private CircleIndicatorConfig() {
    }
}
