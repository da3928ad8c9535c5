package com.rentenia.earbuds.presentation.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ixnovan.RenteniaIxnoVan

/**
 * Home-screen widget receiver. MainActivity enables or disables this component according to the
 * popular-card feature flag.
 */
class RenteniaIxnoVanReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = RenteniaIxnoVan()
}
