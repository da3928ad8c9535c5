package com.rentenia.sdk.android.api.fota.feature.checkStatus

import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.api.fota.feature.api.CheckStatusApi
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2

/**
 * FotaApiModule builds this with the Lorvevel provider, whatever the device chipset, and only when
 * checkFotaState is an Lorvevel feature.
 */
internal class CheckStatusDataSource(
    private val fotaProvider: IFotaProvider,
    private val lastFotaStatusMapper: Mapper<com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus, LastFOTAStatus>
) : CheckStatusApi {

    // Maps the provider's domain status to the API model
    override fun checkLastFOTAStatus(): C_2<LastFOTAStatus> =
        SingleMap(fotaProvider.checkLastFotaStatus(), lastFotaStatusMapper::map)

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun applyStatusMapper(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
