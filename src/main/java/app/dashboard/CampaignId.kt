/*
 * Navigation event that carries a campaign id and prints as Campaign(id=…).
 */
package app.dashboard

internal data class CampaignId(val id: String) : NavigationEvent {
    override fun toString(): String = "Campaign(id=$id)"
}
