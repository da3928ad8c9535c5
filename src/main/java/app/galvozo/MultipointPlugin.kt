/*
 * Reads and writes a device's multipoint setting over one of two transports, picked by the
 * constructor used. The JieLi path sends catalog commands through an RcspCommandManager, and the
 * Galvozo path uses a BluetoothClient. isJieLiPath records the choice. Each constructor sets
 * exactly one of commandManager or client and leaves the other null, and the !! uses in getState
 * and setState depend on that pairing.
 */
package app.galvozo

import app.telvavio.RcspCommandManager
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.galvozo.devicemanager.cmd.request.MultipointRequest
import com.rentenia.sdk.android.api.external.plugin.CorePluginMultipoint
import com.jieli.bluetooth.bean.base.CommandBase
import commands.CommandCatalog
import connection.BluetoothClient
import kotlinx.coroutines.flow.first

class MultipointPlugin : CorePluginMultipoint {
    // JieLi path
    private val commandManager: RcspCommandManager?

    // Galvozo path
    private val client: BluetoothClient?

    private val isJieLiPath: Boolean

    /**
     * JieLi constructor
     */
    internal constructor(commandDispatcher: RcspCommandManager) {
        this.isJieLiPath = true
        this.commandManager = commandDispatcher
        this.client = null
    }

    /**
     * Galvozo constructor
     */
    constructor(client: BluetoothClient) {
        this.isJieLiPath = false
        this.client = client
        this.commandManager = null
    }

    override suspend fun getState(): Boolean {
        if (isJieLiPath) {
            val bytes = commandManager!!.requestCommand(
                "JieLiMultipointPlugin getState",
                CommandCatalog.maxIntCommand.value as CommandBase
            ) as ByteArray
            // Multipoint counts as on only when the first byte of the reply equals 1, so a reply
            // starting with 0 or 2 reads as off.
            return bytes.first().toInt() == 1
        } else {
            // Request the device info before reading the multipoint state
            client!!.sendAndAwait(DeviceInfoRequest(25.toByte()))
            // first() suspends until the flow has a value, then takes only that one value.
            return client.multipointStatusFlow.first() as Boolean
        }
    }

    override suspend fun setState(state: Boolean) {
        if (isJieLiPath) {
            // On and off are sent as two separate catalog commands, and this path reads no reply.
            val command = if (state)
                CommandCatalog.pageCommand.value
            else
                CommandCatalog.cmdOp1Arg0.value

            commandManager!!.sendCommand("JieLiMultipointPlugin setState", command as CommandBase)
        } else {
            client!!.sendRequest(MultipointRequest.enableRequest(state))
        }
    }
}
