package app.analytics

import app.auth4.AuthSession
import com.google.android.gms.internal.measurement.d1_2

internal class AnalyticsUserContext(val module: AnalyticsModule2, userRepository: AuthSession, appInfo: AppInfo) {
    val secretKey: String = "YOUR_SECRET_KEY"
    val propertiesMapper: d1_2 = d1_2(userRepository, appInfo)
    /**
     * The runner is built on the first read of lazyValue and then reused.
     */
    val lazyValue: Lazy<AnalyticsRunner> = lazy { AnalyticsRunner(module, propertiesMapper) }
}
