package com.rentenia.sdk.android.api.fota.feature.api

import io.reactivex.rxjava3.core.Single as C_2

/**
 * Implemented by a data source backed by the Lorvevel provider, or by a fallback that always reports
 * UNKNOWN.
 */
internal interface CheckStatusApi {
    fun checkLastFOTAStatus(): C_2<com.rentenia.sdk.android.api.model.fota.LastFOTAStatus>
}
