package com.rentenia.sdk.android.api.fota.data.wuqi.state

/**
 * Sending after the device entered its update mode: a window of blocks goes out at once, and each
 * confirmed block lets the next one go.
 */
class DoubleOsOTAState : SingleOsOTAState() {

    override val tag = "DoubleOsOTAState"

    override fun sendFirstBlocks() {
        val window = context.attachFirstSendFirmwareUpdateBlockSync()
        if (window.isEmpty()) nextState() else sendWholeData(window)
    }

    override fun sendNextBlock(): Boolean {
        val (block, _) = context.attachSendFirmwareUpdateBlockSync()
        if (block == null) return false
        sendData(block)
        return true
    }

    override fun sendWholeData(updateData: List<ByteArray>) {
        updateData.forEach { sendData(it) }
    }
}
