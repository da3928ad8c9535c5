/*
 * Six feedback scenarios; @Parcelize lets each value pass through Parcel-based Android APIs such
 * as Bundles.
 */
package com.rentenia.earbuds.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UserFeedbackScenario : Parcelable {
    FEATURE_PURCHASE, FEATURE_DOWNLOAD, BUTTON_ASSIGNMENT, CUSTOM_EQ_CONFIGURATION, APP_SESSION, SETTINGS
}
