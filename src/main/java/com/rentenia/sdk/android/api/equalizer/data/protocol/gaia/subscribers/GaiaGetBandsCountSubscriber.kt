/*
 * Waits for the USER_SET_BANDS_NUMBER reply and delivers the band count through a Single emitter.
 * If the device reports an error for that parameter, it delivers an ApiException instead.
 * Callbacks for any other music processing parameter are ignored. Both paths unsubscribe before
 * signalling the emitter.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaGetBandsCountSubscriber(private val emitter: D_2<Int>,
                                           qcommManager: QualcommManager)
    : BaseGaiaMusicProcessingSubscriber(qcommManager) {

    override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any) {
        if (parameter === EqParameter.USER_SET_BANDS_NUMBER) {
            // For this parameter the payload is taken to be an Int, which is emitted unchanged as
            // the count.
            val bandsCount = data as Int
            unsubscribe()
            emitter.onSuccess(bandsCount)
        }
    }

    /**
     * errorCode may be null, and it is only used to build the exception message.
     */
    override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?) {
        if (parameter === EqParameter.USER_SET_BANDS_NUMBER) {
            unsubscribe()
            emitter.onError(ApiException("Error response for $parameter, reason = $errorCode"))
        }
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }
}
