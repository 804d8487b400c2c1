package com.elvivan.module.basepage.bean

/** Whether the normal-subscribe entry is shown. */
class NormalSubscribeStatusBean {
    var show: Boolean = false
}
