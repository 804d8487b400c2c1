package com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider

import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R

class WiWidgetProvider42 : WiWidgetProvider(
    R.layout.wi_widget_base_provider_42, 1, WidgetLayout.ProviderActions.PROVIDER_42_UPDATE
)
