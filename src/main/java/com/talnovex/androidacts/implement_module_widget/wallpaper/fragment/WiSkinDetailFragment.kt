/*
 * Shows a paged row of chat-skin previews, where the user picks which chat apps get the skin, sets
 * its opacity and can swap in a picked image or video. The skin list comes from the routed
 * jsonData, and AdRecordManager may replace it. Selecting a page calls switchPage, which refreshes
 * the opacity bar and badge and moves playback to the VideoView of the newly shown page. The apply
 * button goes through VipActionGate. Its free, ad and payment paths each end in applySkin, which
 * writes the choice to AppSettings and starts WiWatchDogService.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentSkinDetailBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSkinVideoBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiSkinDetailAdapter
import com.talnovex.androidacts.implement_module_widget.wallpaper.dialog.WiBottomSkinDialogFragment
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import com.talnovex.androidacts.lib_biz.widget.bannerview.transformer.ScaleInTransformer
import com.elvivan.lib_common_new.widget.video.VideoView
import dagger.hilt.android.AndroidEntryPoint
import ad.config.AdRecordManager
import ad.config.PermissionHelper
import ad.config.PermissionTipsHelper
import ad.config.RewardAdController
import app.callback.ConfirmCallback as AdShowListener
import wallpaper.mvp.EmptyContracts
import app.member.gate.VipActionGate
import member.MemberPayHelper
import pay.PayResultCallback
import app.floating.PermissionChecker
import app.picker.isSizeWithinLimit
import app.picker.startPicker
import app.picker.PictureParams
import player.TXVodPlayerWrapper as VodPlayer
import app.wallpaper2.PlaceholderPresenter
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import titlebar.TitleBarListenerDefaults
import toast.ToastUtils2
import app.settings.AppSettings
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiWatchDogService
import util.VideoFrameUtils
import app.viewbinding.ViewBindings
import java.util.Locale

@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiSkinDetailFragment")
class WiSkinDetailFragment : Hilt_WiSkinDetailFragment<WiFragmentSkinDetailBinding, EmptyContracts.EmptyCallback, PlaceholderPresenter>()
        , EmptyContracts.EmptyCallback
        , View.OnClickListener, TitleBarListener {

    // Route argument holding a JSON array of WiChildItemInfo; initView parses it only when it is
    // not blank.
    @Autowired(name = "jsonData")
    @JvmField
    var jsonData: String? = null

    // Page to open first; restoreIndex jumps to it only when itemList holds more than index
    // entries.
    @Autowired(name = "index")
    @JvmField
    var index: Int? = 0
    // Flipped by the preview label; it picks the label text and is handed to the adapter as
    // useQqSkin.
    private var previewWeChat = false
    private var adapter: WiSkinDetailAdapter? = null
    // Current skin list, seeded from jsonData and possibly replaced later by the AdRecordManager
    // callback in initView.
    var itemList: List<WiChildItemInfo>? = null
    // Created in initRewardAd; the gate's ad path reads it and does nothing when it is still null.
    private var rewardAd: RewardAdController? = null
    // Kept as a field so configurePageTransformer can add the margin and scale transformers after
    // the pager has installed the composite.
    private var pageTransformer: CompositePageTransformer? = null
    // Latest page from onPageSelected; the reward-record success callback reads it, so it names
    // the page shown when that call returns, not when the reward was granted.
    private var currentPosition = 0
    // -1 means no page has been switched yet. onPageSelected ignores selections until the first
    // switchPage from restoreSelection replaces this value.
    private var lastPosition: Int = -1
    // VideoView of the page last handled by switchPage; pause, resume, stop and the picker result
    // act only on this one.
    private var videoView: VideoView? = null


    override fun initData() {
        AdRecordManager.requestValidInfoList(this)
    }

    override fun initView() {
        super.initView()
        if (!jsonData.isNullOrBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WiChildItemInfo objects instead of maps.
            val itemListType = object : TypeToken<MutableList<WiChildItemInfo>>() {}.getType()
            itemList = GsonUtils.fromJson(jsonData, itemListType)
        }
        // If this callback fires before setupViewPager creates the adapter, only itemList changes
        // and setupViewPager hands it over later; if it fires afterwards, the adapter is refreshed
        // here.
        AdRecordManager.fetchValidRecords(requireContext(), 4, itemList, object : AdRecordManager.DataLoadCallback {
            override fun <T : Any?> onDataLoaded(list: List<T>?) {
                itemList = list as List<WiChildItemInfo>?
                adapter?.setList(itemList)
            }
        })

        binding.run {
            titleBar.setTitle("皮肤详情")
            previewLabel.text = "预览QQ"
            titleBar.setOnTitleBarListener(this@WiSkinDetailFragment)
            previewLabel.setOnClickListener(this@WiSkinDetailFragment)
            adapterButton.setOnClickListener(this@WiSkinDetailFragment)

            dialogButton.setOnClickListener(this@WiSkinDetailFragment)
            // Both apps start selected, so applySkin writes settings for both unless the user
            // deselects one.
            previewWeChatView.isSelected = true
            previewQqView.isSelected = true

            previewWeChatRoot.setOnClickListener {
                toggleFirstOption(binding, it)
            }

            previewQqRoot.setOnClickListener {
                toggleSecondOption(binding, it)
            }

            alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Example: progress 45 shows "45%" and stores 0.45 on the current page's item;
                    // the payload lets the adapter update only the alpha.
                    alphaText.text = "${progress}%"
                    adapter?.getItem(binding.pager.currentItem)?.previewAlpha = progress / 100f
                    adapter?.notifyItemChanged(binding.pager.currentItem, PAYLOAD_PREVIEW_ALPHA)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }

        setupViewPager()
        initRewardAd()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        TitleBarListenerDefaults.onRightClick(this, titleBar)
        ToastUtils.showShort(R.string.wi_set_skin_tips)
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        TitleBarListenerDefaults.onTitleClick(this, titleBar)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        activity?.finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v === binding.previewLabel) {
            previewWeChat = !previewWeChat
            binding.previewLabel.text = if (previewWeChat) "预览微信" else "预览QQ"
            adapter?.useQqSkin = previewWeChat
            // Every item is rebound with the skin payload, so pages beside the current one also
            // switch preview style.
            adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, PAYLOAD_PREVIEW_SKIN) }
        } else if (v === binding.dialogButton) {
            // The dialog's answer becomes the picker's select mode: confirm passes 2 and cancel
            // passes 1 to showRewardAd.
            val manager = activity?.supportFragmentManager!!
            val dialog = WiBottomSkinDialogFragment.newInstance()
            dialog.setOnConfirmListener { showRewardAd(2) }
            dialog.setOnCancelListener { showRewardAd(1) }
            dialog.show(manager, "dialog")
        } else if (v === binding.adapterButton) {//应用
            val itemData = adapter?.getItem(binding.pager.currentItem)
            // The gate either calls onProceed, which applies at once, or reports through onResult
            // whether the reward-ad path is needed.
            VipActionGate.openWithAdCheck(this@WiSkinDetailFragment,
                    requireActivity(),
                    itemData?.wallpaperType,
                    requireActivityLauncher(),
                    object : VipActionGate.ActionCallback {
                        override fun onProceed() {
                            applySkin()
                        }

                        override fun onResult(result: Boolean) {
                            if (result) {
                                val ad = rewardAd
                                if (ad != null) {
                                    // The free-count time is read again through rewardAd; the
                                    // listener's onConfirm opens the payment dialog instead of
                                    // applying directly.
                                    ad.showRewardAd(activity!!, rewardAd?.getFreeCountTime()!!, object : AdShowListener {
                                        override fun onConfirm() {
                                            MemberPayHelper.showPayDialog(activity!!,
                                                    requireActivityLauncher(),
                                                    object : PayResultCallback {
                                                        override fun onPayResult(paid: Boolean) {
                                                            if (paid) {
                                                                // Only a completed payment applies the skin; a
                                                                // failed or cancelled one leaves settings unchanged.
                                                                applySkin()
                                                            }
                                                        }
                                                    },
                                                    BizMemberBean.Builder().setFunctionPage("皮肤详情页")
                                                            .setOrderFrom(if ("static_wallpaper" == itemData?.module) "静态-微信QQ皮肤-激励广告次数限制" else "动态-微信QQ皮肤-激励广告次数限制")
                                                            .setFunction("皮肤详情页")
                                                            .setFunctionId(1305)
                                                            .build())
                                        }
                                    })
                                }
                            } else {
                                // A false result applies the skin with no ad or payment step.
                                applySkin()
                            }
                        }
                    },
                    BizMemberBean.Builder().setFunctionPage("皮肤详情页")
                            .setOrderFrom(if ("static_wallpaper" == itemData?.module) "静态-微信QQ皮肤详情-会员皮肤-设为皮肤" else "动态-微信QQ皮肤详情-会员皮肤-设为皮肤")
                            .setFunction("皮肤详情页")
                            .setFunctionId(1305)
                            .build())
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the VideoView of the last switched page is paused; other pages never start playback
        // here.
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback stops in onDestroy rather than onDestroyView, so it runs after the view is
        // gone.
        videoView?.stop()
    }

    private fun setupViewPager() {
        adapter = WiSkinDetailAdapter()
        binding.pager.let {
            // One page is kept on each side, so neighbouring ViewHolders usually exist when
            // switchPage looks them up.
            it.offscreenPageLimit = 1
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    // Selections made before restoreSelection has run are recorded in
                    // currentPosition but start no video.
                    if (lastPosition != -1) switchPage(position)
                }
            })
            //ViewPager2设置动画
            pageTransformer = CompositePageTransformer()
            it.setPageTransformer(pageTransformer)
            // Example: offset 34 adds a 34dp page margin, 0.85 adds the scale transformer, and
            // both paddings become dp2px(27 + 34) = 61dp, so neighbours peek in.
            configurePageTransformer(27, 27, 34, 0.85f)
            it.adapter = adapter
            // The jump is posted, so it runs after setList below has filled the adapter; an index
            // equal to or above the size leaves the pager on page 0.
            if (!itemList.isNullOrEmpty() && itemList!!.size > index!!) {
                it.postDelayed(Runnable { restoreIndex() }, 20L)
            }
            adapter?.setList(itemList)
            adapter?.useQqSkin = previewWeChat
            //初始执行一次
            it.postDelayed(Runnable { restoreSelection() }, 200L)
        }
    }

    // Despite its name, this asks for storage permission and then opens a single-item media picker
    // cropped to 252 by 502. The dialog option is its select mode, and a denied permission does
    // nothing.
    private fun showRewardAd(dialogOption: Int) {
        PermissionHelper.requestStoragePermission(activity?.supportFragmentManager!!, object : PermissionHelper.PermissionCallback {
            override fun success() {
                startPicker(PictureParams.Builder(activity!!)
                        .withCropWidth(252)
                        .withCropHeight(502)
                        .withMaxSelect(1)
                        .withSelectFilterListener(object : OnSelectFilterListener {
                            override fun onSelectFilter(media: LocalMedia?): Boolean {
                                // Media with zero or unknown size is filtered out of the picker.
                                if ((media?.size ?: 0L) <= 0L) {
                                    return true
                                }
                                // Only MP4 files over the size limit are filtered; images and
                                // other videos stay selectable.
                                return "video/mp4" == media?.mimeType && !isWithinSizeLimit(media)
                            }
                        })
                        .withSelectLimitTipsListener(object : OnSelectLimitTipsListener {
                            override fun onSelectLimitTips(context: Context?, media: LocalMedia?, config: SelectorConfig?, limitType: Int): Boolean {
                                // Returning true means this listener showed its own toast for an
                                // oversize MP4; other limit cases fall back to the picker's
                                // default tip.
                                if ("video/mp4" == media?.mimeType && !isWithinSizeLimit(media)) {
                                    ToastUtils2.showToast("视频超出40M啦！")
                                    return true
                                }
                                return false
                            }
                        })
                        .withResultCallbackListener(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Results are ignored once the activity is finishing or when
                                // nothing was picked; only the first picked item is used.
                                if (!requireActivity().isFinishing && !result.isNullOrEmpty()) {
                                    val itemData = adapter?.getItem(binding.pager.currentItem)
                                    val mimeType = result[0].mimeType
                                    if ("image/jpeg" == mimeType) {
                                        // An image replaces the current page's preview path and
                                        // stops any video on the tracked VideoView.
                                        itemData?.imagePic = result[0].availablePath
                                        videoView?.stop()
                                        videoView?.setPlayState(0)
                                    } else if ("video/mp4" == mimeType) {
                                        val realPath = result[0].realPath
                                        itemData?.imagePic = realPath
                                        // For a video, the first-frame string is cleared so the
                                        // new bitmap is used as the preview frame, and the tracked
                                        // VideoView restarts looping with sound.
                                        val bitmap = VideoFrameUtils.getFirstFrame(realPath)
                                        itemData?.firstFrameImage = ""
                                        itemData?.firstFrameImageBitmap = bitmap
                                        videoView?.let { player ->
                                            player.stop()
                                            player.setTXVodPlayer(VodPlayer(requireContext()))
                                            player.setLoop(true)
                                            player.setRenderMode(0)
                                            player.setMute(false)
                                            player.play(itemData?.imagePic)
                                        }
                                    }
                                    // Other MIME types change nothing on the item but still
                                    // trigger this rebind.
                                    adapter?.notifyItemChanged(binding.pager.currentItem)
                                }
                            }

                            override fun onCancel() {}
                        })
                        .withSelectMode(dialogOption)
                        .build())
            }

            override fun fail() {}
        })
    }

    private fun initRewardAd() {
        rewardAd = RewardAdController(requireContext(), requireActivity(), object : RewardAdController.RewardCallback {
            override fun onRewardGranted(memberType: Int) {
                // The skin is applied before the ad record is submitted, so a failed submission
                // does not undo it.
                applySkin()
                val itemData = adapter?.getItem(binding.pager.currentItem)
                // A blank wallpaperType sends member type 0; otherwise it is parsed, e.g. "3"
                // becomes 3. A non-numeric value throws NumberFormatException.
                AdRecordManager.submitAdRecord(this@WiSkinDetailFragment, AdBean.Builder().setMemberType(if (itemData?.wallpaperType.isNullOrBlank()) 0 else Integer.parseInt(itemData?.wallpaperType!!))
                        .setItemId(itemData?.id)
                        .setTypeFunction(4)
                        , object : AdRecordManager.ResultCallback {
                    override fun onSuccess() {
                        // After a successful record the item becomes type "1", and
                        // refreshPreviewItem then clears its badge, since only "2" and "3" get
                        // one.
                        val listData = adapter?.data?.get(currentPosition)?.itemData
                        if (listData is WiChildItemInfo) {
                            listData.wallpaperType = "1"
                            refreshPreviewItem(currentPosition)
                        }
                    }
                })
            }
        })
    }

    private fun applySkin() {
        // Both storage and camera permission must be granted; otherwise nothing is saved and only
        // the permission dialog is shown.
        if (PermissionChecker.hasStorage(requireContext()) && PermissionChecker.hasCamera(requireContext())) {
            val previewUrl = adapter?.getItem(binding.pager.currentItem)?.imagePic
            val alpha = binding.alphaSeekBar.progress / 100f
            // Each selected app gets the same image path and the alpha from the seek bar, e.g.
            // progress 70 saves 0.7.
            if (binding.previewQqView.isSelected) {
                AppSettings.setSkinCheckedQq(true)
                AppSettings.setSkinQqUrl(previewUrl!!)
                AppSettings.setSkinQqAlpha(alpha)
            }
            if (binding.previewWeChatView.isSelected) {
                AppSettings.setSkinCheckedWx(true)
                AppSettings.setSkinWxUrl(previewUrl!!)
                AppSettings.setSkinWxAlpha(alpha)
            }
            // With neither app selected nothing is saved, the skin is not switched on, and only a
            // hint is shown.
            if (!(binding.previewQqView.isSelected || binding.previewWeChatView.isSelected)) {
                ToastUtils2.showToast("至少选择一个APP设置皮肤哦～")
            } else {
                AppSettings.setIsOpenSkin(true)
                // the watchdog shows the skin whenever a chosen app comes to the front
                if (!WiWatchDogService.isRunning) WiWatchDogService.start(requireContext())
                ToastUtils2.showToast("皮肤设置成功！")
            }
        } else {
            PermissionTipsHelper.showPermissionDialog(requireActivity().supportFragmentManager)
        }
    }

    // Margin and scale are added only when they are in range: a positive offset, and a scale
    // strictly between 0 and 1. Each padding includes the offset.
    private fun configurePageTransformer(pagePadding: Int, pageMargin: Int, offset: Int, scaleXOffset: Float) {
        if (offset > 0) {
            pageTransformer?.addTransformer(MarginPageTransformer(SizeUtils.dp2px(offset.toFloat())))
        }
        if (scaleXOffset < 1.0f && scaleXOffset > 0.0f) {
            pageTransformer?.addTransformer(ScaleInTransformer(scaleXOffset))
        }
        setPagePadding(if (pagePadding > 0) SizeUtils.dp2px((pagePadding + offset).toFloat()) else 0,
                if (pageMargin > 0) SizeUtils.dp2px((pageMargin + offset).toFloat()) else 0)
    }

    private fun setPagePadding(start: Int, end: Int) {
        // ViewPager2 holds its RecyclerView as child 0; padding that RecyclerView, not the pager,
        // is what lets adjacent pages show.
        val recyclerView = binding.pager.getChildAt(0) as RecyclerView
        if (binding.pager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            recyclerView.setPadding(0, start, 0, end)
        } else {
            recyclerView.setPadding(start, 0, end, 0)
        }
        // Without clipToPadding false, pages would be clipped at the padding edge and the
        // neighbours would not be visible.
        recyclerView.clipToPadding = false
    }

    private fun getScaledWidth(drawable: Drawable): Int {
        // Badges are drawn at 80% of their intrinsic size, e.g. 50 px wide gives 40.
        return (drawable.intrinsicWidth * 0.8).toInt()
    }

    private fun getScaledHeight(drawable: Drawable): Int {
        return (drawable.intrinsicHeight * 0.8).toInt()
    }

    private fun isWithinSizeLimit(result: LocalMedia?): Boolean {
        // The limit is 41943040 bytes, 40 × 1024 × 1024, matching the 40M toast; a null media
        // counts as size 0.
        return isSizeWithinLimit(result?.size ?: 0L, 41943040L)
    }

    private fun switchPage(position: Int) {
        // Seek bar and badge are refreshed and the old video stopped even when the same page is
        // selected again.
        refreshPreviewItem(position)
        videoView?.stop()
        if (lastPosition != position) {
            // If the ViewHolder is not laid out yet, itemView is null and videoView becomes null
            // until the next switch.
            val itemView = (binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
            val itemData = adapter?.getItem(position)
            val bindVideo = itemView?.let { ViewBindings.bind(it, WiItemSkinVideoBinding::class.java) }
            videoView = bindVideo?.videoView
            // The extension test ignores case, so ".MP4" also plays; any other path leaves the
            // page showing its image.
            if (!itemData?.imagePic.isNullOrBlank() && itemData!!.imagePic!!.lowercase(Locale.getDefault()).endsWith(".mp4")) {
                bindVideo?.videoView?.let {
                    it.setTXVodPlayer(VodPlayer(requireContext()))
                    it.setLoop(true)
                    it.setRenderMode(0)
                    it.setMute(false)
                    it.play(itemData.imagePic)
                }
            }
            // Recording the position stops a repeated selection of the same page from rebinding
            // and restarting the video.
            lastPosition = position
        }
    }

    private fun toggleFirstOption(b: WiFragmentSkinDetailBinding, v: View) {
        // Each tap inverts the selection that applySkin later reads; the clicked view is not used.
        b.previewWeChatView.isSelected = !b.previewWeChatView.isSelected
    }

    private fun toggleSecondOption(b: WiFragmentSkinDetailBinding, v: View) {
        b.previewQqView.isSelected = !b.previewQqView.isSelected
    }

    private fun restoreSelection() {
        // Treats the starting index as the first switch, which also sets lastPosition away from
        // -1.
        switchPage(index!!)
    }

    private fun restoreIndex() {
        binding.pager.setCurrentItem(index!!, false)
    }

    private fun refreshPreviewItem(index: Int) {
        // Does nothing when the adapter has no item at that position.
        val itemData = adapter?.getItem(index) ?: return
        binding.run {
            // Setting progress fires onProgressChanged when the value changes, which writes the
            // same alpha back to the current item; e.g. previewAlpha 0.3 gives progress 30 and
            // "30%".
            alphaSeekBar.progress = (itemData.previewAlpha!! * 100).toInt()
            alphaText.text = ((itemData.previewAlpha!! * 100).toInt()).toString() + "%"
            val type = itemData.wallpaperType
            // "2" shows the ad badge and "3" the VIP badge; any other type, including "1" and
            // null, clears the badge.
            if (type == "2") {
                val advertisDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.wi_ic_advertis_detail)!!
                advertisDrawable.setBounds(0, 0, getScaledWidth(advertisDrawable), getScaledHeight(advertisDrawable))
                adTag.setCompoundDrawables(advertisDrawable, null, null, null)
            } else if (type == "3") {
                val vipDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.wi_ic_vip)!!
                vipDrawable.setBounds(0, 0, getScaledWidth(vipDrawable), getScaledHeight(vipDrawable))
                adTag.setCompoundDrawables(vipDrawable, null, null, null)
            } else {
                adTag.setCompoundDrawables(null, null, null, null)
            }
        }
    }


    companion object {
        /**
         * These payload strings are passed to notifyItemChanged and notifyItemRangeChanged so the
         * adapter can do a partial rebind instead of a full one.
         */
        const val PAYLOAD_PREVIEW_SKIN = "PREVIEW_SKIN"
        const val KEY_IS_AD = "IS_ad"
        const val PAYLOAD_PREVIEW_ALPHA = "PREVIEW_ALPHA"

        /**
         * Creates the fragment with the given arguments; the jsonData and index keys in them feed
         * the autowired fields.
         */
        fun newInstance(args: Bundle?): WiSkinDetailFragment {
            val fragment: WiSkinDetailFragment = WiSkinDetailFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
