/*
 * Static helpers for common view tasks: clipboard copy, soft keyboard, drawable tinting, temporary
 * disabling, larger touch targets, ellipsis decisions, media volume, image scale type and
 * substring extraction. The touch-area and ellipsis helpers defer their work with view.post or a
 * one-shot pre-draw listener, so they read sizes after layout. isFastDoubleClick keeps its state
 * in the static lastClickTime, so all its callers share one debounce window.
 */
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * <function description="视图工具类">
 */
public class ViewUtils {
    public static final int DEBOUNCE_MILLIS = 1000;
    /**
     * Time of the last accepted click in epoch milliseconds. It starts at 0, so the first check
     * always passes.
     */
    public static long lastClickTime;

    public static void enableView(final View v) {
        v.setEnabled(true);
    }

    public static void copyToClipboard(CharSequence text){
        // Uses the application context from Utils.getApp, so no Activity is needed. The clip is
        // labelled "text".
        ClipboardManager myClipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", text);
        //将ClipData内容放到系统剪贴板里。
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(final EditText editText){
        // The field is made focusable and given focus first, because the input method shows the
        // keyboard for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm =(InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
    }

    /**
     * Returns true when fewer than time milliseconds have passed since the last accepted click. A
     * rejected click does not move lastClickTime. For example, with time 1000 and a click accepted
     * at t, a click at t+600 returns true, and one at t+1100 returns false and becomes the new
     * reference.
     */
    public static boolean isFastDoubleClick(int time) {
        long time2 = System.currentTimeMillis();
        long timeD = time2 - lastClickTime;
        if (timeD >= time) {
            lastClickTime = time2;
            return false;
        }
        return true;
    }

    /**
     * 给一个 Drawable 着色
     *
     * @param drawable 要添加颜色的图片
     * @param color    颜色
     */
    public static Drawable getTintedDrawable(Context context, final int drawable, final int color) {
        // drawable and color are both resource ids resolved through ContextCompat. color is not an
        // ARGB value.
        final Drawable tintedDrawable = ContextCompat.getDrawable(context, drawable);
        return tintDrawable(tintedDrawable, ContextCompat.getColor(context, color));
    }

    /**
     * 给 Drawable 着色
     *
     * @param drawable 要添加颜色的图片
     * @param color    颜色
     */
    public static Drawable tintDrawable(Drawable drawable, final int color) {
        // mutate gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();

        DrawableCompat.setTint(drawable, color);

        return drawable;
    }

    /**
     * Disable the view and enable it again after the given amount of time
     */
    public static void disableViewTemporarily(final View view, long ms) {
        view.setEnabled(false);

        // Re-enabling is posted to the view's message queue to run after ms milliseconds.
        view.postDelayed(() -> enableView(view), ms);
    }

    /**
     * Gets the char following the position where {@code subString} starts inside {@code str}
     *
     * @return the character right after the start index of {@code subString},
     * or {@code null} if {@code str} does not contain {@code subString} or
     * that start index is the last position inside {@code str}.
     */
    public static String getCharAfter(String str, String subString) {
        // Takes the character one past the start of the first match, which is the match's second
        // character when subString is longer than one. For example, "abcd" and "bc" give index 1
        // and return "c".
        int index = str.indexOf(subString);

        // The second test keeps index + 1 inside the string. For example, "ab" with "b" gives
        // index 1, which equals length - 1, so the result is null.
        if (index == -1 || index >= str.length() - 1) {
            return null;
        } else {
            return String.valueOf(str.charAt(index + 1));
        }
    }

    /**
     * 当所有布局绘制好后回调，用于在绘制前做出处理
     *
     * @param binding          视图控件
     * @param text             显示的文字
     * @param lastRequestPage  最大行数
     * @param lastVisiblePosition 多出的显示内容
     */
    public static void setEllipsizeOnPreDraw(TextView binding, final String text,final int lastRequestPage,final View lastVisiblePosition) {
        if (binding == null){
            return;
        }
        // The decision runs in a pre-draw listener because width and line count are valid only
        // after layout. The listener removes itself after its first call.
        binding.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int width = binding.getWidth();
                        int lineCount = binding.getLineCount();
                        float s = binding.getPaint().measureText(text);
                        // Ellipsizes when there are more lines than lastRequestPage, or exactly
                        // that many but the text's single-line width exceeds width times
                        // lineCount. For example, a limit of 2 with 2 lines, width 300 and text
                        // measuring 650 px ellipsizes, since 650 > 600.
                        if (lineCount>=lastRequestPage && (lineCount!=lastRequestPage || !(s<=width*lineCount))){
                            binding.setEllipsize(TextUtils.TruncateAt.END);
                            lastVisiblePosition.setVisibility(View.VISIBLE);
                        } else {
                            binding.setEllipsize(null);
                            lastVisiblePosition.setVisibility(View.GONE);
                        }
                        binding.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
    }

    /**
     * 静音设备
     */
    public static void mute(Context context) {
        if (context == null) {
            return;
        }
        // Only STREAM_MUSIC is set to 0. Other streams keep their volume.
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 超过一定长度截断
     */
    public static String truncate(String value,int length) {
        // Keeps the first length characters and appends three dots, so the result is length + 3
        // long. For example, "abcdef" with 4 gives "abcd...". A negative length throws from
        // substring.
        final String omission = "...";
        if (value.length() > length){
            return value.substring(0, length) + omission;
        }
        return value;
    }

    /**
     * 获取设备当前音量
     */
    public static int getVolume(Context context) {
        if (context == null) {
            // A null context gives 0, the same value as a muted stream.
            return 0;
        }
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置设备的音量为最大音量的一半
     */
    public static void setVolumeHalf(Context context) {
        if (context == null) {
            return;
        }
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer division rounds down, so a maximum of 15 gives 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1*streamMaxVolume/2,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 获取字符串之间的字符，含起始点之间的字符，去除起始点的字符。
     * @param input 原字符串
     * @param startPoint 起始字符 #
     * @param endPoint 结束字符 !
     */
    public static String substringBetween(String input, String startPoint, String endPoint) {
        final int startIndex = input.indexOf(startPoint);
        if (startIndex == -1) {
            return null;
        }

        // The end marker is searched only after the start marker. For example, "!a#xy!b" with "#"
        // and "!" gives "xy". Either marker missing gives null.
        final int endIndex = input.indexOf(endPoint, startIndex + startPoint.length());
        if (endIndex == -1) {
            return null;
        }

        return input.substring(startIndex + startPoint.length(), endIndex);
    }


    /**
     * 扩展按钮点击区域比例	touchDelegate
     *
     * @param increasedArea 额外增加的区域
     */
    public static void expandTouchArea(final View view, final int increasedArea) {
        // Posting defers reading the hit rect until after layout. increasedArea is in dp and added
        // to all four sides. The delegate is set on the parent, replacing any delegate the parent
        // already holds, since a View keeps a single TouchDelegate.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= SizeUtils.dp2px(increasedArea);
                bounds.right += SizeUtils.dp2px(increasedArea);
                bounds.top -= SizeUtils.dp2px(increasedArea);
                bounds.bottom += SizeUtils.dp2px(increasedArea);
                ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /**
     * 扩展按钮点击区域（右侧比较多）
     */
    public static void expandTouchAreaDefault(final View view) {
        // Uses the same scheme as expandTouchArea with fixed margins of 20 dp left, 30 dp right,
        // and 10 dp top and bottom.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= SizeUtils.dp2px(20.0F);
                bounds.right += SizeUtils.dp2px(30.0F);
                bounds.top -= SizeUtils.dp2px(10.0F);
                bounds.bottom += SizeUtils.dp2px(10.0F);
                ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /**
     * 检测 event 点击事件是否在EditText区域外面
     * 使用方法：
     * View v = getCurrentFocus();
     * 			if (isOutsideEditText(v,event)) {
     * 				if (v != null) {
     * 					InputMethodManager imm = (InputMethodManager) v
     * 							.getContext().getSystemService(
     * 									Context.INPUT_METHOD_SERVICE);
     *                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
     *                }
     * 			}
     */
    public static boolean isOutsideEditText(View mView, MotionEvent event) {
        // The instanceof test already excludes null. Bounds come from the view's position in its
        // window; the horizontal test uses getRawX and the vertical test uses getY. Points exactly
        // on an edge count as outside.
        if (mView != null && (mView instanceof EditText)) {
            int location[] = { 0, 0 };
            mView.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top
                    + mView.getHeight(), right = left + mView.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 扩展按钮点击区域
     */
    public static void expandTouchAreaLarge(final View view) {
        // Uses the same scheme as expandTouchArea with 50 dp on every side.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= SizeUtils.dp2px(50.0F);
                bounds.right += SizeUtils.dp2px(50.0F);
                bounds.top -= SizeUtils.dp2px(50.0F);
                bounds.bottom += SizeUtils.dp2px(50.0F);
                ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /**
     * 根据屏宽高确定是否缩放
     */
    public static void setImageScaleType(@NonNull Drawable drawable, ImageView imageView) {
        // Only drawables taller than they are wide reach the inner test. These get CENTER_CROP
        // when their height-to-width ratio exceeds the screen's width-to-height ratio, and
        // otherwise their scale type is left unchanged. For example, 100x300 on a 1080x1920 screen
        // gives 3 / 0.5625 > 1, so it crops. Zero sizes or non-portrait drawables get FIT_CENTER.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        if (screenWidth != 0 && screenHeight != 0 && 0 != drawableWidth && drawableWidth < drawable.getIntrinsicHeight()){
            if ((drawable.getIntrinsicHeight()*1F / drawableWidth) / (screenWidth*1F / screenHeight) > 1) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

}
