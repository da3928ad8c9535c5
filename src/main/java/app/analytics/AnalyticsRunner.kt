/*
 * Sends each tracking event to Mixpanel after bringing Mixpanel's opt-out state in line with the
 * module's enabled flag. Each call reads the flag again, picks the token for the module's
 * environment and gets the MixpanelAPI instance. It then runs an EventTrackingLambda while holding
 * a lock on that instance, and logs how long the call took.
 */
package app.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI

internal class AnalyticsRunner(private val module: AnalyticsModule2, private val analyticsMsdkPropertiesMapper: AnalyticsPropertiesMapper) : AnalyticsService {

    override fun trackEvent(event: TrackingEvent, name: String?) {
        val track = EventTrackingLambda(event, analyticsMsdkPropertiesMapper, module.log, name)
        val startTime = System.nanoTime()
        // This is read on every call, so a changed setting applies from the next event on.
        val isEnabled = module.logger.invoke()
        val config = module.config
        val optOutTrackingDefault = !isEnabled
        config.log.d("Requesting MixpanelAPI instance with: optOutTrackingDefault: $optOutTrackingDefault and trackAutomaticEvents: false ")
        val token = when (module.analyticsEnvironment) {
            LocalStore.DEVELOPMENT -> config.developmentToken
            LocalStore.PRODUCTION -> config.productionToken
        }
        // optOutTrackingDefault only sets the starting state of a new instance, so the block below
        // handles later changes.
        val mixpanel = MixpanelAPI.getInstance(config.context, token, optOutTrackingDefault, false)
        mixpanel.setEnableLogging(false)
        synchronized(mixpanel) {
            // Keep Mixpanel's opt-out state in line with the current setting
            if (isEnabled != !mixpanel.hasOptedOutTracking()) {
                module.log.d("AnalyticsRunner changing Mixpanel opt-in configuration to $isEnabled")
                if (isEnabled) {
                    mixpanel.optInTracking()
                } else {
                    mixpanel.optOutTracking()
                }
            }
            // This runs inside the lock, so concurrent calls on the same instance cannot
            // interleave an opt-in change with tracking.
            track.invoke(mixpanel, AnalyticsState(module.analyticsEnvironment, isEnabled))
        }
        val elapsed = System.nanoTime() - startTime
        module.log.d("AnalyticsRunner took $elapsed nanos)")
    }
}
