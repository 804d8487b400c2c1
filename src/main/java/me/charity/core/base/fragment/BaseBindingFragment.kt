package me.charity.core.base.fragment

import app.route.setGone
import launcher.ActivityLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.elvivan.module.res.R
import com.lxj.xpopup.impl.LoadingPopupView
import me.charity.core.bean.EventBusMessageEvent
import mxx0p.x3mP3xh_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p3j0pjh00.xxxjQhQ2x_2
import xhpj3.P0p33_2

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    private var binding: VB? = null

    private var loadingPopup: LoadingPopupView? = null
    private var hasLoaded = false
    private var activityLauncher: ActivityLauncher? = null

    /**
     * Throws when read before onCreateView or after onDestroy, because binding is null then.
     */
    protected val mBinding: VB
        get() = binding!!

    /**
     * Valid only between onViewCreated and onDestroy, and throws outside that span.
     */
    protected fun requireActivityLauncher(): ActivityLauncher {
        return activityLauncher!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = P0p33_2.p3pPj(this, layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityLauncher = ActivityLauncher(this)
        x3mP3xh_2.jmh3hjxhh2().PP30mpxp(this)
        // isEventBusEnabled must return the same value here and in onDestroy, so that register and
        // unregister pair up.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    open fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        activityLauncher = null
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onPause() {
        super.onPause()
        onFragmentPause()
    }

    open fun onFragmentPause() {

    }

    override fun onResume() {
        super.onResume()
        // onFirstVisible runs once per instance, on the first resume while not hidden, and
        // hasLoaded is set after it. onVisible runs on every resume while not hidden.
        if (!hasLoaded && !isHidden) {
            onFirstVisible()
            hasLoaded = true
        }
        if (!isHidden) {
            onVisible()
        }
    }

    override fun onClick(v: View) {}


    /**
     * 当eventbus 在后台线程接收到消息的时候调用
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun messageEventBusBackground(messageEvent: EventBusMessageEvent) {
    }

    /**
     * 当eventbus 在主线程接收到消息的时候调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
    }

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    open fun onVisible() {}

    open fun onFirstVisible() {}

    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    fun setClickListener(vararg views: View) {
        // Routes clicks to this fragment's onClick, which ignores them unless overridden.
        setOnClickListeners(this, *views)
    }


    /**
     * 当eventbus 在主线程接收到stickyEvent消息的时候调用
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun stickyMessageEventBusMain(messageEvent: EventBusMessageEvent) {
    }

    /**
     * 当eventbus 在后台线程接收到stickyEvent消息的时候调用
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    open fun stickyMessageEventBusBackground(messageEvent: EventBusMessageEvent) {
    }

    /**
     * 发送消息，isSticky 为 true 时发送粘性消息
     */
    protected fun postEventBus(messageEvent: EventBusMessageEvent, isSticky: Boolean = false) {
        // Every registered subscriber of EventBusMessageEvent receives the post, sticky handlers
        // included. A sticky post is also kept and delivered to later registrations.
        if (isSticky) {
            EventBus.getDefault().postSticky(messageEvent)
        } else {
            EventBus.getDefault().post(messageEvent)
        }
    }

    fun showLoading(msg: String?) {
        showLoading(msg, true)
    }

    fun showLoading(msg: String?, cancelable: Boolean) {
        // The popup is built once and reused by later calls.
        if (loadingPopup == null) {
            loadingPopup = xxxjQhQ2x_2.xxxjQhQ2x_3(requireActivity())
                .x2pjpP0p0(false)
                .hhmQP(true)
                .mxx0p(null, R.layout.xpopup_custom_center_loading, null)
        }
        loadingPopup?.let {
            val tvTitle = it.popupImplView.findViewById<View>(R.id.tv_title)
            // The title is hidden when msg is null or empty.
            setGone(tvTitle, msg.isNullOrEmpty())
            // cancelable is written on every call, so a reused popup takes the latest value.
            it.popupInfo.xxxjQhQ2x = cancelable
            it.popupInfo.x3mP3xh = cancelable
            it.xp0Q2x22Q0(msg)
            it.show()
        }
    }

    fun dismissLoading() {
        // Does nothing if showLoading was never called.
        loadingPopup?.dismiss()
    }
}
