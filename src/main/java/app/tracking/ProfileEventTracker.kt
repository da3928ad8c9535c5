/*
 * Builds analytics events for profile and hearing-test screens and sends them to one
 * AnalyticsService. The service is fetched once in init from AnalyticsProvider and kept for the
 * tracker's lifetime. The constructor's flowType is stored and read again only by trackToggle.
 * Each track method puts its values in a map, passes it to componentProperties under a component
 * identifier, wraps the result in an event object and calls trackEvent. Only trackTestType passes
 * a finish event name there; every other call passes null.
 */
package app.tracking

import analytics4.DeviceAuthCameraPermissionRequestTrackingEvent
import app.analytics.AnalyticsService
import app.profile.FlowTrackingEvent
import app.profile.SenderTrackingEvent
import app.profile.ShowEarTrackingEvent
import app.profile.ToggleTrackingEvent
import app.properties.componentProperties
import app.properties.testTypeProperties
import app.provider.AnalyticsProvider
import io.mimi.sdk.testflow.activity.TestType

/**
 * flowType decides, in trackToggle, which of two events a toggle produces; any Int is accepted.
 */
class ProfileEventTracker(private val flowType: Int) {

    private val analyticsService: AnalyticsService
    /**
     * Returns the same instance the track methods send to; it is never reassigned after init.
     */
    val analytics: AnalyticsService get() = analyticsService

    init {
        // Each branch, the else branch included, makes the same provider call, so every flowType
        // value gets the service returned by AnalyticsProvider.instance at construction time.
        analyticsService = when (flowType) {
            1 -> AnalyticsProvider.instance.analyticsService()
            2 -> AnalyticsProvider.instance.analyticsService()
            3 -> AnalyticsProvider.instance.analyticsService()
            4 -> AnalyticsProvider.instance.analyticsService()
            5 -> AnalyticsProvider.instance.analyticsService()
            6 -> AnalyticsProvider.instance.analyticsService()
            7 -> AnalyticsProvider.instance.analyticsService()
            8 -> AnalyticsProvider.instance.analyticsService()
            9 -> AnalyticsProvider.instance.analyticsService()
            10 -> AnalyticsProvider.instance.analyticsService()
            11 -> AnalyticsProvider.instance.analyticsService()
            12 -> AnalyticsProvider.instance.analyticsService()
            13 -> AnalyticsProvider.instance.analyticsService()
            14 -> AnalyticsProvider.instance.analyticsService()
            15 -> AnalyticsProvider.instance.analyticsService()
            16 -> AnalyticsProvider.instance.analyticsService()
            17 -> AnalyticsProvider.instance.analyticsService()
            18 -> AnalyticsProvider.instance.analyticsService()
            19 -> AnalyticsProvider.instance.analyticsService()
            20 -> AnalyticsProvider.instance.analyticsService()
            21 -> AnalyticsProvider.instance.analyticsService()
            22 -> AnalyticsProvider.instance.analyticsService()
            23 -> AnalyticsProvider.instance.analyticsService()
            24 -> AnalyticsProvider.instance.analyticsService()
            25 -> AnalyticsProvider.instance.analyticsService()
            26 -> AnalyticsProvider.instance.analyticsService()
            27 -> AnalyticsProvider.instance.analyticsService()
            28 -> AnalyticsProvider.instance.analyticsService()
            29 -> AnalyticsProvider.instance.analyticsService()
            else -> AnalyticsProvider.instance.analyticsService()
        }
    }

    fun trackTestType(testType: TestType) {
        // testTypeProperties merges the test type into an empty base map, and the result is scoped
        // to the profile component.
        val properties = componentProperties("io.mimi.sdk.profile", testTypeProperties(emptyMap(), testType))
        val event = TestResultsAppearTrackingEvent(properties = properties)
        // The event's finishEventName, "Results Disappear" by default, goes as the second
        // argument, where the other methods pass null.
        analyticsService.trackEvent(event, event.finishEventName)
    }

    fun trackSender(sender: String?) {
        // The map passed on holds the key "sender" even when sender is null.
        val properties = componentProperties("io.mimi.sdk.profile", mapOf("sender" to sender))
        val event = SenderTrackingEvent(properties = properties)
        analyticsService.trackEvent(event, null)
    }

    /** The sign-up entry point was tapped on [sender] (a profile card's name). */
    fun trackProfileSignUpEntrypointTap(sender: String?) {
        val properties = componentProperties("io.mimi.sdk.profile", mapOf("sender" to sender))
        analyticsService.trackEvent(app.profile.SignUpEntrypointTapTrackingEvent(properties = properties), null)
    }

    /** [sender] (a profile card's name) met the hearing-test limit and starts the test again. */
    fun trackDallaLinLimitReached(sender: String?) {
        val properties = componentProperties("io.mimi.sdk.profile", mapOf("sender" to sender))
        analyticsService.trackEvent(app.profile.DallaLinLimitReachedTrackingEvent(properties = properties), null)
    }

    fun trackFlow(sender: String?, flow: String?) {
        // Both values go into one map under "sender" and "flow", and either may be null.
        val properties = componentProperties("io.mimi.sdk.profile", mapOf("sender" to sender, "flow" to flow))
        val event = FlowTrackingEvent(properties = properties)
        analyticsService.trackEvent(event, null)
    }

    fun trackShowEar(ear: String?, show: Boolean) {
        val properties = componentProperties("io.mimi.sdk.profile", mapOf("show" to show, "ear" to ear))
        val event = ShowEarTrackingEvent(properties = properties)
        analyticsService.trackEvent(event, null)
    }

    fun trackToggle(enabled: Boolean) {
        // Only flowType 20 sends a ToggleTrackingEvent with the key "enabled". Any other value
        // sends a camera-permission request event under the authflow component, with the same
        // Boolean stored as "granted".
        when (flowType) {
            20 -> {
                val properties = componentProperties("io.mimi.sdk.profile", mapOf("enabled" to enabled))
                val event = ToggleTrackingEvent(properties = properties)
                analyticsService.trackEvent(event, null)
            }
            else -> {
                // Example: ProfileEventTracker(3).trackToggle(false) tracks
                // DeviceAuthCameraPermissionRequestTrackingEvent with properties built from
                // mapOf("granted" to false) under "io.mimi.sdk.authflow".
                val properties = componentProperties("io.mimi.sdk.authflow", mapOf("granted" to enabled))
                val event = DeviceAuthCameraPermissionRequestTrackingEvent(properties = properties)
                analyticsService.trackEvent(event, null)
            }
        }
    }
}
