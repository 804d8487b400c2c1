/*
 * Hosts an ad card in the desktop widget list by building a nested ad holder inside its own
 * container. bindViews clears the container and inflates a fresh ad layout. It configures a
 * WiAdISmallInformationHolder with this holder's activity, fragment manager and layout type, then
 * sets it up, binds it and adds its view. On the destroy lifecycle event, the main-thread handler
 * is cleared, and bindInfo adds nothing per item.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.viewbinding.getBinding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPaperAdInformationBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiAdISmallInformationHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo

/**
 * 手机桌面小挂件 Ad
 */
class WiMyAdHolder(view: View, context: Context) : WiMyBaseHolder<WiMyListInfo>(view, context) {
    private var binding: WiItemPaperAdInformationBinding?=null
    private var handler :Handler? =null

    override fun bindViews() {
        binding = itemView.getBinding(WiItemPaperAdInformationBinding::class.java)
        binding?.let {
            if(it.adContainer!=null){
               // Old children are removed first, so the container holds one ad view each time
               // bindViews runs again.
               it.adContainer.removeAllViews()
                val adView =
                    LayoutInflater.from(it.adContainer.context).inflate(R.layout.wi_item_paper_ad_information, null)
                // The inner holder gets this holder's activity, fragment manager and layout type
                // before its setupViews and bindItem run.
                val holder = WiAdISmallInformationHolder(adView,context)
                holder.updateActivity(activity)
                holder.assignFragmentManager(fragmentManager)
                holder.updateViewType(layoutType)
                holder.setupViews()
                // View.getHandler returns null while the container is not attached to a window.
                // Only in that case is a main-looper handler created here.
                if (it.adContainer.handler==null){
                    handler = Handler(Looper.getMainLooper())
                }
                // Binds with an empty string item and not with list data.
                holder.bindItem("")
                it.adContainer.addView(adView)
            }
        }
    }

    override fun bindInfo(info: WiMyListInfo?) {

    }

    override fun isTrackedForLifecycle() = true

    override fun onLifecycleEvent(event: WiBaseViewHolder.ViewLifecycleEvent?) {
        super.onLifecycleEvent(event)
        when(event){
            WiBaseViewHolder.ViewLifecycleEvent.ON_DESTROY->{
                // Passing null removes every pending callback and message on this handler, and
                // then the reference is dropped.
                handler?.removeCallbacksAndMessages(null)
                handler=null
            }
            else->{}
        }
    }
}
