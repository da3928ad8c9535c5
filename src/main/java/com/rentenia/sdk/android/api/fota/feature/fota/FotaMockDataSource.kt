package com.rentenia.sdk.android.api.fota.feature.fota

import Fu.h_2

import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings

import vu.b_2
import vu.p_2

class FotaMockDataSource: FotaApiInternal {

    override fun dispose(): b_2 {
        return h_2.a
    }

    /**
     * Always returns the same four values in this fixed order; fotaSettings is ignored.
     */
    override fun startUpdate(fotaSettings: FotaSettings): p_2<FotaProgress> {
        return p_2.just(FotaProgress.Started, FotaProgress.Progress(100f), FotaProgress.DeviceRebooting, FotaProgress.Completed)
    }

}
