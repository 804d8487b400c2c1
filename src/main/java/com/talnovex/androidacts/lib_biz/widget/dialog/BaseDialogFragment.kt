/*
 * Base class for centred dialogs whose window size, position, dim, animation and outside-touch
 * behaviour are set through the properties below, which must be assigned before the view is
 * created. onCreateView inflates the subclass content from onCreateContentView, hands it to the
 * view-created listener, then copies the properties onto the dialog window via applyWindowStyle.
 * onViewCreated and onDestroyView change the host activity's window alpha in pairs. show() adds
 * the fragment with a state-loss-tolerant commit after setting DialogFragment's internal shown
 * flags by reflection.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar

/**
 * 通用弹窗基类
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Also decides whether the back key is blocked: applyWindowStyle installs keyListener only
     * when this is false.
     */
    var canceledOnTouchOutside = false

    var dimBackground = false
        set(value) {
            field = value
        }
    var dimFull = false
        set(value) {
            field = value
        }
    /**
     * Null keeps the window's default animations; a style resource id replaces them.
     */
    var windowAnimations: Int? = null
    var width = WindowManager.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
        }
    var height = WindowManager.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
        }
    var gravity = Gravity.CENTER
        set(value) {
            field = value
        }
    var xOffset = 0
        set(value) {
            field = value
        }
    var yOffset = 0
        set(value) {
            field = value
        }

    /**
     * Invoked in show() before the transaction is committed, so it runs before the dialog is
     * actually on screen.
     */
    private var showListener :(()->Unit)?=null
    private var dismissListener :(()->Unit)?=null
    private var viewCreatedListener :((View)->Unit)?=null

    /**
     * Assigned in onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    // The dialogs set the window values above through these call forms and names.
    @JvmName("applyWidth") fun setWidth(value: Int) { width = value }
    @JvmName("applyHeight") fun setHeight(value: Int) { height = value }
    @JvmName("applyGravity") fun setGravity(value: Int) { gravity = value }
    @JvmName("applyCanceledOnTouchOutside") fun setCanceledOnTouchOutside(value: Boolean) { canceledOnTouchOutside = value }
    @JvmName("applyWindowAnimations") fun setWindowAnimations(value: Int) { windowAnimations = value }
    /**
     * Plain aliases over width and height, so they share the same read-at-onCreateView timing.
     */
    var dialogWidth: Int get() = width; set(value) { width = value }
    var dialogHeight: Int get() = height; set(value) { height = value }
    val dialogContext: Context get() = mContext
    abstract fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    fun setOnShowListener(listener: () -> Unit) {
        showListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setOnViewCreatedListener(listener: (View) -> Unit) {
        viewCreatedListener = listener
    }

    /**
     * Does nothing when the context is not an Activity, such as an application or wrapped context.
     */
    fun setActivityAlpha(
        context: Context,
        alpha: Float
    ) {
        val activity = context as? Activity ?: return
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }

    /**
     * Runs from onCreateView, after the subclass content is inflated, so width or height assigned
     * inside onCreateContentView is still picked up. It requires a dialog with a window; otherwise
     * the !! throws NullPointerException. Offsets are applied relative to gravity, e.g. gravity
     * BOTTOM with yOffset 40 lifts the window 40 px from the bottom edge.
     */
    fun applyWindowStyle() {
        val dialogWindow: Window? = dialog?.window
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (dimBackground) dialogWindow?.setDimAmount(0f) // 禁用黑色蒙版
        if (dimFull) dialogWindow?.setDimAmount(0f)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialogWindow!!.decorView.setPadding(0, 0, 0, 0)
        val lp = dialogWindow.attributes
        lp.width = width
        lp.height = height
        lp.gravity = gravity
        lp.x = xOffset
        lp.y = yOffset
        windowAnimations?.let {
            dialogWindow.setWindowAnimations(it)
        }
        // Reassigning the attributes is what pushes the modified layout params to the window
        // manager.
        dialogWindow.attributes = lp


        if (!canceledOnTouchOutside) {
            dialog?.setOnKeyListener(keyListener)
        }
    }

    // 拦截返回键，不允许返回键关闭弹窗
    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0
    }

    /**
     * Subclasses return false to skip initImmersionBar in onViewCreated.
     */
    open fun isImmersionEnabled(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener sees the raw content view before window styling and before onViewCreated
        // runs.
        return onCreateContentView(inflater, container, savedInstanceState).also {
            viewCreatedListener?.invoke(it)
            applyWindowStyle()
        }

    }

    override fun onDestroyView() {

        if (dimBackground) {
            // Undoes the darkening from onViewCreated: 1.0 became 0.35 there, and 0.35 / 0.35
            // gives 1.0 back.
            setActivityAlpha(mContext, (activity?.window?.attributes?.alpha ?: 1f) / 0.35f)
        }
        if (dimFull) {
            setActivityAlpha(mContext, 1f)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (dimBackground) {

           // Multiplies the current activity alpha, e.g. 1.0 × 0.35 = 0.35, so the activity fades
           // behind the dialog.
           setActivityAlpha(mContext, (activity?.window?.attributes?.alpha ?: 1f) * 0.35f)
        }

        if (dimFull) {
            setActivityAlpha(mContext, 1f)
        }

        super.onViewCreated(view, savedInstanceState)
        if (isImmersionEnabled()) {
            initImmersionBar()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // activity is null until the fragment is attached, so on a first show these checks pass
        // and only a previously attached instance is stopped.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return

        showListener?.invoke()
        setFragmentField("mDismissed", false) // DialogFragment中的mDismissed字段设置为false
        setFragmentField("mShownByMe", true)  // DialogFragment中的mShownByMe字段设置为true
        // 提交事务并添加Fragment
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allows showing after the host's state is saved without throwing IllegalStateException;
        // the add may then be lost on restore.
        ft.commitAllowingStateLoss()

    }
    // 反射操作DialogFragment中的相关字段
    fun setFragmentField(fieldName: String, value: Boolean) {
        // Looks the field up on DialogFragment itself, not on the subclass; a missing or
        // inaccessible field is only logged and show() continues.
        try {
            val field = DialogFragment::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field.set(this, value)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
