/*
 * Reads and sets the spatial audio mode over one of two transports, chosen by the constructor.
 * With a Bluetooth client (mode 0), it sends typed requests and reads the reply from the client's
 * device flows. With an RCSP command manager (mode 1), it sends prebuilt catalog commands. Each
 * method branches on mode and force-unwraps whichever dependency that constructor set.
 */
package app.galvozo

import com.jieli.bluetooth.bean.base.CommandBase
import app.telvavio.RcspCommandManager
import com.galvozo.devicemanager.cmd.request.SpatialAudioModeRequest
import com.galvozo.devicemanager.data.SpatialAudioMode
import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode.FIXED_TO_HEAD
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode.FIXED_TO_ROOM
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode.OFF
import commands.CommandCatalog
import connection.BluetoothClient
import connection.GalvozoDeviceFlows
import kotlinx.coroutines.flow.first

internal class SpatialAudioPlugin : CorePluginSpatial {

    // Only one of these is set, depending on the constructor used (see mode)
    private val commandDispatcher: RcspCommandManager?
    private val client: BluetoothClient?
    private val mode: Int

    /**
     * This selects the command-manager path, where setMode can only switch spatial audio on or
     * off.
     */
    constructor(commandDispatcher: RcspCommandManager) {
        mode = 1
        this.commandDispatcher = commandDispatcher
        client = null
    }

    /**
     * This selects the client path, which handles all three source modes.
     */
    constructor(client: BluetoothClient) {
        mode = 0
        this.client = client
        commandDispatcher = null
    }

    override suspend fun getMode(): SpatialAudioSourceMode {
        if (mode == 0) {
            val flow = (client as GalvozoDeviceFlows).findFlow<SpatialAudioMode>(24)
            // first() suspends until the device flow emits a value (mapped back as setMode maps it).
            return when (flow.first().mode) { SpatialAudioMode.MODE_FIXED -> FIXED_TO_ROOM; SpatialAudioMode.MODE_HEAD_TRACKING -> FIXED_TO_HEAD; else -> OFF }
        }
        // On the command path, only the first response byte is read. A value of 1 maps to
        // FIXED_TO_ROOM and anything else maps to OFF, so FIXED_TO_HEAD is never returned here.
        val cmd = CommandCatalog.cmdOp4NoArg.value as CommandBase
        val response = commandDispatcher!!.requestCommand("JieLiSpatialPlugin getMode", cmd)
        val value = (response as ByteArray)[0].toInt()
        return if (value == 1) FIXED_TO_ROOM else OFF
    }

    override suspend fun setMode(mode: SpatialAudioSourceMode) {
        if (this.mode == 0) {
            // The client path sends OFF as 0, FIXED_TO_ROOM as 1 and FIXED_TO_HEAD as 2 inside a
            // SpatialAudioModeRequest.
            val x = when (mode) {
                OFF -> 0
                FIXED_TO_HEAD -> 2
                FIXED_TO_ROOM -> 1
            }
            client!!.sendAndAwait(SpatialAudioModeRequest(SpatialAudioMode(x.toByte())))
            return
        }
        // Any mode other than OFF, including FIXED_TO_HEAD, sends the Arg1 command. OFF sends the
        // Arg0 command, and no response is read.
        val cmd = (if (mode != OFF) CommandCatalog.cmdOp3Arg1.value else CommandCatalog.cmdOp3Arg0.value) as CommandBase
        commandDispatcher!!.sendCommand("JieLiSpatialPlugin setMode", cmd)
    }
}
