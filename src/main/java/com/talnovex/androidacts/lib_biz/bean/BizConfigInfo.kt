package com.talnovex.androidacts.lib_biz.bean

/** The server's ad/popup config (open/widget/advpopconfig/list). */
class BizConfigInfo {
    var rewardedVideoADCount: BizAdInfo? = null
}
