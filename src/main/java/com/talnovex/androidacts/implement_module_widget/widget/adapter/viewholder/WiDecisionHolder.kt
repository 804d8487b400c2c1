/*
 * Binds one decision item to its edit info and drives a tap-started countdown and option pulse on
 * that item. A tap on hasLoaded starts a two-minute timer that puts the title back when it ends,
 * and starts resetAndAnimate. resetAndAnimate begins a chain of playScaleAnimation steps, each
 * started from the previous step's end listener, and the shared index tracks which option is
 * showing. Lifecycle events stop that chain, and a later start resumes it through pulsePaused. The
 * update overrides pass position, info and chosen bound views to imageLoader or itemStyle.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDecisionTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import imageload.ImageRequest
import app.viewbinding.ViewBindings
import app.route.setVisible
import app.widget3.WidgetLayout

class WiDecisionHolder(view: View, context: Context) : WiUpBaseHolder<WiEditUpInfo?>(view, context), View.OnClickListener {
    private var binding: WiItemDecisionTabBinding? = null
    /**
     * Holds the last non-null value from bindEditInfo, or any value from updateSelectOption,
     * including null. The pulse reads it live, while the timer keeps the value it had at the
     * click.
     */
    private var editInfo: WiEditUpInfo? = null
    override fun initViews() {
        // Until this runs, binding is null and every binding?. call in the holder does nothing.
        binding = ViewBindings.bind(itemView, WiItemDecisionTabBinding::class.java)
        binding?.hasLoaded?.setOnClickListener(this)
        // Only positions 108, 109 and 110 resize the card image; at any other position it keeps
        // the size from its layout.
        when (position) {
            108 -> {
                binding?.cardImage?.layoutParams?.width = WidgetLayout.WidgetSizes.instance.size138a
                binding?.cardImage?.layoutParams?.height = WidgetLayout.WidgetSizes.instance.size138b
            }

            109 -> {
                binding?.cardImage?.layoutParams?.width = WidgetLayout.WidgetSizes.instance.size295
                binding?.cardImage?.layoutParams?.height = WidgetLayout.WidgetSizes.instance.size138c
            }

            110 -> {
                binding?.cardImage?.layoutParams?.width = WidgetLayout.WidgetSizes.instance.size191
                binding?.cardImage?.layoutParams?.height = WidgetLayout.WidgetSizes.instance.size200
            }
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // Null info is ignored, so editInfo keeps its earlier value.
        if (info == null) {
            return
        }
        editInfo = info
        if (binding != null) {
            imageLoader.bindItem(position, info, binding)
        }
    }

    override fun isTrackedForLifecycle(): Boolean = true

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding?.hasLoaded) {
            // Cancelling the old timer keeps a tap from leaving two timers that would both restore
            // the title.
            countDownTimer?.cancel()
            // The timer is built on every click and keeps the text view and edit info bound at
            // that click.
            countDownTimer = CountdownTextTimer(binding?.lastPageReached, editInfo, 120 * 1000L, 1000)
            countDownTimer?.cancel()
            countDownTimer?.start()
            resetAndAnimate()
        }
    }

    private var countDownTimer: CountdownTextTimer? = null
    /**
     * Position in optionList of the option the pulse is showing.
     */
    private var index = 0

    private var animatorSet: AnimatorSet? = null
    /**
     * Set only when ON_STOP cancels a pulse that was running; ON_START reads it to decide whether
     * to resume.
     */
    private var pulsePaused = false
    private fun resetAndAnimate() {
        // Cancelling makes the old step's listener mark itself cancelled, so the old chain does
        // not advance alongside the new one.
        animatorSet?.cancel()
        pulsePaused = false
        index = 0
        // True when editInfo or its list is null, or the list is empty; in those cases no pulse
        // runs.
        val empty: Boolean = (editInfo?.optionList?.isEmpty() != false)
        if (empty) {
            return
        }
        playScaleAnimation()
    }

    // Shows the option at the current index with a short pulse, then moves on to the next one.
    private fun playScaleAnimation() {
        // Each step gets a new set, so animatorSet always points at the current step, which is the
        // one the lifecycle code cancels.
        animatorSet = AnimatorSet()
        binding?.lastPageReached?.text = editInfo?.optionList?.get(this.index)
        // Keyframes grow the text to 1.2x and back to 1.0x; played with the Y animator over 200
        // ms, each option pulses once.
        val scaleXAnimator = ObjectAnimator.ofFloat(
            binding?.lastPageReached, "scaleX",
            *floatArrayOf(1.0f, 1.1f, 1.2f, 1.1f, 1.0f)
        )
        val scaleYAnimator = ObjectAnimator.ofFloat(
            binding?.lastPageReached, "scaleY",
            *floatArrayOf(1.0f, 1.1f, 1.2f, 1.1f, 1.0f)
        )
        animatorSet?.play(scaleXAnimator)?.with(scaleYAnimator)
        animatorSet?.setDuration(200)
        animatorSet?.addListener(object : Animator.AnimatorListener {
            // On cancel, Android calls onAnimationCancel before onAnimationEnd, and this per-step
            // flag stops a cancelled step from moving to the next option.
            private var cancelled = false

            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                if (cancelled) {
                    return
                }
                // After the last option, all options are shown together.
                if (index == editInfo?.optionList?.size!! - 1) {
                    binding?.lastPageReached?.text = editInfo?.optionList
                        ?.joinToString()
                } else {
                    // With three options a, b, c, steps show index 0, 1 and 2; after index 2 the
                    // text becomes "a, b, c" under joinToString's default separator.
                    index++
                    playScaleAnimation()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet?.start()
    }

    override fun onLifecycleEvent(event: WiBaseViewHolder.ViewLifecycleEvent?) {
        // ON_STOP halts the countdown and the pulse; ON_START runs a halted pulse on from the
        // option it stopped at. Other events leave them running.
        val stopped: Boolean = (event === WiBaseViewHolder.ViewLifecycleEvent.ON_STOP)
        if (stopped) {
            countDownTimer?.cancel()
            // A chain that had already finished stays finished, because the flag is only set while
            // a step is running.
            if (animatorSet?.isRunning == true) pulsePaused = true
            animatorSet?.cancel()
        } else if (event === WiBaseViewHolder.ViewLifecycleEvent.ON_START && pulsePaused) {
            pulsePaused = false
            // Replays the option at the saved index; the bound check skips resuming when the list
            // is now null or shorter.
            if (index < (editInfo?.optionList?.size ?: 0)) playScaleAnimation()
        }
    }

    override fun updateBackgroundDelete(editInfo: WiEditUpInfo?) {
        // This and the other background and border updates forward to imageLoader with the
        // hasLoaded view, and the border ones also pass accentImage.
        imageLoader.updateCover(position, editInfo, binding?.hasLoaded)
    }

    override fun updateBackgroundImage(editInfo: WiEditUpInfo?) {
        imageLoader.updateImageIcon(position, editInfo, binding?.hasLoaded)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundColor(position, info, binding?.hasLoaded)
    }

    override fun updateSelectOption(editInfo: WiEditUpInfo?) {
        super.updateSelectOption(editInfo)
        // Stored after the base call, so later pulse steps read the new options.
        this.editInfo = editInfo
    }

    override fun updateColor(editInfo: WiEditUpInfo?) {
        imageLoader.updateDescription(position, editInfo,
            binding?.lastPageReached
        )
    }

    override fun updateFont(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(position, info,
            binding?.lastPageReached
        )
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        imageLoader.updateTextSize(position, info,
            binding?.lastPageReached
        )
    }

    fun submitAnswer(url: String?) {
        // Builds a request for the given url, which may be null, and lets itemStyle apply it to
        // this item's views.
        val request = ImageRequest.Builder().url(url).build()
        itemStyle.attachAdapter(position, request, binding)
    }

    override fun updateBorderDelete(editInfo: WiEditUpInfo?) {
        imageLoader.updateCover(position, editInfo, binding?.hasLoaded, binding?.accentImage)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateAccent(position, info, binding?.hasLoaded, binding?.accentImage)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(position, info, binding?.hasLoaded, binding?.accentImage)
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        if (info == null) {
            return
        }
        // timerView is made visible before itemStyle binds the item; null info leaves the view
        // unchanged.
        binding?.timerView?.setVisible(true)
        itemStyle.bindItem(position, info, binding)
    }

    override fun updateSeekbarAlpha(bgInfo: WiEditUpInfo?) {
        imageLoader.updateBackground(position, bgInfo,
            binding?.hasLoaded
        )
    }

    override fun updateAd(info: WiEditUpInfo?) {
        // Unlike the other updates, this one targets the dataSource view.
        imageLoader.updateImage(position, info,
            binding?.dataSource
        )
    }

    // Restores the item's title once the countdown has run out.
    private class CountdownTextTimer(
        private var textView: TextView?, private var info: WiEditUpInfo?, millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // Uses the text view and info captured at the click.
            textView?.text = info?.title
        }
    }
}
