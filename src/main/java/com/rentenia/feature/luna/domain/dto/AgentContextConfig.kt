/*
 * Holds agent context settings exchanged as JSON, each property mapped to its wire key and
 * nullable with a null default so any subset can be built or received.
 */
package com.rentenia.feature.luna.domain.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the Json names, and by default omits null properties when
 * writing, so unset fields are absent from the output.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AgentContextConfig(
    @Json(name = "agentID")
    val agentId: String? = null,

    @Json(name = "inputLang")
    val inputLanguage: String? = null,

    @Json(name = "outputLang")
    val outputLanguage: String? = null,

    @Json(name = "timeZone")
    val timeZone: String? = null,

    @Json(name = "currentEqualizer")
    val currentEqualizer: String? = null,

    @Json(name = "currentHearingMode")
    val currentHearingMode: String? = null,

    @Json(name = "singleBattery")
    val singleBattery: Int? = null,

    @Json(name = "leftBattery")
    val leftBattery: Int? = null,

    @Json(name = "rightBattery")
    val rightBattery: Int? = null,

    @Json(name = "availableFunctions")
    val availableFunctions: List<String>? = null
)
