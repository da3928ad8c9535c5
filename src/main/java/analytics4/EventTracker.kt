/*
 * Builds analytics events for the sign-up and profile screens and sends each one through a single
 * analytics service obtained when the tracker is created. Every method follows the same path: it
 * puts one property into a map, wraps the map with MapUtils.withModule under a module name,
 * constructs the event and passes it to trackEvent on the service cast to AnalyticsRunner. The
 * methods share no mutable state, so they can be called in any order.
 */
package analytics4

import app.analytics.AnalyticsRunner
import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider
import app.authflow.events.FieldsEvent
import app.authflow.events.SignUpFlowEvent
import app.authflow.events.SignUpVariantEvent
import app.authflow.events.ValidationFieldsEvent
import app.authflow.fields.FieldType
import app.mode2.Kind
import app.profile.events.ShowIntroEvent
import app.util.MapUtils

/**
 * Only sendSignUpFlow reads variant; the other sends ignore it.
 */
class EventTracker(val variant: Int) {

    /**
     * Read once at construction; every send casts it to AnalyticsRunner, so a service of another
     * type fails with ClassCastException at the first send, not here.
     */
    val analyticsService: AnalyticsService = AnalyticsProvider.instance.service()

    /** The service the steps track through; cast like every other send. */
    val analytics: AnalyticsService get() = analyticsService as AnalyticsRunner

    /**
     * Any variant other than 11, for example 0, sends SignUpFlowEvent with flow set to signUp.
     */
    fun sendSignUpFlow() {
        when (variant) {
            // Variant 11 reports the auth flow without extra properties.
            11 ->
                SignUpVariantEvent(
                    properties = MapUtils.withModule(
                        "io.mimi.sdk.authflow",
                        emptyMap()
                    )
                ).also { (analyticsService as AnalyticsRunner).trackEvent(it, null) }

            else ->
                SignUpFlowEvent(
                    properties = MapUtils.withModule(
                        "io.mimi.sdk.authflow",
                        mapOf("flow" to "signUp")
                    )
                ).also { (analyticsService as AnalyticsRunner).trackEvent(it, null) }
        }
    }

    fun trackFieldsEvent(fieldType: FieldType) {
        val fields = HashMap<String, String>()

        when (fieldType) {
            FieldType.EMAIL -> {
                fields["fields"] = "email"
            }

            FieldType.PASSWORD -> {
                fields["fields"] = "password"
            }

            FieldType.EMAIL_AND_PASSWORD -> {
                // Both fields go in one comma-separated string under the same key, not as two
                // entries.
                fields["fields"] = "email, password"
            }
        }

        FieldsEvent(
            properties = MapUtils.withModule("io.mimi.sdk.authflow", fields)
        ).also { (analyticsService as AnalyticsRunner).trackEvent(it, null) }
    }

    fun trackValidationFields(screen: Kind) {
        val fields = HashMap<String, String>()

        when (screen) {
            Kind.EMAIL -> {
                fields["fields"] = "email"
            }

            Kind.PASSWORD -> {
                fields["fields"] = "password"
            }

            Kind.PASSWORD_VALIDATION -> {
                fields["fields"] = "passwordValidation"
            }
        }

        ValidationFieldsEvent(
            properties = MapUtils.withModule("io.mimi.sdk.authflow", fields)
        ).also { (analyticsService as AnalyticsRunner).trackEvent(it, null) }
    }

    /**
     * Tagged with the profile module rather than authflow, and show is stored as a Boolean, not a
     * string.
     */
    fun sendShowIntro(show: Boolean) {
        val showIntro = show

        // Unlike the other sends, this one passes the event's own extra (timed-event) name as the
        // second argument instead of null.
        ShowIntroEvent(
            properties = MapUtils.withModule(
                "io.mimi.sdk.profile",
                mapOf("show_intro" to showIntro)
            )
        ).apply {
            (analyticsService as AnalyticsRunner).trackEvent(this, metadata())
        }
    }
}
