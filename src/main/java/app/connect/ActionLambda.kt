/*
 * Turns a launching intent into a redirection target for the main view model. The string extra
 * "type" is matched against the AuthClients keys. The home and upgrade keys map to fixed events,
 * while the per-feature and campaign keys wrap the "featureId" extra and fall back to the plain
 * event when that extra is absent.
 */
package app.connect

import android.content.Intent
import app.dashboard.CampaignId
import app.dashboard.FeatureId
import app.dashboard.FeatureKey
import app.dashboard.NavigateBackEvent
import app.dashboard.ShowDashboardEvent
import app.logging.Logger2

internal suspend fun MainViewModel.redirectFromIntent(intent: Intent) {
    val target = intent.extras?.getString("type")?.let {
        when (it) {
            AuthClients.HOME.key -> ShowDashboardEvent.INSTANCE
            AuthClients.HOME_FEATURE.key -> {
                val featureId = intent.extras?.getString("featureId")
                if (featureId != null) {
                    FeatureKey(featureId)
                } else {
                    ShowDashboardEvent.INSTANCE
                }

            }
            AuthClients.UPGRADE.key -> NavigateBackEvent.INSTANCE
            AuthClients.UPGRADE_FEATURE.key -> {
                val featureId = intent.extras?.getString("featureId")
                if (featureId != null) {
                    FeatureId(featureId)
                } else {
                    NavigateBackEvent.INSTANCE
                }

            }
            AuthClients.UPGRADE_CAMPAIGN.key -> {
                // The campaign id is read from the same "featureId" extra as the feature branches.
                val campaignId = intent.extras?.getString("featureId")
                if (campaignId != null) {
                    CampaignId(campaignId)
                } else {
                    NavigateBackEvent.INSTANCE
                }
            }
            else -> null
        }
    }
    // The target is null when there are no extras, no type or an unmatched type, so nothing is
    // published and the current redirection stays.
    target?.let {
        Logger2.d("Redirection type: $it")
        publish(it)
    }
}
