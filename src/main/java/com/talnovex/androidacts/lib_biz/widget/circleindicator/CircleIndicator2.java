/*
 * Shows one small child View per page as a dot row, styling the selected dot and the rest with
 * separate drawables and optional tints and animating selection changes. Construction reads styled
 * attributes into a config, and applyConfig turns that config into pixel sizes, four animators,
 * drawables, orientation and gravity. createIndicators depends on that setup because it uses the
 * instant animators. createIndicators builds or trims the dots and snaps each one to its final
 * look, and selectIndicator later animates the old dot out and the new one in. mCurrentPosition is
 * the shared record of which dot is selected, and setViewPager feeds ViewPager2 page selections
 * into selectIndicator.
 */
package com.talnovex.androidacts.lib_biz.widget.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovex.androidacts.lib_biz.R;

public class CircleIndicator2 extends LinearLayout {

    /**
     * Size in dp used for width, height and margin whenever the attribute is absent or negative;
     * applyConfig converts it to pixels.
     */
    public static final int DEFAULT_INDICATOR_WIDTH = 5;

    /**
     * -1 means not yet configured; applyConfig always overwrites these with pixel values.
     */
    public int mIndicatorWidth = -1;
    public int mIndicatorHeight = -1;
    public int mIndicatorMargin = -1;
    public int mSelectedResId;
    public int mUnselectedResId;
    @Nullable
    public OnIndicatorCreatedListener mIndicatorCreatedListener;

    /**
     * The in and out animators play visible transitions in selectIndicator, while the two instant
     * copies below have zero duration and are used by createIndicators to jump straight to end
     * values.
     */
    public Animator mSelectedAnimatorIn;
    public Animator mUnselectedAnimatorOut;
    public Animator mSelectedAnimatorInstant, mUnselectedAnimatorInstant;

    /**
     * A null tint means the drawable resource is applied as-is, without wrapping.
     */
    @Nullable
    public ColorStateList mIndicatorTint;
    @Nullable
    public ColorStateList mUnselectedTint;
    /**
     * -1 means no dot is selected, so refreshIndicators styles every dot as unselected and
     * selectIndicator skips the out animation.
     */
    public int mCurrentPosition = -1;

    public CircleIndicator2(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The config must be applied before the edit-mode preview, since createIndicators calls
     * methods on the animators that applyConfig creates.
     */
    public final void init(Context context, AttributeSet attrs) {
        applyConfig(readAttributes(context, attrs));

        if (isInEditMode()) {
            createIndicators(3, 1);
        }
    }

    /**
     * When an attribute is missing, sizes, orientation and gravity come back as -1, which
     * applyConfig treats as unset, and the animator and drawable fall back to the library
     * resources.
     */
    public final CircleIndicatorConfig.IndicatorConfig readAttributes(Context context, AttributeSet attributeSet) {
        CircleIndicatorConfig.IndicatorConfig indicatorConfig = new CircleIndicatorConfig.IndicatorConfig();

        if (attributeSet == null) {
            return indicatorConfig;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseCircleIndicator);
        indicatorConfig.width = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
        indicatorConfig.height = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
        indicatorConfig.margin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

        indicatorConfig.animator = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.animator.biz_scale_with_alpha);
        indicatorConfig.animatorReverse = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        indicatorConfig.drawable = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.biz_white_radius);
        // Defaulting to the selected drawable means setting only one drawable gives both states
        // the same shape.
        indicatorConfig.drawableUnselected = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, indicatorConfig.drawable);

        indicatorConfig.orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
        indicatorConfig.gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);

        // Every value is read before recycling, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        return indicatorConfig;
    }

    public void applyConfig(CircleIndicatorConfig.IndicatorConfig indicatorConfig) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 5dp gives 7.5
        // + 0.5 = 8 px.
        int defaultIndicatorWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_INDICATOR_WIDTH, metrics) + 0.5f);

        // Only negative values fall back to the default, so an explicit 0 is kept as a zero size.
        mIndicatorWidth = indicatorConfig.width < 0 ? defaultIndicatorWidth : indicatorConfig.width;
        mIndicatorHeight = indicatorConfig.height < 0 ? defaultIndicatorWidth : indicatorConfig.height;
        mIndicatorMargin = indicatorConfig.margin < 0 ? defaultIndicatorWidth : indicatorConfig.margin;

        mSelectedAnimatorIn = createInAnimator(indicatorConfig);
        // Each call inflates a separate Animator, so the instant copy can be retargeted and zeroed
        // without touching the animated one; duration 0 makes start followed by end apply the
        // final values at once.
        mSelectedAnimatorInstant = createInAnimator(indicatorConfig);
        mSelectedAnimatorInstant.setDuration(0);

        mUnselectedAnimatorOut = createOutAnimator(indicatorConfig);
        mUnselectedAnimatorInstant = createOutAnimator(indicatorConfig);
        mUnselectedAnimatorInstant.setDuration(0);

        mSelectedResId = indicatorConfig.drawable == 0 ? R.drawable.biz_white_radius : indicatorConfig.drawable;
        mUnselectedResId = indicatorConfig.drawableUnselected == 0 ? indicatorConfig.drawable : indicatorConfig.drawableUnselected;

        // Only orientation value 1 gives VERTICAL, so -1 and any other value give HORIZONTAL; a
        // negative gravity gives CENTER.
        setOrientation(indicatorConfig.orientation == 1 ? VERTICAL : HORIZONTAL);
        setGravity(indicatorConfig.gravity < 0 ? Gravity.CENTER : indicatorConfig.gravity);
    }

    public Animator createInAnimator(CircleIndicatorConfig.IndicatorConfig indicatorConfig) {
        return AnimatorInflater.loadAnimator(getContext(), indicatorConfig.animator);
    }

    /**
     * Without a reverse resource, the same animator is inflated with ReverseInterpolator, so it
     * plays the in animation backwards.
     */
    public Animator createOutAnimator(CircleIndicatorConfig.IndicatorConfig indicatorConfig) {
        Animator animator;
        if (indicatorConfig.animatorReverse == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), indicatorConfig.animator);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), indicatorConfig.animatorReverse);
        }
        return animator;
    }

    public void setIndicatorColors(@ColorInt int indicatorTint, @ColorInt int unselectedTint) {
        mIndicatorTint = ColorStateList.valueOf(indicatorTint);
        mUnselectedTint = ColorStateList.valueOf(unselectedTint);
        refreshIndicators();
    }

    public void setIndicatorColor(@ColorInt int indicatorTint) {
        setIndicatorColors(indicatorTint, indicatorTint);
    }

    public void setIndicatorDrawables(@DrawableRes int drawableSelected, @DrawableRes int drawableUnselected) {
        mSelectedResId = drawableSelected;
        mUnselectedResId = drawableUnselected;
        refreshIndicators();
    }

    public void setIndicatorDrawable(@DrawableRes int drawable) {
        setIndicatorDrawables(drawable, drawable);
    }

    /**
     * Set an extra listener to the created indicators
     */
    public void setIndicatorCreatedListener(@Nullable OnIndicatorCreatedListener onIndicatorCreatedListener) {
        mIndicatorCreatedListener = onIndicatorCreatedListener;
    }

    /**
     * The drawable is mutated before tinting so the tint stays on this copy instead of on state
     * shared with other users of the same resource.
     */
    public final void applyIndicatorStyle(View indicatorView, @DrawableRes int drawable, @Nullable ColorStateList tint) {
        if (tint != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), drawable).mutate());
            DrawableCompat.setTintList(wrappedDrawable, tint);
            ViewCompat.setBackground(indicatorView, wrappedDrawable);
        } else {
            indicatorView.setBackgroundResource(drawable);
        }
    }

    /**
     * Existing child views are reused: a lower count trims from the end, for example 5 children
     * and count 3 calls removeViews(3, 2), and count 0 removes them all.
     */
    public void createIndicators(int count, int selectedPosition) {
        if (mSelectedAnimatorInstant.isRunning()) {
            mSelectedAnimatorInstant.end();
            mSelectedAnimatorInstant.cancel();
        }
        if (mUnselectedAnimatorInstant.isRunning()) {
            mUnselectedAnimatorInstant.end();
            mUnselectedAnimatorInstant.cancel();
        }

        int childCount = getChildCount();
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            int addCount = count - childCount;
            int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                addIndicatorView(orientation);
            }
        }

        // Every dot, reused or new, is restyled, snapped by the zero-duration animator, and passed
        // to the listener with its index.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (selectedPosition == i) {
                applyIndicatorStyle(view, mSelectedResId, mIndicatorTint);
                mSelectedAnimatorInstant.setTarget(view);
                mSelectedAnimatorInstant.start();
                mSelectedAnimatorInstant.end();
            } else {
                applyIndicatorStyle(view, mUnselectedResId, mUnselectedTint);
                mUnselectedAnimatorInstant.setTarget(view);
                mUnselectedAnimatorInstant.start();
                mUnselectedAnimatorInstant.end();
            }

            if (mIndicatorCreatedListener != null) {
                mIndicatorCreatedListener.onIndicatorCreated(view, i);
            }
        }

        // The position is recorded even if it is outside 0..count-1, in which case no dot got the
        // selected style.
        mCurrentPosition = selectedPosition;
    }

    /**
     * The margin is added on both sides along the layout axis: horizontally, width 10 and margin
     * 10 make each dot take 30 px.
     */
    public void addIndicatorView(int orientation) {
        View indicator = new View(getContext());
        LayoutParams params = generateDefaultLayoutParams();

        params.width = mIndicatorWidth;
        params.height = mIndicatorHeight;

        if (orientation == HORIZONTAL) {
            params.leftMargin = mIndicatorMargin;
            params.rightMargin = mIndicatorMargin;
        } else {
            params.topMargin = mIndicatorMargin;
            params.bottomMargin = mIndicatorMargin;
        }

        addView(indicator, params);
    }

    /**
     * Reapplies drawables and tints without animation, so setters take effect on existing dots;
     * dots are neither added nor removed.
     */
    public void refreshIndicators() {
        // No indicators
        int count = getChildCount();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View indicatorView = getChildAt(i);
            if (i == mCurrentPosition) {
                applyIndicatorStyle(indicatorView, mSelectedResId, mIndicatorTint);
            } else {
                applyIndicatorStyle(indicatorView, mUnselectedResId, mUnselectedTint);
            }
        }
    }

    /**
     * Ending any running animators first jumps them to their final values, so retargeting them
     * cannot leave a dot halfway through.
     */
    public void selectIndicator(int position) {
        // No update
        if (mCurrentPosition == position) {
            return;
        }

        if (mUnselectedAnimatorOut.isRunning()) {
            mUnselectedAnimatorOut.end();
            mUnselectedAnimatorOut.cancel();
        }

        if (mSelectedAnimatorIn.isRunning()) {
            mSelectedAnimatorIn.end();
            mSelectedAnimatorIn.cancel();
        }

        View currentIndicator;
        // getChildAt returns null for an index out of range, so a stale or out-of-range position
        // simply skips that dot.
        if (mCurrentPosition >= 0 && (currentIndicator = getChildAt(mCurrentPosition)) != null) {
            applyIndicatorStyle(currentIndicator, mUnselectedResId, mUnselectedTint);
            mUnselectedAnimatorOut.setTarget(currentIndicator);
            mUnselectedAnimatorOut.start();
        }

        View selectedIndicator;
        if ((selectedIndicator = getChildAt(position)) != null) {
            applyIndicatorStyle(selectedIndicator, mSelectedResId, mIndicatorTint);
            mSelectedAnimatorIn.setTarget(selectedIndicator);
            mSelectedAnimatorIn.start();
        }

        // The new position is stored even if no view exists there, so the next call treats it as
        // the current selection.
        mCurrentPosition = position;
    }

    @Nullable
    private ViewPager2 mViewPager;

    /**
     * Only page selection is forwarded, so dots change when a page settles as selected, not while
     * scrolling.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    selectIndicator(position);
                }
            };

    /**
     * One dot per page of the pager's adapter as it is now, the current page selected; later page
     * changes move the selection.
     */
    public void setViewPager(@Nullable ViewPager2 viewPager) {
        // Unregistering first stops a previously attached pager from driving this indicator.
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mViewPager = viewPager;
        // A null pager or one without an adapter is stored but builds no dots and registers no
        // callback, so existing dots stay as they are.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        mCurrentPosition = -1;
        createIndicators(viewPager.getAdapter().getItemCount(), viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    public interface OnIndicatorCreatedListener {
        void onIndicatorCreated(View view, int position);
    }

    /**
     * Maps progress t to |1 - t|, so 0 becomes 1, 0.25 becomes 0.75 and 1 becomes 0, which runs an
     * animator backwards.
     */
    public static class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }

    }

}
