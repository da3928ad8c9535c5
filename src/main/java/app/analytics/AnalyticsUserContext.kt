/*
 * Builds the properties mapper from the session and app info. It creates the AnalyticsRunner only
 * when lazyValue is first read.
 */
package app.analytics

import app.auth4.AuthSession

internal class AnalyticsUserContext(val module: AnalyticsModule2, userRepository: AuthSession, appInfo: AppInfo) {
    val secretKey: String = "YOUR_SECRET_KEY"
    val propertiesMapper: AnalyticsPropertiesMapper = AnalyticsPropertiesMapper(userRepository, appInfo)
    val lazyValue: Lazy<AnalyticsRunner> = lazy { AnalyticsRunner(module, propertiesMapper) }
}
