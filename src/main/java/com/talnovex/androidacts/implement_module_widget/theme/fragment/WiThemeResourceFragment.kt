/*
 * Shows a theme's resources on two swipeable pages, one for the icon and one for the
 * illustrations, with a save button that downloads every illustration that has a path. initData
 * parses the routed JSON into convertInfo, then builds the reward ad controller, the pager and the
 * save-button icon, which all read it. A finished ad sets wallpaperType to "1", saves and
 * refreshes the icon. A save click hands convertInfo and the ad controller to
 * AdRequestManager.loadAd, and its listener decides whether the save happens directly or only
 * after the member page reports success.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import ad.config.AdRequestManager
import ad.config.RewardAdController
import app.battery.FileDownloader
import app.battery.MemberManager
import app.route.setViewVisible
import app.theme.ThemeSettingsPresenter
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.hjq.bar.TitleBar
import com.luck.picture.lib.utils.MediaUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeResourceBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeResourceAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import callback.LaunchCallback as MainAccessCallback
import contract.ThemeContract
import android.graphics.drawable.Drawable
import android.view.View
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * @desc 查看资源
 */
@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiThemeResourceFragment")
class WiThemeResourceFragment: Hilt_WiThemeResourceFragment<WiFragmentThemeResourceBinding, ThemeContract.ThemeContractView, ThemeSettingsPresenter>(),
    ThemeContract.ThemeContractView, TitleBarListener, View.OnClickListener {

    /**
     * Filled by ARouter from the route extra keyed "themeCovertInfo" (the key and field spell it
     * differently); holds the JSON that parseCoverInfo turns into convertInfo.
     */
    @Autowired(name = "themeCovertInfo")
    @JvmField
    var themeCoverInfo: String? = ""

    /**
     * Null until parseCoverInfo runs, and may stay null, so every reader uses safe calls.
     */
    private var convertInfo: WiThemeConvertInfo? = null

    /**
     * Created in showWallpaperAd and later passed to loadAd when save is clicked.
     */
    private var adLoader: RewardAdController? = null

    private fun initViews(){
        with(binding){
            titleBar.setOnTitleBarListener(this@WiThemeResourceFragment)
            saveResource.setOnClickListener(this@WiThemeResourceFragment)
            // Same title onPageSelected sets for page 0, so the first screen is labelled before
            // any page callback fires.
            titleBar.setTitle(resources.getString(R.string.wi_theme_resource_icon))
        }
    }

    /**
     * parseCoverInfo must come before the three calls after it, because they all read convertInfo.
     */
    override fun initData() {
        initViews()
        parseCoverInfo()
        showWallpaperAd()
        initViewPager()
        updateTypeIcon()
    }

    private fun parseCoverInfo(){
        convertInfo = GsonUtils.fromJson(themeCoverInfo, WiThemeConvertInfo::class.java)
    }

    private fun showWallpaperAd(){
        // Member type is wallpaperType as an int, for example "3" gives 3; a null or blank value
        // gives 0.
        adLoader = AdRequestManager.createAdView(this, AdBean.Builder()
            .setMemberType(if (!convertInfo?.wallpaperType.isNullOrBlank()) convertInfo?.wallpaperType!!.toInt() else 0)
            .setItemId(convertInfo?.id).setTypeFunction(3), requireContext(), requireActivity(),
            object : AdRequestManager.AdResultCallback{
                // The result code is ignored. Any result sets the type to "1", which makes
                // updateTypeIcon take its else branch and clear the button icon.
                override fun onResult(code: Int) {
                    convertInfo?.wallpaperType = "1"
                    saveIllustrations()
                    updateTypeIcon()
                }
            }
        )
    }

    private fun saveIllustrations(){
        // Only items with a non-blank path are counted, matching the ones downloaded below.
        val total = convertInfo?.illustration?.count { !it.path.isNullOrBlank() } ?: 0
        // Atomic so the completion count stays correct if download callbacks arrive on different
        // threads.
        val finished = AtomicInteger(0)
        convertInfo?.illustration?.forEachIndexed { index, item ->
            if (!item.path.isNullOrBlank()) {
                FileDownloader.downloadMediaPic(requireContext(), item.path!!, MediaUtils.getMimeTypeFromMediaUrl(item.path)) {
                    // The toast appears only when the last callback arrives. With three paths it
                    // shows after the third. With no paths nothing is downloaded and no toast
                    // appears.
                    if (finished.incrementAndGet() == total) {
                        ToastUtils.showShort("保存成功")
                    }
                }
            }
        }
    }

    private fun updateTypeIcon() {
        binding.apply {
            // "2" shows the ad icon and "3" the VIP icon. Any other value, null included, removes
            // the icon.
            when(convertInfo?.wallpaperType) {
                "2" -> {
                    val advertisDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.mipmap.wi_ic_advertis_theme_detail)
                    // setCompoundDrawables draws nothing without bounds, so they are set here. At
                    // 80% of intrinsic size, a 50×40 image becomes 40×32.
                    advertisDrawable!!.setBounds(0, 0, getScaledWidth(advertisDrawable), getScaledHeight(advertisDrawable))
                    saveText.setCompoundDrawables(advertisDrawable, null, null, null)
                }
                "3" -> {
                    val vipDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.mipmap.wi_ic_vip)
                    vipDrawable!!.setBounds(0, 0, getScaledWidth(vipDrawable), getScaledHeight(vipDrawable))
                    saveText.setCompoundDrawables(vipDrawable, null, null, null)
                }
                else -> saveText.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    private fun initViewPager(){
        val list = ArrayList<WiItemThemeInfo>()
        // Page 0 has itemType 2 and page 1 has itemType 3; both share the same convertInfo.
        list.add(WiItemThemeInfo.Builder().itemType(2).coverInfo(convertInfo).build())
        list.add(WiItemThemeInfo.Builder().itemType(3).coverInfo(convertInfo).build())
        val adapter = WiThemeResourceAdapter(null)
        with(binding){
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    when(position) {
                        0 -> {
                            titleBar.setTitle(resources.getString(R.string.wi_theme_resource_icon))
                            // The save button shows only on page 0 and hides on page 1.
                            saveResource.setViewVisible(true)
                        }
                        1 -> {
                            titleBar.setTitle(resources.getString(R.string.wi_theme_resource_illustrating))
                            saveResource.setViewVisible(false)
                        }
                    }
                }
            })
            // With two pages, a limit of 1 keeps the other page alive while either is shown.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter
            adapter.run {
                setActivity(requireActivity())
                dataInfo = getActivityLauncher()
                setFragmentManager(this@WiThemeResourceFragment.activity?.supportFragmentManager)
                setList(list)
            }
            // Bound after the adapter is set, so the indicator sees both pages.
            indicator.setViewPager(binding.viewPager)
        }
    }

    /**
     * The 0.8 factor truncates toward zero, so an intrinsic height of 33 gives 26.
     */
    private fun getScaledHeight(drawable: Drawable) = (drawable.intrinsicHeight * 0.8).toInt()

    private fun getScaledWidth(drawable: Drawable) = (drawable.intrinsicWidth * 0.8).toInt()

    override fun onLeftClick(bar: TitleBar?) {
        // Back closes the host activity, not just this fragment.
        activity?.finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v) {
            binding.saveResource -> {
                // Uses the adLoader built in initData. If the button is clicked before
                // showWallpaperAd has run, adLoader is null.
                AdRequestManager.loadAd(this, requireActivity(), getActivityLauncher(), convertInfo, adLoader,
                    BizMemberBean.Builder().setFunctionPage("查看资源页")
                        .setOrderFrom("主题详情-查看资源-保存配图").setFunction("查看资源页")
                        .setFunctionId(1311L).build(), object : AdRequestManager.AdEventListener{
                        // Illustrations are saved here only if the member page reports success
                        // through its callback.
                        override fun onConfirmed() {
                            MemberManager.openMemberPage(requireActivity(),
                                getActivityLauncher(), object : MainAccessCallback {
                                    override fun onResult(success: Boolean) {
                                        if (success) {
                                            saveIllustrations()
                                        }
                                    }
                                },
                                BizMemberBean.Builder().setFunctionPage("查看资源页")
                                    .setOrderFrom("主题详情-查看资源-激励广告次数限制弹窗").setFunction("查看资源页")
                                    .setFunctionId(1311L).build())
                        }

                        // Cancel saves the illustrations at once, without the member page.
                        override fun onCancelled() {
                            saveIllustrations()
                        }

                        // Reject also saves at once, the same as cancel.
                        override fun onRejected() {
                            saveIllustrations()
                        }
                    })
            }
        }
    }
}
