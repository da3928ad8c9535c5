package app.appstate

import app.ThemeInitializer
import app.build.AppConfig
import app.logging.LogEventRegistry
import com.rentenia.sdk.android.api.ui.data.gaia.d_2
import kotlinx.coroutines.CoroutineScope

/**
 * mode picks the execute branch: 0 for an AppConfig, 1 for a ThemeInitializer; value always
 * matches it through the public constructors.
 */
class AppConfigInitializer private constructor(
    val value: Any,
    val mode: Int,
) : SuspendAction {

    constructor(appConfig: AppConfig) : this(appConfig, mode = 0)

    constructor(value: ThemeInitializer) : this(value, mode = 1)

    override suspend fun execute(coroutineScope: CoroutineScope) {
        if (mode == 0) {
            // Mode 0 only casts the value and registers no listener.
            value as AppConfig
        } else {
            val listener = d_2(this, 3)
            LogEventRegistry.callbacks.add(listener)
        }
    }
}
