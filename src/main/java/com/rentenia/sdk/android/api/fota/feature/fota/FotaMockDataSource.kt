/*
 * Implements the FOTA API without any device. Dispose completes at once. startUpdate ignores its
 * settings and emits Started, Progress at 100, DeviceRebooting and Completed, in that order, then
 * completes.
 */
package com.rentenia.sdk.android.api.fota.feature.fota


import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings

import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class FotaMockDataSource: FotaApiInternal {

    override fun dispose(): b_2 {
        return b_2.complete()
    }

    override fun startUpdate(fotaSettings: FotaSettings): p_2<FotaProgress> {
        return p_2.just(FotaProgress.Started, FotaProgress.Progress(100f), FotaProgress.DeviceRebooting, FotaProgress.Completed)
    }

}
