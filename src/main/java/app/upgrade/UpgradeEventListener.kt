/*
 * Receives upgrade progress, flow-control and error callbacks on a background execution type and
 * forwards them to the UpgradeStateMachine. Stage updates and errors either report a pre-process
 * stage or store a processing count, which is then dispatched as an EqualizerNotifier. TX and RX
 * flag changes update the machine's matching active flag and dispatch a FlowControlNotifier.
 */
package app.upgrade

import app.dispatch10.ExecutionType
import app.dispatch11.EqualizerNotifier
import app.dispatch11.FlowControlNotifier
import app.listeners.ValueListener
import app.upgrade.codes.ErrorCode2
import app.upgrade.codes.FlowControlKey
import app.upgrade.codes.PacketSizeKey
import upload.options.ChunkSize
import upload.options.FlowControlInfo

class UpgradeEventListener(val upgradeManager: UpgradeStateMachine) :
    ValueListener {
    override fun getExecutionType(): ExecutionType {
        return ExecutionType.BACKGROUND
    }

    override fun onStageUpdate(info: PacketSizeKey, progress: Int) {
        when (info) {
            PacketSizeKey.PRE_PROCESS -> upgradeManager.reportStage(progress)
            PacketSizeKey.PROCESS -> {
                // Progress is shifted down by 4, and by 1 more when the bitmap parser is enabled.
                // For example, progress 10 gives 6, or 5 with the parser on.
                val currentProgress =
                    progress - 4 - (if (upgradeManager.bitmapParser.enabled) 1 else 0)
                upgradeManager.progressHolder.count.set(currentProgress)
                upgradeManager.eventDispatcher.dispatch(
                    EqualizerNotifier(ChunkSize.DEFAULT, currentProgress),
                )
            }

            else -> {}
        }
    }

    override fun onFlagChanged(info: FlowControlKey, flag: Boolean) {
        when (info) {
            FlowControlKey.TX -> {
                upgradeManager.txActive.set(flag)
                upgradeManager.eventDispatcher.dispatch(FlowControlNotifier(FlowControlInfo.TX, flag))
            }

            FlowControlKey.RX -> {
                upgradeManager.rxActive.set(flag)
                upgradeManager.eventDispatcher.dispatch(FlowControlNotifier(FlowControlInfo.RX, flag))
            }
        }
    }

    override fun onError(info: Any?, code: ErrorCode2) {
        // Errors whose info is not a PacketSizeKey are ignored. Other errors report fixed values
        // instead of live progress: stage 16 for PRE_PROCESS, or a count of 12 for PROCESS, which
        // becomes 11 with the bitmap parser on.
        if (info !is PacketSizeKey) return
        when (info) {
            PacketSizeKey.PRE_PROCESS -> upgradeManager.reportStage(16)
            PacketSizeKey.PROCESS -> {
                val currentProgress =
                    12 - (if (upgradeManager.bitmapParser.enabled) 1 else 0)
                upgradeManager.progressHolder.count.set(currentProgress)
                upgradeManager.eventDispatcher.dispatch(
                    EqualizerNotifier(ChunkSize.DEFAULT, currentProgress),
                )
            }

            else -> {
            }
        }
    }
}
