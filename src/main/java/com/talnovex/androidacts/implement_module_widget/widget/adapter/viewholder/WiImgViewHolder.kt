/*
 * Drives an edit row where the user picks up to ten images, sees them in a horizontal list and
 * deletes them. initView creates binding and adapter5, so bindData shows nothing until it has run.
 * bindData makes mediaList the data's own imgList, so picks and deletes change that list too.
 * Tapping the add icon checks the limit, sets the pick size from sizeModel, asks for storage
 * permission and opens the picker. Results go through addMedia to updateCounter, which refreshes
 * the count label and sends the newest path and all paths to presenter.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.picker.launchPicker
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditImgBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemImgAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import ad.config.PermissionHelper

/**
 * 图片编辑项：选择、删除与展示图片
 */
class WiImgViewHolder(view: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(view,context), WiItemImgAdapter.OnImageActionListener{

    override fun bindData(data: WiEditDataListInfo?, info: WiTypeInfo) {
        if (data == null) return
        this.data = data
        binding?.run {
            tvTitle.text = data.name
            if (data.imgList.isNullOrEmpty().not()){
                // mediaList takes the data's own list, so later adds and deletes act on it. A null
                // or empty imgList starts a new, empty mediaList.
                mediaList = data.imgList as MutableList<LocalMedia>
                adapter5?.setList(data.imgList)
            } else {
                mediaList = arrayListOf()
                adapter5?.setList(mediaList)
            }
        }


    }

    /**
     * The holder itself is the adapter's delete and click listener and the add icon's click
     * listener, which routes taps to handleClick.
     */
    override fun initView(info: WiTypeInfo) {
        binding = ViewBindings.bind(itemView, WiItemEditImgBinding::class.java)?.apply {
            adapter5 = WiItemImgAdapter(R.layout.wi_item_item_img)
            adapter5?.setListener(this@WiImgViewHolder)
            rvImages.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvImages.adapter = adapter5
            ivAdd.setOnClickListener(this@WiImgViewHolder)
        }
    }

    private var data: WiEditDataListInfo? = null
    private var binding: WiItemEditImgBinding? = null
    private var adapter5: WiItemImgAdapter? = null
    private var mediaList: MutableList<LocalMedia> = arrayListOf()
    /**
     * Pick size handed to the picker; it stays 0 until a known sizeModel sets it.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    override fun handleClick(v: View, info: WiTypeInfo) {
        if (v == binding?.ivAdd) {
            // Passing null means only the current mediaList is counted; with ten or more images a
            // toast is shown and no picker opens.
            if (isLimitReached(null)) return
            // 按尺寸模式确定选图的宽高
            when (info.sizeModel.toString()) {
                "0" -> {
                    imageWidth = WidgetLayout.WidgetSizes.smallWidth
                    imageHeight = WidgetLayout.WidgetSizes.smallHeight
                }
                "2" -> {
                    imageWidth = WidgetLayout.WidgetSizes.largeWidth
                    imageHeight = WidgetLayout.WidgetSizes.largeHeight
                }
                "1" -> {
                    imageWidth = WidgetLayout.WidgetSizes.mediumWidth
                    imageHeight = WidgetLayout.WidgetSizes.mediumHeight
                }
            }
            PermissionHelper.requestStoragePermission(
                fragmentManager!!,
                object : PermissionHelper.PermissionCallback {
                    override fun success() {
                        context.launchPicker(
                            imageWidth,
                            imageHeight,
                            10 - mediaList.size,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    addMedia(result)
                                }

                                override fun onCancel() {
                                }
                            })
                    }

                    override fun fail() {
                    }
                })
        }
    }

    private fun addMedia(result: ArrayList<LocalMedia>?) {
        // A null or empty result leaves the list, count and presenter untouched.
        if (result.isNullOrEmpty()) return
        mediaList.addAll(result)
        updateCounter()
        // Reassigned so that imgList holds mediaList even when bindData started it as a new empty
        // list.
        data?.imgList = mediaList
        adapter5?.setList(mediaList)
    }

    private fun updateCounter() {
        binding?.run { tvCount.text = "${mediaList.size}/10" }
        // The last image counts as the newest and is sent as the background; an empty list sends
        // an empty path.
        if (mediaList.size > 0) presenter?.onBgImageSelected(mediaList[mediaList.size - 1].availablePath)
        else presenter?.onBgImageSelected("")
        // Collects each image's availablePath in list order for onImagesChanged.
        val data = mediaList.run {
            val cfcList = arrayListOf<String>()
            for (md in this) {
                cfcList.addAll(listOf(md.availablePath))
            }
            cfcList
        }
        presenter?.onImagesChanged(data)
    }

    // 已选数量加上新结果达到 10 张时提示并拦截
    private fun isLimitReached(result: java.util.ArrayList<LocalMedia>?): Boolean {
        val cfcList = arrayListOf<LocalMedia>().apply {
            addAll(mediaList)
            result?.let {
                addAll(it)
            }
        }
        if (cfcList.size >= 10){
            ToastUtils.showLong("图片已达到最大数量 ！")
            return true
        }
        return false
    }


    override fun onDelete(item: LocalMedia, i: Int) {
         // Index i is removed from both the adapter and mediaList so positions stay aligned.
         // updateCounter then reports the new count and paths.
         adapter5?.removeAt(i)
        mediaList.removeAt(i)
        adapter5?.notifyItemRemoved(i)
        adapter5?.notifyItemChanged(i)
        updateCounter()
    }

    override fun onItemClick(item: LocalMedia,position: Int) {
        // A tap only sends that image's path as the background; the list and count stay the same.
        presenter?.onBgImageSelected(item.availablePath)
    }

}
