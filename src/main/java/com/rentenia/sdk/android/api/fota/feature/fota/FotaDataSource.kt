/*
 * Adapts a firmware update provider to the public FOTA API. Public settings pass through one
 * mapper into domain form. The provider's status stream comes back through a second mapper as
 * public progress values. Dispose is handed to the provider's cancel, and the object keeps no
 * state beyond its three injected collaborators.
 */
package com.rentenia.sdk.android.api.fota.feature.fota

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings as IFotaSettings

import java.io.IOException

import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class FotaDataSource(
    private val fotaProvider: IFotaProvider,
    private val fotaSettingsMapper: Mapper<FotaSettings, IFotaSettings>,
    private val fotaProgressMapper: Mapper<FotaStatus, FotaProgress>,
) : FotaApiInternal {

    override fun dispose(): b_2 {
        // The provider's cancel Completable is returned as is, with no wrapping or error handling
        // added here.
        return fotaProvider.cancel()
    }

    @Throws(IOException::class)
    override fun startUpdate(fotaSettings: FotaSettings): p_2<FotaProgress> {
        // Settings are converted once, before the provider is called. Each emitted status is then
        // mapped in turn. If the mapper throws, RxJava's map turns that into an error signal that
        // ends the progress stream.
        val map = fotaProvider.startUpdate(fotaSettingsMapper.map(fotaSettings))
            .map(fotaProgressMapper::map)
        return map
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapProgress(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
