/*
 * Tracked event "voice_pack_changed" carrying the selected language as its only parameter.
 */
package app.command

import app.appkit2.TrackedEvent

internal data class IxmeLinChanged(
    val language: String,
): TrackedEvent(
    eventName = "voice_pack_changed",
    parameters = mapOf(
        "language" to language,
    ),
)
