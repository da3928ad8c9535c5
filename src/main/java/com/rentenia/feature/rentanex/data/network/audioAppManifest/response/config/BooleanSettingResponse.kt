package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BooleanSettingResponse(
    @Json(name = "isAvailable")
    val isAvailable: Boolean,

    @Json(name = "default")
    val default: Boolean?,
)
