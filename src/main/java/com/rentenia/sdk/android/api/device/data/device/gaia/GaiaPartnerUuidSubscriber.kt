package com.rentenia.sdk.android.api.device.data.device.gaia

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.EarbudSubscriber
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.utils.Uuid5
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Turns the serial number of the partner earbud into its device id, the same way the agent id is
 * made. A blank serial number gives an empty id. Completes its emitter once, on the first answer
 * or error for earbudInfo, and unsubscribes itself first.
 */
internal class GaiaPartnerUuidSubscriber(
    private val earbudInfo: EarbudInfo,
    private val emitter: SingleEmitter<String>,
    private val qcommManager: QualcommManager
) : EarbudSubscriber {

    override fun getExecutionType(): ExecutionType = ExecutionType.UI_THREAD

    override fun getSubscription(): Subscription = QTILCategory.EARBUD

    override fun onInfo(info: EarbudInfo?, value: Any?, genericEvent: Boolean) {
        if (info != earbudInfo) return
        val serialNumber = value as? String ?: ""
        val uuid = if (serialNumber.isNotBlank()) Uuid5.getUuidAsString(Uuid5.NAMESPACE, serialNumber) else ""
        qcommManager.unsubscribe(this)
        emitter.onSuccess(uuid)
    }

    override fun onError(info: EarbudInfo?, reason: Reason?) {
        if (info != earbudInfo) return
        qcommManager.unsubscribe(this)
        emitter.onError(ApiException("Error response for $info, reason = $reason"))
    }
}
