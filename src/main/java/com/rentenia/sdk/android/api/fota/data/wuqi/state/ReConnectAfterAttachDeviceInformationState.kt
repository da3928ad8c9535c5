/*
 * Runs after the link has switched to the other ear. init marks the upgrade in service, calls
 * resetAffiliate on the context and sends the device-information command. A parsed reply records
 * which ear is being updated and moves to OffsetOTAState. A null result hands over to a new
 * ChangeDeviceState with the try count raised by one.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.logger.SdkLog

/**
 * After switching to the other ear and reconnecting: reads the device information of that ear and
 * starts sending the same file to it. A failed read switches again, up to [MAX_RETRIES] times
 * ([resentCommon] counts the tries).
 */
class ReConnectAfterAttachDeviceInformationState(private val resentCommon: Int) : UpgradeOTAState() {

    private val tag = "ReConnectAfterAttachDeviceInformationState"

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "Reading the information of the second device")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        upgradeStatus = UPGRADE_IN_SERVICE
        // Runs before the information command goes out, so the reset cannot clear anything
        // belonging to that command.
        context.resetAffiliate()
        sendData(context.attachDeviceInformation())
    }

    override fun receiveDeblockingResponse(response: ByteArray) {
        val result = context.tranDeviceInformationResponse(response)
        if (result == null) {
            // With MAX_RETRIES 2, counts 0 and 1 switch again as 1 and 2. At count 2 the error is
            // reported and the state stays current, so at most two extra switches happen.
            if (resentCommon < MAX_RETRIES) {
                SdkLog.e("$tag device information missing, switching again")
                context.otaState = ChangeDeviceState(resentCommon + 1)
                context.otaState!!.init(context)
            } else {
                context.updateUI?.updateUI(200000, "$tag command exception")
            }
            return
        }
        // The cast expects a Boolean at index 3 and throws ClassCastException on anything else.
        // true is logged as the left ear.
        val isLeftHand = result[3] as Boolean
        // Slot 1 of switchDeviceLog and messages describes the second ear. The whole messages
        // array goes to the UI with code 100015.
        switchDeviceLog[1] = if (isLeftHand) "Left" else "Right"
        messages[1] = "The second upgrade is".plus(switchDeviceLog[1])
        context.updateUI?.updateUI(100015, messages)
        nextState()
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
        upgradePartTimeStr.add("Time consuming to read the second device information $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        context.otaState = OffsetOTAState()
        context.otaState!!.init(context)
    }

    override fun resume() {
        super.resume()
        nextState()
    }

    private companion object {
        const val MAX_RETRIES = 2
    }
}
