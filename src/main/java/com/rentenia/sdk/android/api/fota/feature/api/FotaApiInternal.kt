/*
 * Internal FOTA contract: startUpdate turns settings into a progress stream and may throw
 * IOException, and dispose returns a Completable for teardown.
 */
package com.rentenia.sdk.android.api.fota.feature.api

import com.rentenia.sdk.android.api.model.fota.FotaSettings
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import java.io.IOException

internal interface FotaApiInternal {
    @Throws(IOException::class)
    fun startUpdate(settings: FotaSettings): p_2<com.rentenia.sdk.android.api.model.fota.FotaProgress>
    fun dispose(): b_2
}
