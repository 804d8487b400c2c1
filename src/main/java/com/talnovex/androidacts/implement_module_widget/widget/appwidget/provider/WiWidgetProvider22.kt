package com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider

import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R

class WiWidgetProvider22 : WiWidgetProvider(
    R.layout.wi_widget_base_provider_22, 0, WidgetLayout.ProviderActions.PROVIDER_22_UPDATE
)
