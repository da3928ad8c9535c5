/*
 * Dashboard event that prints as Feature(id=…), the same text FeatureId produces.
 */
package app.dashboard

internal data class FeatureKey(val id: String) : DashboardEvent {
    override fun toString(): String = "Feature(id=$id)"
}
