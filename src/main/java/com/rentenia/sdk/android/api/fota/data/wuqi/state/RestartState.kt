/*
 * Final step of the chain. init sends the reboot command, and a reply with status 0 reports the
 * total upgrade time and then MESSAGE_UPGRADE_FINISH_SUCCESS. It builds no further state and has
 * no resume override.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider

/**
 * Last step: tells the device to reboot into the new firmware and reports the upgrade as
 * finished once the device confirmed.
 */
class RestartState : UpgradeOTAState() {

    private val tag = "RestartState"

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "Restarting the device")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        sendData(context.attachSetDeviceReboot())
    }

    override fun receiveDeblockingResponse(response: ByteArray) {
        val result = context.tranDeviceSetDeviceRebootResponse(response)
        if (result != null && result[0] == 0) {
            nextState()
        } else {
            // Shows the device's text from index 1 of the result when the reply parsed, or a
            // generic message when it did not.
            context.updateUI?.updateUI(200000, result?.getOrNull(1)?.toString() ?: "$tag command exception")
        }
    }

    override fun nextState() {
        super.nextState()

        // Only -1 is checked here, so a status of -2 still reaches the timing and finish reports.
        if (upgradeStatus == -1) {
            context.updateUI?.updateUI(-100001)
            return
        }

        // Measured from countRunTime rather than thisStepStartTime, so this covers the whole
        // upgrade and not just this step.
        val time = (System.currentTimeMillis() - countRunTime) / 1000f
        upgradePartTimeStr.add("Total upgrade time $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        upgradeStatus = UPGRADE_IDLE
        context.updateUI?.updateUI(MESSAGE_UPGRADE_FINISH_SUCCESS, messages)
    }
}
