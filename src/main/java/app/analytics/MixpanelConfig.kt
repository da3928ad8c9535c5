/*
 * Holds the Android context and the two Mixpanel tokens that AnalyticsRunner chooses between by
 * environment.
 */
package app.analytics

import android.content.Context
import io.mimi.sdk.core.util.Log

internal class MixpanelConfig(val context: Context) {

    val developmentToken: String = "YOUR_MIXPANEL_DEVELOPMENT_TOKEN"

    val productionToken: String = "YOUR_MIXPANEL_PRODUCTION_TOKEN"

    val log by Log
}
