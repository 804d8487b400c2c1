/*
 * Supplies the starting values that IndicatorOptions copies into its fields: flags, colors, two
 * plain ints, and pixel sizes computed once at class initialization from dp amounts through
 * DisplayUtils.dp2px.
 */
package app.indicator;

import utils.DisplayUtils;

public class IndicatorDefaults {
    public static final boolean defaultVisible = true;
    public static final boolean defaultAttachToBanner = true;
    /**
     * The (int) cast truncates the float result, so a result of 13.75 is stored as 13.
     */
    public static final int defaultRadius = (int) DisplayUtils.dp2px(5.0F);
    public static final int defaultIndicatorSpace = (int) DisplayUtils.dp2px(3.0F);
    public static final int defaultNormalWidth = (int) DisplayUtils.dp2px(5.0F);
    public static final int defaultSelectedWidth = (int) DisplayUtils.dp2px(7.0F);
    public static final int defaultHeight = (int) DisplayUtils.dp2px(5.0F);
    public static final int defaultMargin = (int) DisplayUtils.dp2px(3.0F);

    // Normal color: translucent white
    public static final int defaultNormalColor = 0x88FFFFFF;
    // Selected color: translucent black
    public static final int defaultSelectedColor = 0x88000000;

    public static final int defaultDelay = 600;
    public static final int defaultAnimationDuration = 3000;
}
