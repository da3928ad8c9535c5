package com.rentenia.sdk.android.api.device.data.device.gaia

import app.dispatch10.ExecutionType
import app.dispatch10.SubscriptionTopic
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import gaiaevents.ExtendedInfoListener
import gaiainfo.ErrorCode
import gaiainfo.ExtendedInfoKey
import gaiatopics.Category
import reactive.SingleEmitter

internal class GaiaTwsStateSubscriber(
    private val emitter: SingleEmitter<TwsMode>
) : ExtendedInfoListener {

    override fun getSubscription(): SubscriptionTopic {
        return Category.EARBUD
    }

    override fun getExecutionType(): ExecutionType {
        // Callbacks run on the UI thread.
        return ExecutionType.UI_THREAD
    }

    /**
     * Only the secondary serial number completes the Single; other keys are ignored, so it then
     * waits for the timeout. A missing, non-string or empty value means SINGLE.
     */
    override fun onInfo(key: ExtendedInfoKey?, value: Any?, genericEvent: Boolean) {

        if (key == ExtendedInfoKey.SECONDARY_SERIAL_NUMBER) {
            if ((value as? String)?.isNotEmpty() == true)
                emitter.onSuccess(TwsMode.PAIR)
            else
                emitter.onSuccess(TwsMode.SINGLE)
        }
    }

    override fun onError(key: ExtendedInfoKey?, errorCode: ErrorCode?) {
        if (key == ExtendedInfoKey.SECONDARY_SERIAL_NUMBER) {
            // Without a secondary serial number, report a single earbud
            emitter.onSuccess(TwsMode.SINGLE)
        }
    }
}
