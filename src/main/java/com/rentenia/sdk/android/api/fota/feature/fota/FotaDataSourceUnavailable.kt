/*
 * Implements the FOTA API for the case where updates cannot run. Both calls return an Rx source
 * that signals MsdkException on subscription and emits nothing else, so callers see the failure
 * through the normal error channel rather than as a thrown exception.
 */
package com.rentenia.sdk.android.api.fota.feature.fota

import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.exceptions.MsdkException

import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class FotaDataSourceUnavailable: FotaApiInternal {

    override fun dispose(): b_2 {
        return b_2.error(MsdkException())
    }

    override fun startUpdate(fotaSettings: FotaSettings): p_2<FotaProgress> {
        return p_2.error(MsdkException())
    }

}
