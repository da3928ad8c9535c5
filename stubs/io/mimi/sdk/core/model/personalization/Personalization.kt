// Stand-in for the hearing-test SDK's personalization model (io.mimi.sdk, not served by a
// registry): only what the project's code uses.
package io.mimi.sdk.core.model.personalization

/** A personalization computed from the user's hearing test: the [preset] to apply. */
data class Personalization(val preset: PersonalizationPreset) {

    /**
     * The processing preset as the opaque payload the processing engine applies; [id] names it
     * for the headset (by default derived from the payload, so equal payloads share an id).
     */
    data class PersonalizationPreset(val payload: String, val id: String = Integer.toHexString(payload.hashCode()))

    /** The personalization mode a preset is requested for (sent as its lower-case name). */
    enum class Mode
}
