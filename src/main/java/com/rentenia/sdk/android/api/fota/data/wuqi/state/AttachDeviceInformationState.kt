/*
 * Starts the upgrade flow by resetting the dual flag, starting the run and step timers, setting
 * upgradeStatus to 1 and asking the device for its information. The reply fills shared state:
 * isDoubleDeviceBranchReady, isDual, messages and switchDeviceLog. If the branch is not ready or
 * the battery is low, the reply also sets upgradeStatus to -2 and shows a confirmation prompt.
 * nextState stops on -2 or -1; otherwise it reports the upgrade mode and step time and moves to
 * OffsetOTAState. resume runs nextState again after super.resume.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

/**
 * 询问设备信息指令状态
 */
class AttachDeviceInformationState : UpgradeOTAState() {

    private val tag = "AttachDeviceInformationState"

    override fun handlerProgress() {

    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        // Cleared before the query so that a value left over from an earlier run is not used.
        isDual = false
        // countRunTime marks the start of the whole run, while thisStepStartTime times only this
        // step; later states measure from thisStepStartTime.
        countRunTime = System.currentTimeMillis()
        thisStepStartTime = countRunTime

        upgradeStatus = 1

        sendData(context.attachDeviceInformation())
    }

    /**
     * 收到设备响应
     */
    override fun receiveDeblockingResponse(response: ByteArray) {
        SdkLog.d(tag + " " + ByteUtil.bytesToHexString(response, false))
        val result = context.tranDeviceInformationResponse(response)

        if (result == null)
            context.updateUI?.updateUI(200000, "$tag command exception")
        else {
            // The result layout read here is: [0] version strings, [1] battery levels, [2]
            // branch-ready flag, [3] left-hand flag, [4] dual flag. The unchecked casts throw if
            // the translation returns other types.
            isDoubleDeviceBranchReady = result[2] as Boolean
            val isLeftHand = result[3] as Boolean

            isDual = result[4] as Boolean

            val batteryResult = result[1] as Array<Int?>
            var isLowBattery = false

            // With both devices present, a missing level or a level under 50 on either one flags
            // low battery, so levels [80, 45] count as low. With one device, only the first level
            // is checked.
            if (isDoubleDeviceBranchReady) {
                if (batteryResult[0] == null || batteryResult[0]!! < 50 || batteryResult[1] == null || batteryResult[1]!! < 50) isLowBattery =
                    true
            } else {
                if (batteryResult[0] == null || batteryResult[0]!! < 50) isLowBattery = true
            }

            if (!isDual) {

                // The side that goes first is recorded only for a non-dual run with both devices
                // ready.
                if (isDoubleDeviceBranchReady) {
                    switchDeviceLog[0] = if (isLeftHand) "Left" else "Right"
                    messages[0] = "The first upgrade is".plus(switchDeviceLog[0])
                }
            } else {
                if (isDoubleDeviceBranchReady) messages[0] =
                    "Currently in the process of TWS synchronization upgrade"
            }

            val vFileResult = result[0] as Array<String?>
            messages[2] = "major version：" + vFileResult[0] + " subversion：" + vFileResult[1]

            // Setting -2 here makes the nextState call below return early. The flow then waits on
            // the 100013 prompt instead of moving on.
            if (!isDoubleDeviceBranchReady || isLowBattery) {
                upgradeStatus = -2

                var message = ""
                if (!isDoubleDeviceBranchReady)
                    message =
                        "The main ear connection of the TWS device is disconnected. If you continue to upgrade, it may cause unknown problems in use. Do you still need to continue the OTA upgrade？\n"
                if (isLowBattery)
                    // When both conditions hold, the two warnings are concatenated into one
                    // prompt.
                    message =
                        message + "If the current battery is lower than 50%, the upgrade may fail. Continue the OTA upgrade？"
                context.updateUI?.updateUI(100013, "$message")
            }

            // messages is sent under codes 100015 and 100020 whether or not a prompt was shown.
            context.updateUI?.updateUI(100015, messages)
            context.updateUI?.updateUI(100020, messages)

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

        context.updateUI?.updateUI(
            100012,
            if (isDual) "Binaural asynchronous upgrade" else "Binaural synchronization upgrade"
        )
        context.updateUI?.updateUI(
            100012,
            if (isDoubleDeviceBranchReady) "Binaural ready to upgrade" else "Single device ready to upgrade"
        )

        val nowTime: Long = System.currentTimeMillis()
        val time = (nowTime - thisStepStartTime) / 1000f
        upgradePartTimeStr.add("Time consuming to finish reading firmware information $time")
        context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

        //开始OTA升级
        context.otaState = OffsetOTAState()
        context.otaState!!.init(context)
    }

    /**
     * resume retries nextState, which again returns early if upgradeStatus is still -2 or -1 after
     * super.resume.
     */
    override fun resume() {
        super.resume()
        nextState()
    }
}
