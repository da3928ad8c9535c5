package app.telvavio

import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import com.jieli.bluetooth.bean.parameter.CustomParam
import com.jieli.bluetooth.impl.rcsp.RCSPController
import android.bluetooth.BluetoothDevice
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class RcspCommandManager(val controller: RCSPController) {

    val callbacks = LinkedHashMap<Int, Long>()

    // Sends the command and resumes with the reply's data once the matching RCSP event arrives
    suspend fun requestCommand(tag: String, command: CommandBase): Any? =
        suspendWithTimeout(block = RcspCommandContinuation(this, command, tag, 1))

    // Sends the command and resumes from the command callback
    suspend fun sendCommand(tag: String, command: CommandBase) {
        suspendWithTimeout(block = RcspCommandContinuation(this, command, tag, 0))
    }

    /**
     * The data of the commands the headset sends; a command seen again (same sequence number)
     * within 10 seconds is dropped.
     */
    fun observeDeviceCommands(): Flow<ByteArray> = callbackFlow { RcspEventAwaiter(this@RcspCommandManager).run(this) }

    companion object {

        // Answers custom commands of type 0 or 2 with an empty successful response
        @JvmStatic
        fun handleCustomCommand(
            manager: RcspCommandManager,
            cmd: CustomCmd,
            cmd2: CustomCmd,
            device: BluetoothDevice,
        ) {
            if (cmd.getType() != 2 && cmd.getType() != 0) return
            cmd2.setParam(CustomParam(ByteArray(0)))
            // Status 0 marks the response as successful.
            cmd2.setStatus(0)
            manager.controller.sendRcspResponse(device, cmd2)
        }
    }
}
