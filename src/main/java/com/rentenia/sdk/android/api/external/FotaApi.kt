package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.fota.FotaSettings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FotaApi {

    fun checkLastFOTAStatus(): Single<Boolean>
    /**
     * Progress arrives as a stream of FotaStatus values, unlike the single-value status check.
     */
    fun startUpdate(settings: FotaSettings): Observable<FotaStatus>
    fun dispose(): Completable
}
