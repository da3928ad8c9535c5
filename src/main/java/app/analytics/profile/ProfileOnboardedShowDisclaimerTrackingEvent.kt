/*
 * Tracking event with a fixed default name and caller-supplied properties.
 */
package app.analytics.profile

import app.analytics.TrackingEvent

data class ProfileOnboardedShowDisclaimerTrackingEvent(
  override val eventName: String = "Profile Show Disclaimer",
  override val properties: Map<String, Any>,
) : TrackingEvent
