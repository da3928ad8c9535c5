/*
 * One step of the WuQi update state chain. On init it sends the update-file offset command. A
 * reply with status 0 moves on to CanUpdateOTAState, which init then starts. resume() calls
 * nextState() directly, so it moves on without waiting for the offset reply.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

/**
 * Asks the device from which byte of the update file it wants the data (an interrupted update
 * resumes there), then asks whether it can take the update.
 */
class OffsetOTAState : UpgradeOTAState() {

    private val tag = "OffsetOTAState"

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "Reading the update offset")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        sendData(context.attachDeviceUpdateFileInfoOffset())
    }

    override fun receiveDeblockingResponse(response: ByteArray) {
        SdkLog.d(tag + " " + ByteUtil.bytesToHexString(response, false))
        val result = context.tranDeviceUpdateFileInfoOffsetResponse(response)
        // Only status 0 advances. A null result or any other status reports code 200000 and leaves
        // this state current, and no command is sent again from here.
        if (result != null && result[0] == 0) {
            nextState()
        } else {
            context.updateUI?.updateUI(200000, "$tag command exception")
        }
    }

    override fun nextState() {
        super.nextState()

        // Both early exits happen before the step time is logged and before any next state is
        // built; only -1 is shown to the UI, as -100001.
        if (upgradeStatus == -2) {
            return
        }

        if (upgradeStatus == -1) {
            context.updateUI?.updateUI(-100001)
            return
        }

        // Elapsed seconds as a float, for example 1500 ms since thisStepStartTime gives 1.5.
        val time = (System.currentTimeMillis() - thisStepStartTime) / 1000f
        upgradePartTimeStr.add("Time consuming to read the update offset $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        // The state is assigned before its init runs, so context.otaState already points at
        // CanUpdateOTAState when init sends that step's first command.
        context.otaState = CanUpdateOTAState()
        context.otaState!!.init(context)
    }

    override fun resume() {
        super.resume()
        nextState()
    }
}
