/*
 * Reports only success or failure. The SELECTED_SET payload is never inspected, so any reply for
 * that parameter counts as confirmation. Both handlers unsubscribe first and then signal the
 * emitter, and callbacks for other parameters are ignored.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.CompletableEmitter as c_2

/**
 * Listens for the SELECTED_SET response after a preset change and completes or fails the emitter.
 */
internal class GaiaSetSelectPresetSubscriber(
        private val emitter: c_2,
        qcommManager: QualcommManager
) : BaseGaiaMusicProcessingSubscriber(qcommManager) {

    /**
     * The data argument is ignored. Whichever preset the reply names, the emitter completes
     * without a value.
     */
    override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any) {
        if (parameter === EqParameter.SELECTED_SET) {
            unsubscribe()
            emitter.onComplete()
        }
    }

    /**
     * errorCode may be null, and it is only used in the message text.
     */
    override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?) {
        if (parameter === EqParameter.SELECTED_SET) {
            unsubscribe()
            emitter.onError(ApiException("Error response for $parameter, reason = $errorCode"))
        }
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }
}
