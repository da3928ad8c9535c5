/*
 * Asks the device for its firmware status once the upgrade data has been sent, and checks the
 * reply. A first element of 0 continues to nextState, which picks the following state from shared
 * flags. If the branch is ready, no second device has been logged and the run is not dual,
 * ChangeDeviceState comes next. A dual run goes to SyncDeviceState(0), and any other case goes to
 * RestartState. Every other reply is reported as code 200000.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

class AskUpdateFinishState : UpgradeOTAState() {

    private val tag = "AskUpdateFinishState"

    override fun handlerProgress() {
        context.updateUI?.updateUI(
            100012,
            "Upgrade Status Confirmation"
        )
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)
        sendData(context.attachDeviceRefreshFirmwareStatus())
    }

    /**
     * 收到设备响应
     */
    override fun receiveDeblockingResponse(response: ByteArray) {
        SdkLog.d(tag + " " + ByteUtil.bytesToHexString(response, false))
        val result = context.tranDeviceRefreshFirmwareStatusResponse(response)

        // Only a first element of 0 counts as normal. nextState runs before the log line, so the
        // next state's init has already started by the time this is logged.
        if (result != null && result[0] == 0) {
            //进入下一个阶段
            nextState()

            SdkLog.d(tag + " Ask the status after sending the upgrade data - the status is normal")
        } else {

            context.updateUI?.updateUI(
                200000,
                result?.getOrNull(1)?.toString() ?: "The device status is unknown after the upgrade is complete"
            )
        }
    }

    /**
     * 如果是双路升级，同步和异步都要处理重连之后的切换程序判断是单路升级还是双路升级
     */
    override fun nextState() {
        super.nextState()

        if (upgradeStatus == -2) {
            return
        }

        if (upgradeStatus == -1) {
            context.updateUI?.updateUI(-100001)
            return
        }

        // An empty switchDeviceLog[1] means no switch has been recorded yet, so a non-dual,
        // branch-ready run switches device. Once that slot is filled, a non-dual run falls through
        // to RestartState.
        if (isDoubleDeviceBranchReady && switchDeviceLog[1] == null && !isDual) {

            context.otaState = ChangeDeviceState()
            context.otaState!!.init(context)
        } else {
            if (isDual) {

                context.otaState = SyncDeviceState(0)
                context.otaState!!.init(context)
            } else {

                context.otaState = RestartState()
                context.otaState!!.init(context)
            }
        }
    }

}
