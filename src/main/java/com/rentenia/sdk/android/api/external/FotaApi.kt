package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface FotaApi {

    fun checkLastFOTAStatus(): Single<LastFOTAStatus>
    /**
     * Progress arrives as a stream of FotaProgress values, unlike the single-value status check.
     */
    fun startUpdate(fotaSettings: FotaSettings): Observable<FotaProgress>
    fun dispose(): Completable
}
