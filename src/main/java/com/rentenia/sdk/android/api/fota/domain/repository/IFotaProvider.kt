package com.rentenia.sdk.android.api.fota.domain.repository

import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException

internal interface IFotaProvider {

    /**
     * Marked for Java callers; an IOException may be thrown before any stream is returned.
     */
    @Throws(IOException::class)
    fun startUpdate(fotaSettings: FotaSettings): Observable<FotaProgress>

    fun cancel(): Completable

    fun checkLastFotaStatus(): Single<FotaStatus>

    /**
     * The timeout defaults to null when a caller omits it.
     */
    fun commit(progressTimeoutMillis: Int? = null): Observable<FotaProgress>
}
