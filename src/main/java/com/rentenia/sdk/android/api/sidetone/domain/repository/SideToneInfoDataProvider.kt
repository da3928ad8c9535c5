/*
 * Declares the single read that yields side-tone info, including maximum volume, as a Single.
 */
package com.rentenia.sdk.android.api.sidetone.domain.repository

import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo

import io.reactivex.rxjava3.core.Single as C_2

interface SideToneInfoDataProvider {
    // Read
    fun getSideToneInfo(): C_2<SideToneInfo>
}
