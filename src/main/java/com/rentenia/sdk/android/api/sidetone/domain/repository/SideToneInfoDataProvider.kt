package com.rentenia.sdk.android.api.sidetone.domain.repository

import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo

import vu.C_2

/**
 * SideToneInfo currently carries only the maximum side-tone volume.
 */
internal interface SideToneInfoDataProvider {
    // Read
    fun getSideToneInfo(): C_2<SideToneInfo>
}
