// Stand-in for the hearing-test SDK's up/down personalization preset model
// (io.mimi.sdk.core.model.personalization.updown), not in the tree and not served by a registry.
// Shapes taken from PersonalizationApiClient, app.partner.DeferredProvider and CallbackRouter.
package io.mimi.sdk.core.model.personalization.updown

data class Metadata(val name: String, val techLevel: Int, val version: Int)

/** The recommended preset. */
data class Default(val payload: String)

/** The softer preset. */
data class Down(val payload: String)

/** The richer preset. */
data class Up(val payload: String)

/** Each preset may be missing. */
data class Presets(val default: Default?, val down: Down?, val up: Up?)

data class UpDownPreset(val metadata: Metadata, val presets: Presets)
