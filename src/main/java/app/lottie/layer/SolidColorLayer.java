/*
 * Draws a layer filled with one animated colour. The constructor passes the model's stroke cap,
 * join, miter, opacity, width and dash settings to the base layer, and registers a colour
 * animation with the host. Each draw sets the paint colour from that animation's current value,
 * plus an optional colour filter, before the base layer paints; a hidden layer paints nothing.
 * Value callbacks can override the colour or install a callback-driven colour filter.
 */
package app.lottie.layer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import keyframe.ColorKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ValueCallbackAnimation;
import layer.LayerHost;
import model.LayerModel;
import value.ValueCallback;

public class SolidColorLayer extends BaseLayer {
    public final LayerHost animations;
    public final String layerName;
    public final boolean hidden;
    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidColorLayer(LottieDrawable lottieDrawable, LayerHost animations,
                    LayerModel layerModel) {
        super(lottieDrawable, animations, layerModel.getCapType().toPaintCap(),
                layerModel.getJoinType().toPaintJoin(), layerModel.getMiterLimit(),
                layerModel.getOpacity(), layerModel.getWidth(), layerModel.getLineDashPattern(),
                layerModel.getDashOffset());
        this.animations = animations;
        layerName = layerModel.getName();
        hidden = layerModel.isHidden();

        colorAnimation = layerModel.getColor().createAnimation();
        // Registering this layer as update listener and adding the animation to the host is what
        // lets colour keyframes reach this layer between draws.
        colorAnimation.addUpdateListener(this);
        animations.addAnimation(colorAnimation);
    }

    @Override
    public String getName() {
        return layerName;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The cast requires the model's color to create a ColorKeyframeAnimation; any other
        // animation type throws ClassCastException here.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());
        // Only set when a COLOR_FILTER value callback has installed a filter animation.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is removed from the host first, so a replaced or
            // cleared callback no longer gets updates.
            if (colorFilterAnimation != null) {
                animations.removeAnimation(colorFilterAnimation);
            }
            // A null callback drops the filter animation; otherwise the callback is wrapped and
            // registered the same way as the colour animation.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation(callback);
                colorFilterAnimation.addUpdateListener(this);
                animations.addAnimation(colorFilterAnimation);
            }
        }
    }
}
