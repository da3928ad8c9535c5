/*
 * Declares the FOTA provider contract in RxJava terms: starting and committing an update stream
 * FotaStatus values, cancel is a Completable and the last-status check a Single.
 */
package com.rentenia.sdk.android.api.fota.domain.repository

import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException

interface IFotaProvider {

    @Throws(IOException::class)
    fun startUpdate(fotaSettings: FotaSettings): Observable<FotaStatus>

    fun cancel(): Completable

    fun checkLastFotaStatus(): Single<LastFOTAStatus>

    /**
     * The progress timeout is optional and defaults to null.
     */
    fun commit(progressTimeoutMillis: Int? = null): Observable<FotaStatus>
}
