package com.elvivan.module.ringring.widget.dialog

import android.content.Context
import android.widget.ImageView
import app.route.load
import com.elvivan.module.ringring.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The video-ring offer: an image with "open" and "not now". The block hears true for open and
 * false for not now; both close the popup.
 */
class RingXpopup(context: Context) : CenterPopupView(context) {

    private var imageUrl: String? = null
    private var ringOpenBlock: ((open: Boolean) -> Unit)? = null

    fun setRingOpenBlock(block: ((open: Boolean) -> Unit)?) {
        ringOpenBlock = block
    }

    /** May be called before the popup is shown; the image loads once the view exists. */
    fun setImageUrl(url: String?) {
        imageUrl = url
        popupImplView?.findViewById<ImageView>(R.id.ring_image)?.load(url)
    }

    override fun getImplLayoutId(): Int = R.layout.ring_xpopup_open

    override fun onCreate() {
        super.onCreate()
        popupImplView?.findViewById<ImageView>(R.id.ring_image)?.load(imageUrl)
        popupImplView?.findViewById<android.view.View>(R.id.ring_open)?.setOnClickListener {
            dismiss()
            ringOpenBlock?.invoke(true)
        }
        popupImplView?.findViewById<android.view.View>(R.id.ring_close)?.setOnClickListener {
            dismiss()
            ringOpenBlock?.invoke(false)
        }
    }
}
