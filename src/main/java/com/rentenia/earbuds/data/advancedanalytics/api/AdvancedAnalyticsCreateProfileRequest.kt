/*
 * Request body for creating an analytics profile, with routing strings at the top and nested data
 * that pairs a profile id and region with a push token and its status.
 */
package com.rentenia.earbuds.data.advancedanalytics.api

data class AdvancedAnalyticsCreateProfileRequest(
    val system: String,
    val type: String,
    val appId: String,
    val platform: String,
    val data: Data
) {
    data class Data(
        val profile: Profile,
        val pushNotification: PushNotification
    ) {
        data class Profile(
            val id: String,
            val region: String
        )

        data class PushNotification(
            val token: String,
            val enablementStatus: EnablementStatus
        )

        /**
         * Push permission is recorded as one of only two states.
         */
        enum class EnablementStatus {
            AUTHORIZED,
            UNAUTHORIZED
        }
    }
}
