// Stand-in for the hearing-test SDK's personalization visualization model
// (io.mimi.sdk.core.model.personalization), not in the tree and not served by a registry;
// fields taken from the app's callers.
package io.mimi.sdk.core.model.personalization

/** Sound levels of one band: without personalization, with it, and the optimum. */
data class PersonalizationLevelsItem(
    val nonPersonalized: Float,
    val personalized: Float,
    val optimal: Float,
)

data class PersonalizationVisualization(val levels: List<PersonalizationLevelsItem>)
