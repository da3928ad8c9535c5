/*
 * Holds the fields needed to create a profile and registers them under the key "createProfile".
 * companyId simply returns appId, which keeps its default when the caller omits it.
 */
package app.analytics4

import app.hearing.model.SuperhearingKey

data class CreateProfileCommand(
    val appId: String = "YOUR_APP_ID",
    val profileId: String,
    val region : Region2,
    val pushToken: String,
    val pushNotificationsEnabled: Boolean,
) : SuperhearingKey("createProfile") {
    /**
     * Prints every constructor field in declaration order, labelled CreateProfile.
     */
    override fun toString(): String =
        "CreateProfile(appId=$appId, profileId=$profileId, region=$region, pushToken=$pushToken, pushNotificationsEnabled=$pushNotificationsEnabled)"

    /** The company (app) id the integrator files the profile under: [appId]. */
    val companyId: String
        get() = appId
}
