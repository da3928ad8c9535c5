/*
 * Waits for a headphone audio route, then enables the footer button; if the job is cancelled
 * during the wait, the button is left unchanged.
 */
package app.headphones

import flowsection.ButtonEnabled

internal suspend fun HeadphoneCheckFlow.monitorAudioRoute() {
    awaitAudioRouteSettled()
    footerSection.showState(ButtonEnabled)
}
