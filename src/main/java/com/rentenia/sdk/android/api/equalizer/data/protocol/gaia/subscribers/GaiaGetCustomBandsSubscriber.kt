/*
 * Collects the user-set band configuration from a USER_SET_CONFIGURATION reply. Each DebugLogKeys
 * element is mapped through DomainBandInfoMapper into a BandInfo, keeping the order the device
 * sent. The listener then unsubscribes and emits the list on a Single emitter. An error for that
 * parameter is emitted as an ApiException, and other parameters are ignored.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.Band as DebugLogKeys
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.mapper.DomainBandInfoMapper
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.SingleEmitter as D_2

/**
 * Returns for [EqParameter.USER_SET_CONFIGURATION] a [List] of [BandInfo] instances
 */
internal class GaiaGetCustomBandsSubscriber(
        private val emitter: D_2<List<BandInfo>>,
        qcommManager: QualcommManager)
    : BaseGaiaMusicProcessingSubscriber(qcommManager) {

    override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any) {
        if (parameter === EqParameter.USER_SET_CONFIGURATION) {
            // The bare cast smart-casts data to a List so that map can be called. Because of
            // generic erasure, the element type is not checked by this cast.
            data as List<DebugLogKeys>
            val bandInfoMapper = DomainBandInfoMapper()
            // An empty reply gives an empty list, which is still emitted as a success.
            val bands = data.map { bandInfoMapper.map(it) }
            unsubscribe()
            emitter.onSuccess(bands)
        }
    }

    override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?) {
        if (parameter === EqParameter.USER_SET_CONFIGURATION) {
            unsubscribe()
            emitter.onError(ApiException("Error response for $parameter, reason = $errorCode"))
        }
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }
}
