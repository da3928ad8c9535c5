/*
 * Provides the common send and receive path for upgrade steps driven through a WuQiFotaProvider.
 * init stores the provider and a start time; sendData wraps bytes with the provider's header and
 * footer and sends them through its mode handle, while receiveOriginalData strips them from a
 * reply before passing it to receiveDeblockingResponse, which each subclass implements. Run-wide
 * status, flags and log arrays sit in the companion and are shared by all instances; cancel resets
 * most of them, while resume and pause only change the status.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi

import com.rentenia.sdk.android.api.fota.data.wuqi.utils.ByteUtil
import com.rentenia.sdk.android.logger.SdkLog

import strings.HexText

abstract class UpgradeOTAState {
    /**
     * 上下文
     */
    lateinit var context: WuQiFotaProvider
    private val TAG: String = "UpgradeOTAState"
    /**
     * Set by init to the current time in milliseconds.
     */
    var thisStepStartTime: Long = 0
    /**
     * 重发机制监听
     */
    var reSendListen: ReSendListen = object : ReSendListen {
        override fun reSend(key: Byte, data: ByteArray) {
            val str = "The next one is to resend data opCodeSn ${key.toInt()} -->  ${HexText.normalize(ByteUtil.bytesToHexString(data, false))}"
            SdkLog.e(TAG + str)
            sendData(data)
        }

        override fun cancel() {
            isDual = false
            // Reported only if the provider has a UI listener set.
            context.updateUI?.updateUI(MESSAGE_UPGRADE_FINISH_FAIL, "Repeated multiple times, no response, exit upgrade")
        }
    }

    /**
     * 重置升级状态
     */
    open fun cancel() {
        upgradeStatus = UPGRADE_CANCEL
        // The fresh arrays keep the sizes three and two; isDual and countRunTime are left as they
        // are.
        messages = arrayOfNulls(3)
        isDoubleDeviceBranchReady = false
        switchDeviceLog = arrayOfNulls(2)
        upgradePartTimeStr.clear()
    }

    /**
     * 进入升级状态之前初始化
     */
    open fun init(wuQiFotaProvider: WuQiFotaProvider) {
        // Must run before any send or receive, since reading the lateinit context earlier throws.
        thisStepStartTime = System.currentTimeMillis()
        context = wuQiFotaProvider
    }

    /**
     * 下一步
     */
    open fun nextState() {
        SdkLog.e(TAG + "nextState upgradeStatus $upgradeStatus Next step")
        // By default handlerProgress only logs, so nextState has no further effect unless a
        // subclass overrides handlerProgress.
        handlerProgress()
    }

    /**
     * 升级开始
     */
    open fun resume() {
        upgradeStatus = UPGRADE_IN_SERVICE
    }

    /**
     * 升级暂停
     */
    open fun pause() {
        upgradeStatus = UPGRADE_PAUSE
    }

    /**
     * 发送数据
     */
    open fun sendData(data: ByteArray) {
        SdkLog.e(TAG + "UpgradeOTAState sendData size${context.packagingHeaderAndFooterByWuQi(data).size} data :  ${HexText.normalize(ByteUtil.bytesToHexString(context.packagingHeaderAndFooterByWuQi(data), false))}")
        // The wrapping is computed anew for each log use and for the send; send errors are only
        // printed, not reported to the UI.
        context.modeHandle.sendData(context.packagingHeaderAndFooterByWuQi(data)).subscribe({}, { e: Throwable -> e.printStackTrace() })
    }

    /**
     * Empty by default; a subclass that takes the whole list at once overrides it.
     */
    open fun sendWholeData(updateData: List<ByteArray>) {

    }

    /**
     * 接收设备的返回数据
     */
    fun receiveOriginalData(response: ByteArray) {
        SdkLog.e(TAG + "UpgradeOTAState receiveOriginalData size ${response.size} data : ${HexText.normalize(ByteUtil.bytesToHexString(response, false))}")
        receiveDeblockingResponse(context.deblockingHeaderAndFooterByWuQi(response))
    }

    open fun handlerProgress(){
        SdkLog.d("handlerProgress for state $this")
    }

    /**
     * 处理去掉包头包尾后的设备返回数据
     */
    abstract fun receiveDeblockingResponse(response: ByteArray)

    /**
     * These fields are process-wide, so a new run sees whatever an earlier run left unless cancel
     * reset them.
     */
    companion object{
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `getUpgradeState$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            // Calls fn with value and drops its result.
            fn(value)
        }


        /**
         * 升级状态
         */
        var upgradeStatus = UPGRADE_IDLE

        /**
         * 是否是双设备
         */
        var isDual = false
        /**
         * dual设备分支分区是否全部更新成功标志
         */
        var isDoubleDeviceBranchReady = false
        /**
         * 切换设备的日志
         */
        var switchDeviceLog = arrayOfNulls<String>(2)

        // Not reset by cancel.
        var countRunTime = 0L

        var messages = arrayOfNulls<String>(3)

        var upgradePartTimeStr = mutableListOf<String>()

        //升级状态
        const val UPGRADE_CANCEL = -1
        // Idle 0 is only the starting value; resume sets 1, pause -2 and cancel -1.
        const val UPGRADE_IDLE = 0
        const val UPGRADE_IN_SERVICE = 1
        const val UPGRADE_PAUSE = -2
        //升级完成
        const val MESSAGE_UPGRADE_FINISH_SUCCESS = 100000
        //升级失败
        const val MESSAGE_UPGRADE_FINISH_FAIL = -100000
        //断开连接导致升级失败
        const val MESSAGE_UPGRADE_FINISH_FAIL_BY_DISCONNECTED = -100002
        //用户取消升级
        const val MESSAGE_UPGRADE_FINISH_BY_USER = -100001
        const val ERROR_MESSAGE = 200000
        //ING 升级中回调通知界面更新进度
        const val MESSAGE_UPGRADE_PROGRESS = 100012
        //ING 升级信息
        const val MESSAGE_INFORMATION = 100015
        //ING 升级耗时统计
        const val MESSAGE_UPGRADE_TIME = 100016
        //ING 暂停升级
        const val MESSAGE_UPGRADE_PAUSE = 100013
        //ING 重启升级
        const val MESSAGE_UPGRADE_RESTART = 100014
        //需要重连
        const val MESSAGE_UPGRADE_RECONNECT_DEVICE = 100010
        //ING新升级开始
        const val MESSAGE_NEW_PROCESS_HAS_STARTED = 100020
        //上传事件的进度
        const val MESSAGE_UPLOAD_PROGRESS = 100019
    }

    /**
     * 重发的监听接口
     */
    interface ReSendListen {
        /**
         * 需要重发机制的监听
         * @param data 重发的数据
         */
        fun reSend(key:Byte,data: ByteArray)

        /**
         * 取消升级，主要用于多次失败后取消升级
         */
        fun cancel()
    }
}
