/*
 * Sends the change-device command on init and builds a reconnect runnable without posting it. A
 * successful receipt runs nextState, which sets isUpgradeFlow, disconnects Bluetooth and posts the
 * runnable 10 s later. Each run asks the provider to reconnect, reposts itself 12 s later and
 * schedules a check 8 s later that compares the attempt count. More than 2 attempts fails the
 * upgrade. Otherwise the check stops the loop, restarts the provider thread and hands over to
 * ReConnectAfterAttachDeviceInformationState(resentCommon).
 */
package com.rentenia.sdk.android.api.fota.data.wuqi.state

import android.os.Handler
import android.os.Looper
import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

class ChangeDeviceState : UpgradeOTAState {
    constructor() {
    }

    /**
     * resentCommon is only logged here and passed on to
     * ReConnectAfterAttachDeviceInformationState.
     */
    constructor(resentCommon: Int) {
        SdkLog.e(tag + " Retransmit -- enter the switch state " + resentCommon)
        this.resentCommon = resentCommon
    }

    private val tag = "ChangeDeviceState"
    private var resentCommon = 0

    private var reconnectRunnable: Runnable? = null
    /**
     * Both the reconnect loop and its checks run on the main thread.
     */
    private val reconnectHandler = Handler(Looper.getMainLooper())

    override fun handlerProgress() {
        context.updateUI?.updateUI(100012, "switch device...wait")
    }

    override fun init(wuQiFotaProvider: WuQiFotaProvider) {
        super.init(wuQiFotaProvider)

        // This is a local captured by the runnable, so each init counts only its own attempts,
        // starting from 0.
        var reconnectCount = 0

        SdkLog.e(tag + " enter the switch state " + resentCommon)

        sendData(context.attachChangeDevice())
        // The runnable is only built here; nextState posts it, so it runs only after a good
        // receipt. nextState's !! throws if init has not run.
        reconnectRunnable = Runnable {

            SdkLog.e(tag + " Issue a reconnect command")
            context.reConnectBluetooth()
            ++reconnectCount;

            // The runnable reposts itself, so the loop continues until removeCallbacks clears it.
            reconnectHandler.postDelayed(reconnectRunnable!!, 12000)

            // Each attempt gets a fresh Handler, so removeCallbacks on reconnectHandler does not
            // cancel an 8 s check that is already pending.
            Handler(Looper.getMainLooper()).postDelayed({

                SdkLog.e("$tag successful reconnection？Fail true")

                // Timeline: the first run comes 10 s after nextState and its check 8 s after that,
                // at 18 s, when reconnectCount is 1, which takes the else branch.
                if (reconnectCount > 2) {
                    context.isUpgradeFlow = false

                    SdkLog.e("$tag The number of reconnects exceeded")

                    context.updateUI?.updateUI(200000, "Upgrade failed，The number of reconnects exceeded")

                    reconnectHandler.removeCallbacks(reconnectRunnable!!)

                    // The failure branch also cancels reSendListen, in addition to stopping the
                    // reconnect loop.
                    reSendListen.cancel()
                } else {
                    context.isUpgradeFlow = false

                    SdkLog.e("$tag Reconnection succeeded --> Cancel the reconnection command")
                    reconnectHandler.removeCallbacks(reconnectRunnable!!)

                    context.startThread()

                    val nowTime: Long = System.currentTimeMillis()
                    val time = (nowTime - thisStepStartTime) / 1000f;
                    UpgradeOTAState.upgradePartTimeStr.add("Time to complete reconnection $time")
                    context.updateUI?.updateUI(100016, arrayOf(upgradePartTimeStr))

                    context.otaState = ReConnectAfterAttachDeviceInformationState(resentCommon)
                    context.otaState!!.init(context)
                }
            }, 8000)
        }
    }

    override fun receiveDeblockingResponse(response: ByteArray) {
        SdkLog.d(tag + " " + ByteUtil.bytesToHexString(response, false))
        if (context.tranDeviceChangeDeviceResponse(response)) {

            SdkLog.e(tag + " received switch receipt")

            //进行下一步
            nextState()

            // This is cleared after nextState, which only schedules delayed work, so the flag is
            // already false before the first reconnect run.
            UpgradeOTAState.isDoubleDeviceBranchReady = false;
        } else {

            SdkLog.e(tag + " Received switch receipt exception")

            context.isUpgradeFlow = false
            context.updateUI?.updateUI(200000, "Received switch receipt -- status abnormal")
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

        //开启重连
        context.isUpgradeFlow = true
        context.disconnectBluetooth()

        reconnectHandler.postDelayed(reconnectRunnable!!, 10000)
    }
}
