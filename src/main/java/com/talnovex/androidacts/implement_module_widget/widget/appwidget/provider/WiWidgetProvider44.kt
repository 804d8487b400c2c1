package com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider

import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R

class WiWidgetProvider44 : WiWidgetProvider(
    R.layout.wi_widget_base_provider_44, 2, WidgetLayout.ProviderActions.PROVIDER_44_UPDATE
)
