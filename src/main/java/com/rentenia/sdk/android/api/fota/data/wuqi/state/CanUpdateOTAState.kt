/*
 * Asks the device whether it can be upgraded and keeps the translated reply in result, so that
 * resume can evaluate it again. handleNextState accepts only a first element of 3 or 0. Any other
 * value is reported as code 200000 with the second element appended. nextState performs the usual
 * -2 and -1 checks, logs the step time and then branches: 3 leads to AskEnterUpgradeOTAState and 0
 * leads to SingleOsOTAState.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

class CanUpdateOTAState : UpgradeOTAState() {
    private val tag = "CanUpdateOTAState"
    /**
     * The result stays null until a reply has been translated, and it survives across calls so
     * that resume can reuse it.
     */
    var result: Array<Any?>? = null

    private fun handleNextState() {
        if (result != null) {
            SdkLog.e(tag + " handleNextState " + result!![0])
            // For example, a result of [5, "busy"] reports "CanUpdateOTAState command
            // exceptionbusy", with no separator between the two parts.
            if (result!![0] == 3 || result!![0] == 0) {
                nextState()
            } else
                context.updateUI?.updateUI(200000, "$tag command exception" + result!![1])
        } else
            context.updateUI?.updateUI(200000, "$tag command exception")
    }


    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "Upgrade data acquisition")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        sendData(context.attachDeviceIfCanUpdate())
    }

    /**
     * 收到设备响应
     */
    override fun receiveDeblockingResponse(response: ByteArray) {
        SdkLog.d(tag + " " + ByteUtil.bytesToHexString(response, false))
        result = context.tranDeviceIfCanUpdateResponse(response)
        handleNextState()
    }

    override fun nextState() {
        super.nextState()

        if (upgradeStatus == -2) {
            return
        }

        if (upgradeStatus == -1) {
            context.updateUI?.updateUI(-100001)
            return
        }

        val nowTime: Long = System.currentTimeMillis()
        val time = (nowTime - thisStepStartTime) / 1000f
        upgradePartTimeStr.add("Completion of asking if it is possible to upgrade time-consuming $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        // When nextState is reached through handleNextState, result[0] is already 3 or 0, so there
        // is no other branch. If result were null, the !! here would throw.
        if (result!![0] == 3) {

            SdkLog.e(tag + " result!![0] == 0x03")

            //询问设备是否能升级
            context.otaState = AskEnterUpgradeOTAState()
            context.otaState!!.init(context)
        } else if (result!![0] == 0) {
            context.otaState = SingleOsOTAState()
            context.otaState!!.init(context)
        }
    }

    /**
     * resume replays the stored reply instead of sending the query again; with no stored reply it
     * only logs.
     */
    override fun resume() {
        super.resume()
        if (this.result != null) {
            handleNextState()
        } else {
            SdkLog.e("$tag resume data is empty")
        }
    }
}
