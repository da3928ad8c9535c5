package com.rentenia.sdk.store.domain.paywalliap.api.purchase.cache

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds the purchased Bundles to determine access to requested ExperienceId.
 * @param deviceId is the ID of the device the purchase is coming from
 * @param bundleList is the list of the purchased Bundles
 * @param timestamp is the purchased Bundle cache timestamp
 */
@Keep
@JsonClass(generateAdapter = true)
data class PurchasedBundles(
    var deviceId: String = "",
    var bundleList: List<PurchasedBundle> = emptyList(),
    var timestamp: Long = System.currentTimeMillis()
)
