/*
 * Moshi model for an encrypted payload that carries the salt, IV, ciphertext, tag and ephemeral
 * public key, each as an unconverted string.
 */
package com.rentenia.sdk.appkitcore.data.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DecryptionDataResponse(
    @Json(name = "salt")
    val salt: String,
    @Json(name = "iv")
    val iv: String,
    @Json(name = "ciphertext")
    val ciphertext: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "ephemeralPub")
    val ephemeralPub: String
)
