/*
 * Turns a TextView into a countdown button that ticks once per second after startTiming and goes
 * back to its idle text when the time runs out. createTimer sets up a java.util.Timer whose task
 * only posts a message to TimerHandler. The handler updates the text on its own looper thread,
 * notifies the TimerTrigger, decrements remainingMillis, and calls resetToIdle when it reaches
 * zero. The run flag, timer, task and remaining time are shared by these methods, and cancelTimer
 * clears them. Clicks always reach this view's onClick, which forwards them to any listener set
 * from outside.
 */
package com.talnovex.androidacts.lib_biz.widget.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.talnovex.androidacts.lib_biz.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class LoginTimerButton extends AppCompatTextView implements View.OnClickListener {

    /**
     * 60000 ms gives 60 one-second ticks.
     */
    public long durationMillis = 60 * 1000;
    public String resendText = "重新发送";
    public String idleText = "点击获取验证码~";
    @ColorRes
    public int beforeTextColor = R.color.biz_aaaaa, afterTextColor = beforeTextColor;
    @DimenRes
    public int beforeTextSize = me.charity.core.R.dimen.sp_12, afterTextSize = beforeTextSize;
    public boolean underlineIdle = false;
    public boolean highlightTime = false;
    /**
     * Set to durationMillis by createTimer and lowered by 1000 on each handled tick.
     */
    public long remainingMillis;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * The handler is created with the view and binds to the looper of the thread that constructs
     * it.
     */
    public TimerHandler timerHandler = new TimerHandler(this);
    public TimerTrigger timerTrigger;
    /**
     * resetToIdle re-enables the view only when this is true; otherwise it stays disabled as
     * startTiming left it.
     */
    public boolean enabledWhenIdle = true;
    public OnClickListener clickListener;
    public boolean run = false;

    /**
     * Passing this goes through the overridden setOnClickListener to the real View listener.
     */
    public LoginTimerButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public LoginTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean isEnabledWhenIdle() {
        return enabledWhenIdle;
    }

    public LoginTimerButton setAfterTextSize(@DimenRes int afterTextSize) {
        this.afterTextSize = afterTextSize;
        return this;
    }

    public LoginTimerButton setBeforeTextSize(@DimenRes int beforeTextSize) {
        this.beforeTextSize = beforeTextSize;
        return this;
    }

    public LoginTimerButton setHighlightTime(boolean highlightTime) {
        this.highlightTime = highlightTime;
        return this;
    }

    public LoginTimerButton setUnderlineIdle(boolean underlineIdle) {
        this.underlineIdle = underlineIdle;
        return this;
    }

    /**
     * createTimer first cancels any countdown in progress. The view is disabled so clicks cannot
     * restart it, and delay 0 makes the first tick come at once. setPaintFlags replaces all flags,
     * which removes an idle underline.
     */
    public void startTiming() {
        createTimer();
        setText(new StringBuilder(remainingMillis / 1000 + resendText));
        setEnabled(false);
        setRun(true);
        setTextColor(getResources().getColor(afterTextColor));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(afterTextSize));
        setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        timer.schedule(timerTask, 0, 1000);
    }

    public LoginTimerButton setAfterTextColor(@ColorRes int afterTextColor) {
        this.afterTextColor = afterTextColor;
        return this;
    }

    public boolean isRunning() {
        return run;
    }

    public LoginTimerButton setResendText(String resendText) {
        this.resendText = resendText;
        return this;
    }

    public LoginTimerButton setIdleText(String idleText) {
        this.idleText = idleText;
        setText(idleText);
        return this;
    }

    public interface TimerTrigger {
        void onTick(long remainingMillis);
    }

    /**
     * Stops ticking and drops queued tick messages, but leaves the current text, colors and
     * disabled state as they are.
     */
    public void stopTiming() {
        cancelTimer();
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A fresh Timer is made every time because a cancelled java.util.Timer cannot schedule again;
     * the task only posts a message, so text changes happen on the handler's thread.
     */
    public final void createTimer() {
        cancelTimer();
        remainingMillis = durationMillis;
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.sendEmptyMessage(1);
            }
        };
    }

    public LoginTimerButton setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    /**
     * Null checks make repeated calls harmless, and clearing the fields lets createTimer start
     * over.
     */
    public void cancelTimer() {
        setRun(false);
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Holding the button only weakly means queued messages do not keep a detached view reachable.
     */
    public static class TimerHandler extends Handler {

        public WeakReference<LoginTimerButton> buttonRef;

        public TimerHandler(LoginTimerButton loginTimerButton) {
            this.buttonRef = new WeakReference<>(loginTimerButton);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginTimerButton loginTimerButton = buttonRef.get();

            // The trigger sees the value before decrementing: from 60000, the first tick reports
            // 60000 and the last reports 1000.
            if (loginTimerButton.timerTrigger != null) {
                loginTimerButton.timerTrigger.onTick(loginTimerButton.remainingMillis);
            }

            StringBuilder buttonText = new StringBuilder(loginTimerButton.resendText + " " + loginTimerButton.remainingMillis / 1000 + " 秒");
            if (loginTimerButton.highlightTime) {
                // The text ends with a space and one character, so length - 2 is just past the
                // digits; subtracting the digit count gives their start, and for 45 seconds the
                // blue span covers exactly "45".
                int highlightPos = buttonText.length() - 2 - String.valueOf(loginTimerButton.remainingMillis / 1000).length();
                SpannableString spannableStr = new SpannableString(buttonText);
                spannableStr.setSpan(new ForegroundColorSpan(Color.BLUE), highlightPos, buttonText.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                loginTimerButton.setText(spannableStr);
            } else {
                loginTimerButton.setText(buttonText);
            }

            loginTimerButton.remainingMillis -= 1000;
            // On the tick that shows 1 second the value reaches 0, and resetToIdle runs in the
            // same call, replacing that text.
            if (loginTimerButton.remainingMillis <= 0) {
                loginTimerButton.resetToIdle();
            }
        }
    }

    /**
     * Only stored; it takes effect at the next resetToIdle.
     */
    public void setEnableState(boolean enableState) {
        this.enabledWhenIdle = enableState;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Dropping queued ticks and stopping the timer means no text updates reach a view that has
     * left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        cancelTimer();
    }

    public LoginTimerButton setBeforeTextColor(@ColorRes int beforeTextColor) {
        this.beforeTextColor = beforeTextColor;
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only the view itself becomes the real listener; any other listener, including null, is
        // stored and called from onClick, so the button's own registration is never replaced.
        if (l instanceof LoginTimerButton) {
            super.setOnClickListener(l);
        } else {
            this.clickListener = l;
        }
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public void setTimerTrigger(TimerTrigger timerTrigger) {
        this.timerTrigger = timerTrigger;
    }

    /**
     * Underline is added only when underlineIdle is true; otherwise the paint flags stay as
     * startTiming set them.
     */
    public void resetToIdle() {
        setText(idleText);
        cancelTimer();
        setTextColor(getResources().getColor(beforeTextColor));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(beforeTextSize));
        if (underlineIdle) {
            setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (isEnabledWhenIdle()) {
            setEnabled(true);
        }
    }
}
