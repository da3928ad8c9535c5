/*
 * The step before RestartState. init sends the sync-firmware-status command, and status 0 moves on
 * to RestartState. A failed reply builds a new SyncDeviceState with resentCommon plus one, and
 * that state's init sends the command again. Once MAX_RETRIES is reached the failure is reported
 * and nothing more is sent.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.logger.SdkLog

/**
 * Dual upgrade: asks the ears to bring their firmware status in step, then restarts them.
 * [resentCommon] counts how often this step was tried again.
 */
class SyncDeviceState(private val resentCommon: Int) : UpgradeOTAState() {

    private val tag = "SyncDeviceState"

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "Synchronizing the devices")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        SdkLog.d("$tag attempt $resentCommon")
        sendData(context.attachDeviceSyncFirmwareStatus())
    }

    override fun receiveDeblockingResponse(response: ByteArray) {
        val result = context.tranDeviceSyncFirmwareStatusResponse(response)
        if (result != null && result[0] == 0) {
            nextState()
        } else if (resentCommon < MAX_RETRIES) {
            context.otaState = SyncDeviceState(resentCommon + 1)
            context.otaState!!.init(context)
        } else {
            // After the last try the state stays current, and no reply can move the upgrade on.
            context.updateUI?.updateUI(200000, result?.getOrNull(1)?.toString() ?: "$tag command exception")
        }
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

        val time = (System.currentTimeMillis() - thisStepStartTime) / 1000f
        upgradePartTimeStr.add("Time consuming to synchronize the devices $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        context.otaState = RestartState()
        context.otaState!!.init(context)
    }

    override fun resume() {
        // nextState() moves straight to RestartState, without waiting for a sync reply.
        super.resume()
        nextState()
    }

    private companion object {
        const val MAX_RETRIES = 2
    }
}
