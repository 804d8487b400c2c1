package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout

/** Hour, minute and second wheels of the time picker dialog. */
class WiTimeWheelLayout(context: Context) : TimeWheelLayout(context)
