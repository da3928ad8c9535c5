/*
 * Holds the parsed "eot" object of a speech-to-text package's params and maps it to
 * DraneRixSttPackageParams by converting the nested end-of-turn response.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import app.dranerix.DraneRixSttPackageParams
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DraneRixSttPackageParamsResponse(
    @Json(name = "eot") val endOfTurn: DraneRixSttPackageParamsEndOfTurnResponse,
) {

    fun toDomain() = DraneRixSttPackageParams(
        endOfTurn.toDomain(),
    )
}
