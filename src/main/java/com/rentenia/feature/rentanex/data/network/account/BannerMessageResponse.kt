/*
 * Network model for the banner fields of an account response, with each field nullable because the
 * server may omit it.
 */
package com.rentenia.feature.rentanex.data.network.account

import androidx.annotation.Keep
import app.banner.BannerMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BannerMessageResponse(
    @Json(name = "showBanner")
    val showBanner: Boolean?,
    @Json(name = "bannerTitle")
    val bannerTitle: String?,
    @Json(name = "bannerContent")
    val bannerContent: String?,
) {
    /**
     * Null fields get defaults, so a body of {} yields empty title and content with showBanner
     * false.
     */
    fun toDomain(): BannerMessage = BannerMessage(
        bannerTitle = bannerTitle ?: "",
        bannerContent = bannerContent ?: "",
        showBanner = showBanner ?: false,
    )
}
