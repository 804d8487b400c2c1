/*
 * Shows a swipeable pager of items decoded from a JSON argument, mixes ad entries into the list at
 * a configured interval, and plays the selected page's video when its address ends in .mp4.
 * loadData parses the JSON, runs insertAdItems to build the mixed list and shift the start index,
 * asks AdRecordManager for records, then calls initViewPager to wire the adapter, jump to the
 * start page and schedule the first playback. playPage and the lifecycle callbacks share videoView
 * and currentPosition. currentPosition stays -1 until the delayed first playback, so page changes
 * before it start nothing.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import ad.config.AdConfigHelper
import ad.config.AdRecordManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import wallpaper.callback.WallPaperCallbackBridge
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentChargeDetailBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemChargeVideoBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiChargeDetailAdapter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.elvivan.lib_common_new.widget.video.VideoView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import launcher.ActivityLauncher
import wallpaper.mvp.EmptyContracts
import player.TXVodPlayerWrapper as VodPlayer
import app.wallpaper2.PlaceholderPresenter
import app.viewbinding.getBinding

@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiChargeDetailFragment")
class WiChargeDetailFragment :
    Hilt_WiChargeDetailFragment<WiFragmentChargeDetailBinding, EmptyContracts.EmptyCallback, PlaceholderPresenter>(),
    EmptyContracts.EmptyCallback{
    companion object{
        const val IS_AD_KEY = "IS_ad"
        fun newInstance(args:Bundle?) = WiChargeDetailFragment().apply {
            arguments = args
        }
    }

    /**
     * Start page passed under the key "index"; insertAdItems shifts it so it still points at the
     * same entry after ads are added.
     */
    @Autowired(name = "index")
    @JvmField
    var index = 0

    /**
     * JSON array of WiChildItemInfo; when null or blank, nothing is parsed and no ads are
     * inserted.
     */
    @Autowired(name = "jsonData")
    @JvmField
    var jsonData:String? = null

    private var pageHelper:WallPaperCallbackBridge?=null
    /**
     * Player of the most recently bound video page; the pause, resume and release calls in the
     * lifecycle callbacks reach only this one.
     */
    private var videoView:VideoView? = null

    private var adapter: WiChargeDetailAdapter? = null
    var itemList : MutableList<WiChildItemInfo>? = null

    /**
     * Adapter position last handled by playPage; -1 until the first delayed playback, which keeps
     * onPageSelected from playing before then.
     */
    private var currentPosition = -1
    //初始化viewPager数据信息
    private fun initViewPager(){
        adapter= WiChargeDetailAdapter()
        val activityLauncher = requireActivityLauncher()  // made while the page is created; a launcher may not register once it has started
        pageHelper = WallPaperCallbackBridge(activity as AppCompatActivity,activityLauncher)
        adapter?.apply {
            setList(itemList)
            setActivity(requireActivity())
            setCallback(pageHelper!!)
            this.dataBinder = activityLauncher
            this.fragmentManager = this@WiChargeDetailFragment.activity?.supportFragmentManager
            setHostView(this@WiChargeDetailFragment)
        }
        binding.viewPager.run {
            // Keeps one page on each side built, so a neighbour's view holder is usually there
            // when it is selected.
            offscreenPageLimit = 1
            //滑动监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (currentPosition != -1){
                        playPage(position)
                    }
                }
            })
            // The jump below runs after 20 ms and the first playPage after 600 ms, the latter only
            // while the fragment is still added and has a view.
            this.adapter = this@WiChargeDetailFragment.adapter
            //设置到指定位置
            if(!itemList.isNullOrEmpty()){
                if(itemList!!.size>index){
                    // Jumps without animation only when index is inside the list; otherwise the
                    // pager stays on page 0.
                    postDelayed({
                        binding.viewPager.setCurrentItem(index,false)
                    },20L)
                }
            }
            //延迟播放当前页
            postDelayed({ if (isAdded && view != null) playPage(index) }, 600L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    private fun playPage(position: Int) {
        // The old player is stopped before the same-position check, so it never keeps running
        // under a newly selected page.
        videoView?.release()
        if (currentPosition == position) return

        // ViewPager2's first child is its internal RecyclerView; the holder is null when the page
        // is not laid out yet, leaving videoView null and nothing played.
        val viewHolder: RecyclerView.ViewHolder? =
            (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)

        // Entries built with type 2 by insertAdItems are the ads, and they get no video handling.
        if (adapter?.getItemViewType(position) != 2) {
            val item = adapter?.getItem(position)

            var vBinding: WiItemChargeVideoBinding? = null
            if (viewHolder!=null) {
                vBinding = viewHolder.itemView.getBinding(WiItemChargeVideoBinding::class.java)
            }
            videoView = vBinding?.videoView

            val url = item?.imagePic
            if (item != null && url != null && !url.isBlank()) {
                // Lowercasing also accepts .MP4; other addresses still set videoView but start
                // nothing.
                if (url.lowercase(Locale.getDefault()).endsWith(".mp4") && vBinding != null) {
                    vBinding.videoView?.let {
                        val context = requireContext()
                        it.setTXVodPlayer(VodPlayer(context))
                        //是否循环
                        it.setLoop(true)
                        it.setRenderMode(0)
                        //是否静音
                        it.setMute(false)
                        //开始播放
                        it.play(item.imagePic)
                    }
                }
            }
        }
        // Recorded even when nothing played, so a second call for the same page returns early.
        currentPosition = position
    }

    /**
     * 按间隔插入广告
     */
    private fun insertAdItems(){
        // A null or empty list loads no config and leaves index unchanged.
        if(itemList!=null && itemList!!.isNotEmpty()){
            //配置文件获取
            val bean: ADSenceConfigBean? = AdConfigHelper.loadAdConfig(
                "gromoreDraw",
                "chargingAnimationpreviewList")
            //广告的插入频次
            val hzInterval: Int = AdConfigHelper.getIntervalPosition(bean)
            //不启用广告
            if(!AdConfigHelper.isEnabled(bean)) return

            //创建新的列表
            val updatedList = mutableListOf<WiChildItemInfo>()
            var insertIndex=0
            // Inside the lambda, index is the list position and this.index is the start page.
            // Example with interval 3, seven entries and start page 4: ads go before entries 3 and
            // 6, giving nine items, and only the first ad is at or before page 4, so index becomes
            // 5, which is still entry 4.
            itemList?.forEachIndexed { index, item ->
                //每xx次插入广告，排除第一个位置
                if (index != 0 && index % hzInterval == 0) {
                    val adItem = WiChildItemInfo().apply {
                        type = 2
                    }
                    updatedList.add(adItem)
                    if(this.index>=index)insertIndex++
                }
                updatedList.add(item)
            }
            //更新原列表
            itemList = updatedList
            //广告的位置变动了
            index=if(index>=hzInterval) index+insertIndex else index
        }
    }

    override fun loadData() {
        super.loadData()
        if(jsonData!=null && !jsonData!!.isBlank()) {
            // The TypeToken keeps the element type, so Gson builds WiChildItemInfo objects.
            itemList = GsonUtils.fromJson(jsonData,object : TypeToken<MutableList<WiChildItemInfo>>(){}.type)
            insertAdItems()
        }
        AdRecordManager.fetchValidRecords(requireContext(), 2, itemList,
            object :AdRecordManager.DataLoadCallback{
                override fun <T> onDataLoaded(chargeDetailList: List<T>?) {
                // Replaces itemList with whatever list the callback reports; if it fires before
                // initViewPager creates the adapter, only itemList changes, and initViewPager
                // later hands that list to the new adapter.
                itemList = chargeDetailList as MutableList<WiChildItemInfo>?
                adapter?.setList(itemList)
        }})
        //初始化数据
        initViewPager()
    }

    override fun initData() {
        AdRecordManager.requestValidInfoList(this)
    }
}
