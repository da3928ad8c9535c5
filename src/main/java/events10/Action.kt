/*
 * Names one action by feature id and action id; two actions are equal only when both match.
 */
package events10

data class Action(
    val featureId: String,
    val actionId: String,
)
