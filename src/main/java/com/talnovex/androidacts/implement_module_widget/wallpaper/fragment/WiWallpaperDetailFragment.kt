/*
 * Shows a vertically paged list of wallpapers decoded from the routed jsonData argument, starting
 * at the routed index, with ad placeholders mixed in. initView parses the JSON, inserts ad items
 * and shifts index to match, asks AdRecordManager to filter the list, builds the managers, and
 * then wires the adapter and the pager layout manager. The managers must exist before
 * setupRecyclerView reads them. Page selection drives playVideoAt, which pauses the previous video
 * and binds a player for the new page's imagePic. childItems, index and playingPosition are shared
 * state that all of these steps read.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import dagger.hilt.android.AndroidEntryPoint
import launcher.ActivityLauncher
import ad.config.AdConfigHelper
import ad.config.AdRecordManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.wallpaper2.GoodsDetailPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentWallpaperDetailBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiPaperDetailAdapter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.view.ViewPagerLayoutManager
import com.talnovex.androidacts.implement_module_widget.wallpaper.view.WiVideoManager
import com.elvivan.lib_common_new.widget.video.VideoView
import listener.OnViewPagerListener
import me.charity.core.bean.EventBusMessageEvent
import wallpaper.callback.WallPaperCallbackBridge
import wallpaper.mvp.DetailContracts

@Route(path = "/widget/fragment/WiWallpaperFragmentDetail")
@AndroidEntryPoint(BaseMvpFragment::class)
class WiWallpaperDetailFragment : Hilt_WiWallpaperDetailFragment<WiFragmentWallpaperDetailBinding, DetailContracts.DetailCallback, GoodsDetailPresenter>(),
    DetailContracts.DetailCallback {
    /**
     * Filled from the "jsonData" argument and expected to hold a JSON array of WiChildItemInfo.
     * When it is null or blank, no items are parsed.
     */
    @JvmField
    @Autowired(name = "jsonData")
    var jsonData: String? = null

    /**
     * Current page list, including type 2 ad placeholders. Its positions match adapter positions,
     * and playVideoAt depends on that.
     */
    var childItems: List<WiChildItemInfo>? = null
    private var adapter: WiPaperDetailAdapter? = null
    private var pagerPresenter: WallPaperCallbackBridge? = null

    /**
     * Start page within the list. After insertAdItems it is shifted so it still points at the same
     * wallpaper.
     */
    @JvmField
    @Autowired(name = "index")
    var index: Int = 0


    private var layoutManager: ViewPagerLayoutManager? = null
    private var videoManager: WiVideoManager? = null
    /**
     * Adapter position whose video is bound. The value -1 means none yet, so the first call to
     * playVideoAt always proceeds.
     */
    private var playingPosition = -1
    private var adManager: ActivityLauncher? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(me.charity.core.R.color.transparent).init()
        if (!jsonData.isNullOrBlank()) {
            val type = object : TypeToken<List<WiChildItemInfo>?>() {}.type
            childItems = GsonUtils.fromJson<List<WiChildItemInfo>>(jsonData, type)
            insertAdItems()
        }

        // May replace childItems with the filtered records. If this callback runs before
        // setupRecyclerView creates the adapter, only childItems changes, and the adapter is later
        // filled from it.
        AdRecordManager.fetchValidRecords(requireContext(), 4, childItems, object : AdRecordManager.DataLoadCallback {
            override fun <T> onDataLoaded(validRecords: List<T>?) {
                childItems = validRecords as List<WiChildItemInfo>?
                adapter?.let {
                    it.setList(childItems)
                }
            }
        })



        // Must run before setupRecyclerView, which dereferences pagerPresenter and uses
        // layoutManager and adManager.
        initManagers()

        setupRecyclerView()
    }

    // Inserts an ad placeholder (type 2) every intervalPosition items and shifts index past the inserted ones
    fun insertAdItems() {
        if (childItems.isNullOrEmpty()) return
        // The list and index stay as parsed unless this ad scene is enabled.
        val adSence = AdConfigHelper.loadAdConfig("gromoreDraw", "wallpaperpreviewList")
        val intervalPosition = AdConfigHelper.getIntervalPosition(adSence)
        if (AdConfigHelper.isEnabled(adSence)) {
            var insertedBefore = 0
            val inserted = ArrayList<WiChildItemInfo>().apply {
                childItems?.forEachIndexed { idx, item ->
                    if (idx != 0 && idx % intervalPosition == 0) {
                        add(WiChildItemInfo().apply { type = 2 })
                        // Counts only ads placed at or before the start item, so index moves by
                        // exactly the number of ads in front of it.
                        if (index >= idx) insertedBefore++
                    }
                    add(item)
                }
            }
            childItems = inserted
            // Example: with 7 items, interval 3 and index 4, ads go in before items 3 and 6, and
            // only the first counts because 4 >= 3. The list becomes i0 i1 i2 AD i3 i4 i5 AD i6,
            // and index becomes 5, still on i4.
            index = if (index >= intervalPosition) index + insertedBefore else index
        }
    }

    private fun initManagers() {
        adManager = ActivityLauncher(this)
        // Requires the host activity to be an AppCompatActivity, because the cast throws
        // otherwise.
        pagerPresenter = WallPaperCallbackBridge(activity as AppCompatActivity, adManager!!)
        layoutManager = ViewPagerLayoutManager(context)
        videoManager = WiVideoManager(requireContext())
        // Registered as a lifecycle observer so the video manager receives this fragment's
        // lifecycle events.
        videoManager?.let { lifecycle.addObserver(it) }
    }

    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        super.messageEventBusMain(messageEvent)
        // Only "biz_1007" is handled here, with a success toast; other codes reach only the base
        // class.
        when (messageEvent.eventCode) {
            "biz_1007" -> ToastUtils.showShort(R.string.wi_set_wallPaper_success)
        }
    }

    private fun setupRecyclerView() {
        adapter = WiPaperDetailAdapter()
        adapter?.setList(childItems)
        adapter?.setActivity(requireActivity())
        adapter?.setDataInfo(adManager)
        adapter?.setCallback(pagerPresenter!!)
        adapter?.setFragmentManager(activity?.supportFragmentManager)
        adapter?.setView(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Jumps to the start page. Playback for that page begins in onInitComplete, not here.
        recyclerView.scrollToPosition(index)
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                playVideoAt(position)
            }

            override fun onInitComplete() {
                playVideoAt(index)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
            }
        })
    }

    private fun playVideoAt(position: Int) {
        if (playingPosition != position) {
            // Returns when the page's view is not laid out yet, leaving playingPosition unchanged
            // so a later call can retry.
            val itemView = layoutManager?.findViewByPosition(position) ?: return
            // The previous page's video is paused before another page is shown.
            videoManager?.pauseVideo()
            // Ad items (type 2) have no video
            if (2 != adapter?.getItemViewType(position)) {
                val videoView: VideoView = itemView.findViewById<VideoView>(R.id.videoView)!!
                videoManager?.setVideoView(videoView)

                // Items without an imagePic, such as ad placeholders, are left out of the URL
                // list, so the adapter position is reduced by the number that come earlier. For
                // example, position 5 with one ad before it maps to URL index 4.
                val skipped = childItems?.take(position)?.count { it.imagePic == null } ?: 0
                val urlList = videoManager?.getUrlWindow(position - skipped, childItems?.flatMap { o: WiChildItemInfo ->
                    listOfNotNull(o.imagePic)
                })
                videoManager?.updateUrlList(urlList)

                // The !! requires every non-ad item to carry an imagePic, since the player is
                // looked up by that URL.
                val player = videoManager?.getPlayer(childItems?.get(position)?.imagePic!!)
                videoManager?.bindPlayer(player)
                videoView.resume()
                // Recorded only after a video page is bound; ad pages leave it unchanged.
                playingPosition = position
            }
        }
    }

    override fun loadData() {
        // Passes this fragment as the callback; onSuccess and onError ignore the result.
        AdRecordManager.requestValidInfoList(this)
    }

    override fun onSuccess() {
    }

    override fun onError(throwable: Throwable) {
    }

    /**
     * Turns on event bus delivery so messageEventBusMain receives events.
     */
    override fun isEventBusEnabled(): Boolean = true

    companion object {
        const val AD_FLAG_KEY: String = "IS_ad"
        const val PREVIEW_FLAG_KEY: String = "IS_PREVIEW"

        /**
         * Attaches args unchanged. The injector reads jsonData and index from them with a non-null
         * assertion.
         */
        fun newInstance(args: Bundle?): WiWallpaperDetailFragment {
            val fragment = WiWallpaperDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
