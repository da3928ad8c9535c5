/*
 * Moshi-serializable holder of one integer version and six strings; its generated adapter requires
 * all seven.
 */
package com.rentenia.sdk.store.domain.paywallweb.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenteniaStoreParams(
    val version: Int,
    val deviceId: String,
    val bundleId: String,
    val firmwareVersion: String,
    val brand: String,
    val model: String,
    val deepLinkUrl: String,
)
