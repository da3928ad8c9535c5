/*
 * Kind 0 builds a new AnalyticsUserContext from the module's fields. Any other kind reads
 * module.analyticsUserContext.value, which forces that lazy.
 */
package app.di4

import app.analytics.AnalyticsModule2
import app.analytics.AnalyticsUserContext
import app.analytics.AppInfo
import app.analytics.MixpanelConfig
import app.core2.AppLabels as PlatformUtils
import io.AnalyticsRepositoryModule as RepositoryModule

// Builds the analytics user context (kind 0) or returns the module's lazily built one.
internal class LazyRepositoryFactory(
    private val kind: Int,
    private val module: RepositoryModule,
) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            // The same module.context feeds MixpanelConfig and both AppInfo values.
            val ctx = module.context
            // authSession() on the parent is called at build time. A null label from getAppLabel
            // gives an empty app name.
            AnalyticsUserContext(
                module = AnalyticsModule2(
                    analyticsEnvironment = module.localStore,
                    logger = module.environment,
                    config = MixpanelConfig(ctx),
                ),
                userRepository = module.parent.authSession(),
                appInfo = AppInfo(
                    appName = with(PlatformUtils) { ctx.getAppLabel() } ?: "",
                    packageName = ctx.packageName,
                ),
            )
        }
        else -> module.analyticsUserContext.value
    }
}
