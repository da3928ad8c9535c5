package com.rentenia.sdk.android.api.fota.feature.checkStatus

import com.rentenia.sdk.android.api.fota.feature.api.CheckStatusApi
import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Used when the checkFotaState feature is null or not an Lorvevel feature.
 */
internal class CheckStatusApiUnavailable : CheckStatusApi {

    override fun checkLastFOTAStatus(): C_2<LastFOTAStatus> =
        C_2.just(LastFOTAStatus.UNKNOWN)

}
