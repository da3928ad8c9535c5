package com.rentenia.sdk.android.api.model.diagnostics

import com.rentenia.sdk.android.api.model.feature.Gender

/**
 * Boot and crash counters reported by one side of the headset.
 */
data class BootCount(
    val gender: Gender,
    val boots: Int,
    val crashes: Int
)
