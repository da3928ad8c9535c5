/*
 * Request body that reports one analytics event, nesting the profile and the event under data
 * beside routing strings and a product name.
 */
package com.rentenia.earbuds.data.advancedanalytics.api

data class AdvancedAnalyticsNewEventRequest(
    val system: String,
    val type: String,
    val appId: String,
    val platform: String,
    val productName: String,
    val data: Data
) {
    data class Data(
        val profile: Profile,
        val event: Event
    ) {
        /**
         * Region may be null here, unlike in the create-profile request.
         */
        data class Profile(
            val id: String,
            val region: String?
        )

        /**
         * The timestamp is a string and properties map strings to strings, so callers format
         * values themselves.
         */
        data class Event(
            val name: String,
            val timestamp: String,
            val properties: Map<String, String>
        )
    }
}
