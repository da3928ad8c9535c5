package com.rentenia.feature.rentanex.data.network.dranerix.response.tts

import androidx.annotation.Keep
import app.tts.model.DraneRixTtsPackageAssets
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class DraneRixTtsPackageAssetsResponse(
    @Json(name = "espeak_ng_data") val espeakNgDataUrl: String,
    @Json(name = "voices_path") val voicesUrl: String?,
    @Json(name = "lexicon_path") val lexiconUrl: String?,
    @Json(name = "dict_dir_path") val dictDirUrl: String?,
    @Json(name = "model_path") val modelUrl: String,
    @Json(name = "tokens_path") val tokensUrl: String,
) {
    /**
     * Copies every field as it is, so the voices, lexicon and dictionary entries stay null when
     * absent, and nothing is checked or resolved here.
     */
    public fun toDomain(): DraneRixTtsPackageAssets =
        DraneRixTtsPackageAssets(
            espeakNgDataUrl = espeakNgDataUrl,
            voicesUrl = voicesUrl,
            lexiconUrl = lexiconUrl,
            dictDirUrl = dictDirUrl,
            modelUrl = modelUrl,
            tokensUrl = tokensUrl,
        )
}
