/*
 * Base listener for Lorvevel device callbacks that only logs what arrives. Both onChanged and
 * onRead hand the status and message to printLog; subclasses override one of them, call super to
 * keep the log, then use isSuccessfulResponse to settle their emitter.
 */
package com.rentenia.sdk.android.vendor.lorvevel.callbacks

import androidx.annotation.VisibleForTesting

import com.lorvevel.sdk.api.control.LorvevelDeviceListener
import com.lorvevel.sdk.api.message.LorvevelAncSettings
import com.lorvevel.sdk.api.message.LorvevelAncStatusMsg
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.logger.SdkLog

import com.rentenia.sdk.android.transport.utils.toHex

internal abstract class CustomLorvevelDeviceListener : LorvevelDeviceListener {

    /**
     * Multi-line dump of one ANC settings entry; ancData is shown as hex, and a null array prints
     * as null.
     */
    private fun logLorvevelAncSettings(settings: LorvevelAncSettings): String {
        return ("LorvevelAncSettings(\n"
                + "\tfilter=${settings.filter},\n"
                + "\tgain=${settings.gain},\n"
                + "\tancMode=${settings.ancMode},\n"
                + "\tancGain=${settings.ancGain},\n"
                + "\tpassthruGain=${settings.passthruGain},\n"
                + "\tpassthruFilterIndex=${settings.ancPassthruFilter},\n"
                + "\tsaveOrNot=${settings.saveOrNot},\n"
                + "\tancData=${settings.ancData?.toHex()}\n"
                + ")")
    }

    /**
     * Status decides the level: a failure logs an error and ignores the message; a success logs
     * the first ANC settings entry for ANC status messages, or else only the message class name,
     * which is null when msg is null.
     */
    private fun printLog(msgCode: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
        if (isSuccessfulResponse(msgCode)) {
            if (msg is LorvevelAncStatusMsg) {
                val msgs =
                    (msg.msgContent as? List<*>)?.filterIsInstance<LorvevelAncSettings>()
                if (msgs?.isNotEmpty() == true) {
                    val dto = msgs[0]
                    SdkLog.d(logLorvevelAncSettings(dto))
                } else {
                    SdkLog.w("Empty message. code:$msgCode")
                }
            } else {
                SdkLog.d("Received message of type: ${msg?.javaClass?.simpleName}")
            }
        } else {
            SdkLog.e("Did not complete successfully. code:$msgCode")
        }
    }

    /**
     * Only STATUS_SUCCESS counts; null and every other code are failures.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun isSuccessfulResponse(code: LorvevelStatusCode?) = code == LorvevelStatusCode.STATUS_SUCCESS

    override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
        printLog(code, msg)
    }

    override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
        printLog(code, msg)
    }
}
