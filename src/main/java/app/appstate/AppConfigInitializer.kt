package app.appstate

import styles.ThemeConfigurator as ThemeInitializer
import app.build.AppConfig
import app.logging.LogEventRegistry
import app.appkit2.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

/**
 * mode picks the execute branch: 0 for an AppConfig, 1 for a ThemeInitializer; value always
 * matches it through the public constructors.
 */
class AppConfigInitializer private constructor(
    val value: Any,
    val mode: Int,
) : SuspendAction {

    /** The value under the name the log callback dispatcher reads. */
    val target: Any get() = value

    constructor(appConfig: AppConfig) : this(appConfig, mode = 0)

    constructor(value: ThemeInitializer) : this(value, mode = 1)

    override suspend fun execute(coroutineScope: CoroutineScope) {
        if (mode == 0) {
            // Mode 0 only casts the value and registers no listener.
            value as AppConfig
        } else {
            val listener = { level: LogLevel, _: String?, throwable: Throwable?, message: String ->
                reportLog(level, throwable, message)
            }
            LogEventRegistry.callbacks.add(listener)
        }
    }

    /**
     * Only ERROR and WARN are reported to Crashlytics, with the priority and message as keys;
     * without a throwable, a new one carrying the message is recorded instead.
     */
    private fun reportLog(level: LogLevel, throwable: Throwable?, message: String) {
        if (level == LogLevel.ERROR || level == LogLevel.WARN) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("priority", level.name)
            crashlytics.setCustomKey("message", message)
            crashlytics.recordException(throwable ?: Throwable(message))
        }
    }
}
