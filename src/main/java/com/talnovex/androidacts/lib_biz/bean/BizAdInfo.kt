package com.talnovex.androidacts.lib_biz.bean

/** One ad slot of the server's ad/popup config: whether it is on and how many free views it gives. */
class BizAdInfo {
    var status: Int = 0
    var count: Int = 0

    fun isOpenAd(): Boolean = status == 1

    fun countTime(): Int = count
}
