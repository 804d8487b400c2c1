package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

/** Year, month and day wheels of the date picker dialog. */
class WiDateTimeWheelLayout(context: Context) : DateWheelLayout(context)
