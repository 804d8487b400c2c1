package me.charity.core.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.res.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import launcher.ActivityLauncher
import me.charity.core.bean.EventBusMessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * Base of the binding screens. VB is inflated from the class's own generic argument. Unless
 * isCreateBaseTitleBar says no, a TitleBar is put above the binding's root; its clicks come to
 * onLeftClick/onTitleClick/onRightClick.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    OnTitleBarListener {

    lateinit var mBinding: VB

    /** Registered with the activity from its construction, so it works in every state. */
    val mStartActivityLauncher: ActivityLauncher = ActivityLauncher(this)

    private var baseTitleBar: TitleBar? = null
    private var loadingPopup: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = inflateBinding(layoutInflater)
        if (isCreateBaseTitleBar()) {
            val content = LinearLayout(this)
            content.orientation = LinearLayout.VERTICAL
            val titleBar = TitleBar(this)
            titleBar.setOnTitleBarListener(this)
            content.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            content.addView(mBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            baseTitleBar = titleBar
            setContentView(content)
        } else {
            setContentView(mBinding.root)
        }
        // isRegisterEventBus must give the same answer here and in onDestroy.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingPopup?.dismiss()
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return argument.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalStateException("No ViewBinding type argument on " + javaClass.name)
    }

    open fun isCreateBaseTitleBar(): Boolean = true

    fun setBaseTitleName(name: String?) {
        baseTitleBar?.setTitle(name)
    }

    fun getBaseTitleBar(): TitleBar? = baseTitleBar

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onTitleClick(titleBar: TitleBar?) {}

    override fun onRightClick(titleBar: TitleBar?) {}

    fun addOnClickListener(vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {}

    open fun isRegisterEventBus(): Boolean = false

    /**
     * 当eventbus 在主线程接收到消息的时候调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
    }

    /**
     * 发送消息，isSticky 为 true 时发送粘性消息
     */
    fun postEventBus(messageEvent: EventBusMessageEvent, isSticky: Boolean = false) {
        if (isSticky) {
            EventBus.getDefault().postSticky(messageEvent)
        } else {
            EventBus.getDefault().post(messageEvent)
        }
    }

    @JvmOverloads
    fun showLoadingView(msg: String?, cancelable: Boolean = true) {
        // The popup is built once and reused by later calls.
        val popup = loadingPopup ?: XPopup.Builder(this)
            .asLoading(null, R.layout.xpopup_custom_center_loading, null)
            .also { loadingPopup = it }
        popup.popupImplView.findViewById<View>(R.id.tv_title)?.visibility =
            if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        popup.popupInfo.isDismissOnBackPressed = cancelable
        popup.popupInfo.isDismissOnTouchOutside = cancelable
        popup.setTitle(msg)
        popup.show()
    }

    fun hideLoadingView() {
        // Does nothing if showLoadingView was never called.
        loadingPopup?.dismiss()
    }
}
