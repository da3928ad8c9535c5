/*
 * Adapts IAncGainDataProvider to AncGainApi, converting gain between core and RPC values with
 * RpcGainConverter against ancGainMax from the hearing info. Each read and write first fetches
 * AncTransparencyInfo and chains the provider call on it, so no gain is read or written until that
 * info arrives. The companion functions do the per-step work and take the source explicitly to
 * reach its private fields.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancGain

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.Filter as DomainFilter
import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AncGainRpcDataSource(
    private val ancDataProvider: IAncGainDataProvider,
    private val domainFilterMapper: Mapper<Filter, DomainFilter>,
    private val filterMapper: Mapper<DomainFilter, Filter>,
    private val rpcGainConverter: RpcGainConverter,
    private val hearingDataProvider: IHearingInfoDataProvider,
) : AncGainApi {
    override fun getANCGain(): C_2<Filter> {
        val hearingInfo = hearingDataProvider.getHearingInfo()
        // flatMap on the hearing info, then map of the device gain
        return hearingInfo.flatMap({ info: AncTransparencyInfo ->
            val ancGain = ancDataProvider.getANCGain()
            // The API filter keeps every field from filterMapper except gain, which mapFilterGain
            // replaces with the core value.
            ancGain.map({ filter: DomainFilter -> mapFilterGain(this, info, filter) })
        })
    }

    override fun setANCGain(filter: Filter): b_2 {
        val hearingInfo = hearingDataProvider.getHearingInfo()
        // An error from getHearingInfo ends the Completable without calling setANCGain on the
        // provider.
        return hearingInfo.flatMapCompletable({ info: AncTransparencyInfo -> buildSetAncGain(this, filter, info) })
    }

    // The lambdas of getANCGain and setANCGain, as static calls for the merged holder SelectorLambda.
    companion object {
        @JvmStatic
        fun mapFilterGain(source: AncGainRpcDataSource, info: AncTransparencyInfo, filter: DomainFilter): Filter =
            source.filterMapper.map(filter).apply {
                // The gain set by the mapper is overwritten with the core gain computed from the
                // domain filter's gain and ancGainMax.
                gain.value =
                    source.rpcGainConverter.getCoreGain(filter.gain, info.ancGainMax)
            }

        @JvmStatic
        fun buildSetAncGain(source: AncGainRpcDataSource, filter: Filter, info: AncTransparencyInfo): b_2 =
            source.ancDataProvider.setANCGain(
                source.domainFilterMapper.map(filter).apply {
                    // The mapped domain filter's gain is replaced with the RPC value computed from
                    // the API gain and ancGainMax before the provider receives it.
                    gain = source.rpcGainConverter.getRpcGain(filter.gain.value, info.ancGainMax)
                }
            )
    }
}
