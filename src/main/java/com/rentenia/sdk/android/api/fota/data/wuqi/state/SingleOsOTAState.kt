package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.logger.SdkLog

/**
 * Sends the firmware blocks one at a time: each block goes out once the device confirmed the
 * previous one. When every block is confirmed the device is asked for its status.
 */
open class SingleOsOTAState : UpgradeOTAState() {

    protected open val tag = "SingleOsOTAState"

    /** A block reply that arrived while paused; sending goes on from it on resume. */
    private var pendingWhilePaused = false

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "Sending upgrade data")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        sendFirstBlocks()
    }

    protected open fun sendFirstBlocks() {
        val first = context.attachFirstSendFirmwareUpdateBlock()
        if (first.isEmpty()) nextState() else sendData(first)
    }

    /** Sends the next block; true when one was left. */
    protected open fun sendNextBlock(): Boolean {
        val (block, _) = context.attachSendFirmwareUpdateBlock()
        if (block.isEmpty()) return false
        sendData(block)
        return true
    }

    override fun receiveDeblockingResponse(response: ByteArray) {
        val result = context.tranSendFirmwareUpdateBlockResponse(response)
        if (result == null || result[0] != 0) {
            SdkLog.e("$tag block rejected: ${result?.getOrNull(0)}")
            context.updateUI?.updateUI(200000, "$tag command exception")
            return
        }
        val progress = context.handleUpdateProgress()
        context.updateUI?.updateUI(100019, progress)
        if (upgradeStatus == UPGRADE_PAUSE) {
            pendingWhilePaused = true
            return
        }
        continueSending(progress)
    }

    private fun continueSending(progress: Int) {
        if (!sendNextBlock() && progress >= 100) {
            nextState()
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
        upgradePartTimeStr.add("Time consuming to send the upgrade data $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        context.otaState = AskUpdateFinishState()
        context.otaState!!.init(context)
    }

    override fun resume() {
        super.resume()
        if (pendingWhilePaused) {
            pendingWhilePaused = false
            continueSending(context.handleUpdateProgress())
        }
    }
}
