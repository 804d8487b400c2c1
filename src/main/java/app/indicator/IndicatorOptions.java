/*
 * Holds one indicator's appearance settings as public fields that start from IndicatorDefaults
 * when an instance is created. Setters store values unchecked and return this so calls chain, for
 * example new IndicatorOptions().setRadius(4).setHeight(6), and getters read the same fields. The
 * margins object is created lazily by getMargins, and the nested Alignment annotation names the
 * int codes accepted by setGravity.
 */
package app.indicator;

import static app.indicator.IndicatorDefaults.defaultAttachToBanner;
import static app.indicator.IndicatorDefaults.defaultHeight;
import static app.indicator.IndicatorDefaults.defaultIndicatorSpace;
import static app.indicator.IndicatorDefaults.defaultMargin;
import static app.indicator.IndicatorDefaults.defaultNormalColor;
import static app.indicator.IndicatorDefaults.defaultNormalWidth;
import static app.indicator.IndicatorDefaults.defaultRadius;
import static app.indicator.IndicatorDefaults.defaultSelectedColor;
import static app.indicator.IndicatorDefaults.defaultSelectedWidth;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Indicator options
 */
public class IndicatorOptions {

    /**
     * Left
     */
    public int gravity = Alignment.startAlignment;

    /**
     * Spacing between indicators
     */
    public int indicatorSpace = defaultRadius;

    public int normalWidth = defaultNormalWidth;
    public int selectedWidth = defaultSelectedWidth;

    /**
     * Colors are packed ARGB ints; the default normal color 0x88FFFFFF has alpha 0x88, which is
     * 136 of 255.
     */
    @ColorInt
    public int normalColor = defaultNormalColor;
    @ColorInt
    public int selectedColor = defaultSelectedColor;

    /**
     * Radius
     */
    public int radius = defaultIndicatorSpace;

    /**
     * Height
     */
    public int height = defaultMargin;

    public boolean attachToBanner = defaultAttachToBanner;

    /**
     * Stays 0 until setIndicatorSize is called; nothing here checks it against currentPosition.
     */
    public int indicatorSize;

    public int currentPosition;

    /**
     * Null until setMargins or getMargins runs, so code reading this field directly must handle
     * null.
     */
    public IndicatorOptions.Margins margins;

    public int getNormalWidth() {
        return normalWidth;
    }

    public boolean isAttachToBanner() {
        return attachToBanner;
    }

    public IndicatorOptions setSelectedColor(@ColorInt int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public IndicatorOptions setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }


    public int getHeight() {
        return height;
    }


    public IndicatorOptions setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
        return this;
    }

    public IndicatorOptions setIndicatorSpace(int indicatorSpace) {
        this.indicatorSpace = indicatorSpace;
        return this;
    }

    public IndicatorOptions setMargins(IndicatorOptions.Margins margins) {
        this.margins = margins;
        return this;
    }

    public IndicatorOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorOptions setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public int getRadius() {
        return radius;
    }

    public IndicatorOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    public IndicatorOptions setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        return this;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    /**
     * The annotation is only checked by source tools; at runtime any int is stored.
     */
    public IndicatorOptions setGravity(@IndicatorOptions.Alignment int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Creates a default Margins on first call, then returns the stored instance itself, so
     * changing its fields changes these options.
     */
    public Margins getMargins() {
        if (margins == null) {
            setMargins(new Margins());
        }
        return margins;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public IndicatorOptions setAttachToBanner(boolean attachToBanner) {
        this.attachToBanner = attachToBanner;
        return this;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public IndicatorOptions setNormalWidth(int normalWidth) {
        this.normalWidth = normalWidth;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Mutable holder for four side offsets with public fields and no validation; negative values
     * are kept as given.
     */
    public static class Margins {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Margins() {
            this(defaultHeight);
        }

        /**
         * Applies one value to every side, so new Margins(8) yields left, top, right and bottom
         * all 8.
         */
        public Margins(int margin) {
            this(margin, margin, margin, margin);
        }

        public Margins(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * SOURCE retention drops the annotation after compilation, so it only guides compile-time
     * checks. The codes are not in declaration order: centerAlignment is 0, startAlignment 1 and
     * endAlignment 2, and the gravity field starts at startAlignment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
        int startAlignment = 1;
        int endAlignment = 2;
        int centerAlignment = 0;
    }
}
