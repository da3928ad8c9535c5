/*
 * GAIA earbud subscriber that answers one Single with the agent earbud's position as a Gender. The
 * GAIA client delivers earbud publications to onInfo and onError. Both ignore any EarbudInfo other
 * than the one asked for. On a match, each unsubscribes from the QualcommManager before completing
 * the emitter.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.EarbudSubscriber
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Reads the position of the agent earbud: 0 is the left earbud, 1 the right one; any other value
 * gives OTHER. Completes its emitter once, on the first answer or error for earbudInfo, and
 * unsubscribes itself first.
 */
internal class GaiaGenderSubscriber(
    private val earbudInfo: EarbudInfo,
    private val emitter: SingleEmitter<Gender>,
    private val qcommManager: QualcommManager
) : EarbudSubscriber {

    /**
     * The GAIA client calls these callbacks on the UI thread, so the emitter is completed from
     * there.
     */
    override fun getExecutionType(): ExecutionType = ExecutionType.UI_THREAD

    /**
     * Subscribing to the whole EARBUD category means answers to other earbud requests also arrive
     * here, which is why both callbacks filter on earbudInfo.
     */
    override fun getSubscription(): Subscription = QTILCategory.EARBUD

    override fun onInfo(info: EarbudInfo?, value: Any?, genericEvent: Boolean) {
        // Publications for other kinds of earbud info pass through untouched and leave this
        // subscriber waiting.
        if (info != earbudInfo) return
        // A value that is null or not a Number maps to OTHER. A Double of 1.0 becomes 1 and gives
        // RIGHT, while 2 gives OTHER.
        val gender = when ((value as? Number)?.toInt()) {
            LEFT_POSITION -> Gender.LEFT
            RIGHT_POSITION -> Gender.RIGHT
            else -> Gender.OTHER
        }
        // Unsubscribing before emitting stops later publications from reaching an emitter that has
        // already completed.
        qcommManager.unsubscribe(this)
        emitter.onSuccess(gender)
    }

    override fun onError(info: EarbudInfo?, reason: Reason?) {
        if (info != earbudInfo) return
        qcommManager.unsubscribe(this)
        // The message carries both the info and the GAIA reason, so the failing request can be
        // told apart in logs.
        emitter.onError(ApiException("Error response for $info, reason = $reason"))
    }

    private companion object {
        const val LEFT_POSITION = 0
        const val RIGHT_POSITION = 1
    }
}
