/*
 * Sends the enter-update-mode command as soon as it is initialised, then waits for the device
 * reply delivered to receiveDeblockingResponse. A reply the provider can translate moves the flow
 * on through nextState. nextState records how long this step took and hands control to a new
 * DoubleOsOTAState. A reply that cannot be translated is reported as code 200000, and the state
 * stays where it is.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

class AskEnterUpgradeOTAState : UpgradeOTAState() {
    val tag = "AskEnterUpgradeOTAState"

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        sendData(context.attachEnterUpdateMode())
    }

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "enter the upgrade state")
    }


    /**
     * 收到设备响应
     */
    override fun receiveDeblockingResponse(response: ByteArray) {
        SdkLog.d(tag + " " + ByteUtil.bytesToHexString(response, false))
        val result = context.tranDeviceEnterUpdateModeResponse(response)
        // Any non-null translation counts as success; its contents are not inspected here.
        if (result != null) {
            //进入下一个阶段
            nextState()
        } else {
            context.updateUI?.updateUI(200000, "$tag command exception")
        }
    }

    override fun nextState() {
        super.nextState()

        // A status of -2 halts silently; AttachDeviceInformationState sets it when it has to ask
        // the user to confirm. A status of -1 is reported as -100001 before halting.
        if (upgradeStatus == -2) {
            return
        }

        if (upgradeStatus == -1) {
            context.updateUI?.updateUI(-100001)
            return
        }

        val nowTime: Long = System.currentTimeMillis()
        // Elapsed seconds since the step started; for example, a start at 1000 ms and a current
        // time of 3500 ms give 2.5.
        var time = (nowTime - thisStepStartTime) / 1000f
        upgradePartTimeStr.add("It takes time to complete asking the device to enter the upgrade state $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        context.otaState = DoubleOsOTAState()
        context.otaState!!.init(context)
    }
}
