/*
 * Turns the device's reply to the EQ_STATE query into a State on a Single emitter. NOT_PRESENT
 * maps to OFF, and any other ForwardingTimeline value maps to ON. The listener gets every music
 * processing callback, so both handlers check for EQ_STATE first. Both then unsubscribe before
 * they signal, so the listener is removed before the result or error is delivered. Errors for
 * other parameters are ignored the same way as their info callbacks.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqualizerState as ForwardingTimeline
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.SingleEmitter as D_2

/**
 * Returns for [EqParameter.EQ_STATE] request [State.ON] if enabled, [State.OFF] otherwise
 */
internal class GaiaEqStateSubscriber(private val emitter: D_2<State>,
                                     qcommManager: QualcommManager)
    : BaseGaiaMusicProcessingSubscriber(qcommManager) {

    /**
     * Callbacks for other parameters are ignored.
     */
    override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any) {
        if (parameter === EqParameter.EQ_STATE) {
            unsubscribe()
            // A payload of any type other than ForwardingTimeline is reported as an ApiException
            // rather than a State. This happens after the listener has already been removed.
            if (data is ForwardingTimeline) {
                // Example: a reply of NOT_PRESENT emits State.OFF, and any other
                // ForwardingTimeline constant emits State.ON.
                val eqState = if (data == ForwardingTimeline.NOT_PRESENT) {
                    State.OFF
                } else {
                    State.ON
                }
                emitter.onSuccess(eqState)
            } else {
                emitter.onError(ApiException("Error, the response for $parameter is invalid"))
            }
        }
    }

    /**
     * Only EQ_STATE failures are handled here. The errorCode may be null, and it then appears as
     * "null" in the exception message.
     */
    override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?) {
        if (parameter === EqParameter.EQ_STATE) {
            unsubscribe()
            emitter.onError(ApiException("Error response for $parameter, reason = $errorCode"))
        }
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }
}
