/*
 * Groups the environment, the enabled switch and the Mixpanel config that AnalyticsRunner reads on
 * each event.
 */
package app.analytics

import environment.EnvironmentLambda
import io.mimi.sdk.core.util.Log

internal class AnalyticsModule2(val analyticsEnvironment: LocalStore, logger: EnvironmentLambda, config: MixpanelConfig) {
    val logger = logger
    val config = config

    val log by Log
}
