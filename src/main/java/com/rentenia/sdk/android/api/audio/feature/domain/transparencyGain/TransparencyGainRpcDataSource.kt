package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import com.rentenia.sdk.android.api.audio.domain.entity.Filter as DomainFilter
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency as DomainTransparency

/**
 * Gain has two scales here. Callers use core gain and the provider uses RPC gain, and the two are
 * converted with transparencyGainMax from the hearing info.
 */
internal class TransparencyGainRpcDataSource @Inject constructor(
    private val dataProvider: ITransparencyGainDataProvider,
    private val transparencyMapper: Mapper<DomainTransparency, Transparency>,
    private val domainFilterMapper: Mapper<Filter, DomainFilter>,
    private val rpcGainConverter: RpcGainConverter,
    private val hearingDataProvider: IHearingInfoDataProvider
) : TransparencyGainApi {

    override fun setTransparencyGain(filter: Filter): b_2 {
        // Converts the gain with the device's maximum before sending the filter
        return hearingDataProvider.getHearingInfo().flatMapCompletable { applyRpcTransparencyGain(this, filter, it) }
    }

    override fun getTransparencyGain(): C_2<Transparency> {
        // Reads the hearing info first, then maps the transparency with the converted gain
        return hearingDataProvider.getHearingInfo().flatMap({ hearingInfo ->
            dataProvider.getTransparency().map({ scaleTransparencyGain(this, hearingInfo, it) })
        })
    }

    // The lambdas of setTransparencyGain and getTransparencyGain, as static calls for the merged
    // holder SelectorLambda.
    companion object {
        @JvmStatic
        fun applyRpcTransparencyGain(source: TransparencyGainRpcDataSource, filter: Filter, info: AncTransparencyInfo): b_2 {
            val domainValue = source.domainFilterMapper.map(filter)
            // This replaces whatever gain the mapper set. The hearing info must be read first
            // because the maximum is needed before anything is sent.
            domainValue.gain =
                source.rpcGainConverter.getRpcGain(filter.gain.value, info.transparencyGainMax)
            return source.dataProvider.setTransparency(domainValue)
        }

        @JvmStatic
        fun scaleTransparencyGain(source: TransparencyGainRpcDataSource, hearingInfo: AncTransparencyInfo, transparency: DomainTransparency): Transparency =
            source.transparencyMapper.map(transparency).apply {
                // Here transparency is the domain transparency, not the mapped result. Its raw value is
                // converted back with the same maximum, so a set and then a get return the
                // same gain only if getRpcGain and getCoreGain invert each other.
                gain.value = source.rpcGainConverter.getCoreGain(
                    transparency.value, hearingInfo.transparencyGainMax
                )
            }
    }
}
