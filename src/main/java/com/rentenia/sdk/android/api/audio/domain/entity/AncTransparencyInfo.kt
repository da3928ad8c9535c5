package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * What the device reports about its noise control: the number of ANC filters (presets) and the
 * largest ANC gain, then the same for transparency.
 */
data class AncTransparencyInfo(
    val ancFilterCount: Int,
    val ancGainMax: Int,
    val transparencyFilterCount: Int,
    val transparencyGainMax: Int
)
