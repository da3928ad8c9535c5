/*
 * Navigation event carrying a feature id and printing as Feature(id=…).
 */
package app.dashboard

internal data class FeatureId(val id: String) : NavigationEvent {
    override fun toString(): String = "Feature(id=$id)"
}
