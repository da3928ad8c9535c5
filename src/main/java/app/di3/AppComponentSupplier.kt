package app.di3

import android.content.Context
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Supplies the application's singleton component to Hilt's component manager (the role of
 * app.media.MultiAdapter kind 6, on its own): the component is built over the application's
 * context. The component manager calls this once and keeps the result.
 */
class AppComponentSupplier(private val application: Context) : ComponentSupplier {

    override fun get(): Any = ServiceComponent2(StatelessModule(), AppContextModule(application), StatelessModule())
}
