package app.settings

import android.content.Context
import app.core.AppComponent
import app.settings.data.SettingsRepository
import app.settings.data.SettingsStore
import app.settings5.settingsDataStore

/**
 * The app settings component: the settings repository over the app's settings DataStore
 * (app.settings5.settingsDataStore), built once over the application context AppComponent holds.
 */
object SettingsModule {

    @Volatile
    private var component: SettingsComponent? = null

    @JvmStatic
    fun component(): SettingsComponent =
        component ?: synchronized(this) {
            component ?: SettingsComponent(AppComponent.context()).also { component = it }
        }
}

class SettingsComponent(context: Context) {
    /** Built on first read. */
    val settingsRepository: Lazy<Any> = lazy { SettingsRepository(SettingsStore(context.settingsDataStore)) }
}
