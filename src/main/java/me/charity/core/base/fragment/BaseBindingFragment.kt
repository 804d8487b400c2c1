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
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    private var _binding: VB? = null

    private var loadingPopup: LoadingPopupView? = null
    private var hasLoaded = false
    private var dataRequested = false
    private var activityLauncher: ActivityLauncher? = null

    /**
     * Throws when read before onCreateView or after onDestroy, because binding is null then.
     */
    protected val mBinding: VB
        get() = _binding!!

    /** The same binding under the name most pages read it by. */
    protected val binding: VB
        get() = mBinding

    /** The binding, or null outside the view's life, for pages that check before they touch it. */
    protected val viewBinding: VB?
        get() = _binding

    /**
     * Valid only between onViewCreated and onDestroy, and throws outside that span.
     */
    protected fun requireActivityLauncher(): ActivityLauncher {
        return activityLauncher!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityLauncher = ActivityLauncher(this)
        ARouter.getInstance().inject(this)
        // isEventBusEnabled must return the same value here and in onDestroy, so that register and
        // unregister pair up.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        onInitView()
        onViewCreated()
        initObserver()
        initListener()
        initListeners()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // With preloading the data is asked for once the page is started (a pager's page next to
        // the shown one is started too); without it, the first time the page is shown.
        if (!dataRequested && !isPreloadDisabled()) {
            requestData()
        }
    }

    /** Runs after onViewCreated has returned, so an MVP page's presenter is attached by then. */
    private fun requestData() {
        dataRequested = true
        initData()
        loadData()
        loadDataIfEmpty()
        onDataRefresh()
    }

    open fun initView() {

    }

    open fun onInitView() {}

    /** Called once the view and its binding are ready, after initView and onInitView. */
    open fun onViewCreated() {}

    /** Whether the page draws under the status bar. */
    open fun usesImmersiveStatusBar(): Boolean = false

    open fun initObserver() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun setupClickListeners() {}

    open fun isPreloadDisabled(): Boolean = false

    open fun initData() {}

    open fun loadData() {}

    /** Loads what the page does not hold yet. */
    open fun loadDataIfEmpty() {}

    /** Called on every resume while the page is shown. */
    open fun onFragmentResume() {}

    open fun onResumeData() {}

    open fun onDataRefresh() {}

    /** Called on every pause, to stop what the page had running (refresh animations...). */
    open fun onPageReset() {}

    fun requireBinding(): VB = mBinding

    fun getActivityLauncher(): ActivityLauncher = requireActivityLauncher()

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        activityLauncher = null
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onPause() {
        super.onPause()
        onFragmentPause()
        onPageReset()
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
        if (!dataRequested && !isHidden) {
            requestData()
        }
        if (!isHidden) {
            onVisible()
            onFragmentResume()
            onResumeData()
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

    fun showLoadingDialog(msg: String?) {
        showCancelableLoadingDialog(msg, true)
    }

    fun showCancelableLoadingDialog(msg: String?, cancelable: Boolean) {
        // The popup is built once and reused by later calls.
        if (loadingPopup == null) {
            loadingPopup = XPopup.Builder(requireActivity())
                .hasShadowBg(false)
                .isLightNavigationBar(true)
                .asLoading(null, R.layout.xpopup_custom_center_loading, null)
        }
        loadingPopup?.let {
            val tvTitle = it.popupImplView.findViewById<View>(R.id.tv_title)
            // The title is hidden when msg is null or empty.
            setGone(tvTitle, msg.isNullOrEmpty())
            // cancelable is written on every call, so a reused popup takes the latest value.
            it.popupInfo.dismissOnBackPressed = cancelable
            it.popupInfo.dismissOnTouchOutside = cancelable
            it.setTitle(msg)
            it.show()
        }
    }

    fun dismissLoadingDialog() {
        // Does nothing if showLoadingDialog was never called.
        loadingPopup?.dismiss()
    }
}
