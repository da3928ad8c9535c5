/*
 * Turns earbud-information callbacks from the Gaia client into one TwsMode result for the emitter
 * it wraps. It listens on the EARBUD category and reacts only to the secondary serial number key.
 * A non-empty string gives PAIR. An empty, null or non-string value, or an error for that key,
 * gives SINGLE.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.EarbudSubscriber as ExtendedInfoListener
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo as ExtendedInfoKey
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category
import io.reactivex.rxjava3.core.SingleEmitter

internal class GaiaTwsStateSubscriber(
    private val emitter: SingleEmitter<TwsMode>
) : ExtendedInfoListener {

    override fun getSubscription(): SubscriptionTopic {
        return Category.EARBUD
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }

    /**
     * Other keys are ignored, so the Single stays pending until the matching key arrives or the
     * caller's timeout fires. After the first result, the emitter drops any later ones.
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
