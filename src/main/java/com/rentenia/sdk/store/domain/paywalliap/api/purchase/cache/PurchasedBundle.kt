package com.rentenia.sdk.store.domain.paywalliap.api.purchase.cache

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds information of a Bundle to determine access to requested ExperienceId.
 * @param bundleId refers to ID of the Bundle
 * @param expiration is the time the user's subscription is going to end/renew
 * @param status is the status of the Bundle
 * @param experienceIds is the list of the experiences the user is subscribed for
 */
@Keep
@JsonClass(generateAdapter = true)
data class PurchasedBundle(
    var bundleId: String = "",
    var expiration: Long = 0L,
    var status: String = "",
    var experienceIds: List<String> = emptyList()
)
