package platform

import android.content.Context
import app.store.JsonStore

/**
 * Builds the platform service that app.di2.ProviderFactory kind 7 hands out: the JSON store that
 * app.jalvivel.RentaNexComponent reads its jsonStore lazy as.
 */
object ServiceFactory {
    @JvmStatic
    fun create(context: Context): JsonStore = JsonStore(context)
}
