package com.rentenia.sdk.android.api.model.eq

/**
 * An equalizer preset as vendor plugins see it.
 */
data class CoreEqualizerPreset(
    val id: Int,
    val isCustom: Boolean,
    val name: String,
    val bands: List<CoreEqualizerBand>
)
