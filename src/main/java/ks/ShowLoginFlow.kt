/*
 * Tracks a LoginFlowShownEvent for the login flow when invoked, unless the step was opened from
 * sign up.
 */
package ks

import maps.MapUtils
import es.LoginFlowShownEvent

internal class ShowLoginFlow(private val loginStep: LoginStep) : () -> Unit {
    override fun invoke() {
        if (!loginStep.loginStepData.openedFromSignUp) {
            val event = LoginFlowShownEvent(MapUtils.singleEntry("io.mimi.sdk.authflow", mapOf("flow" to "login")))
            val analytics = loginStep.flowEvents.analytics
            // The event's own metadata is passed as the second argument, unlike the other track
            // calls in these files, which pass null.
            analytics.track(event, event.metadata())
        }
    }
}
