package app.di3

import android.content.Context
import app.auth3.BatteryPredictor
import app.media3.FeatureHost
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Supplies the application's singleton component to Hilt's component manager (the role of
 * app.media.MultiAdapter kind 6, on its own): the component is built over the application's
 * context. The component manager calls this once and keeps the result.
 */
class AppComponentSupplier(private val application: Context) : ComponentSupplier {

    override fun get(): Any = ServiceComponent2(BatteryPredictor(), AppContextModule(application), FeatureHost(0))
}
