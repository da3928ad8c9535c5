/*
 * Maps a JieLi headset's buttons and gestures to SDK commands, reading and writing the assignment
 * table over RCSP. Key codes are the positions of Key values, gesture codes come from a fixed
 * table, and side codes are the key code plus one; the reverse maps are built lazily from these.
 * For deviceModel 0, assignCommand sends a three-byte write and getCommandAssignments decodes the
 * read response. Other models skip the device and finish at once, with no effect or with an empty
 * list.
 */
package app.device6

import commands.CommandCatalog
import app.telvavio.RcspCommandManager
import app.bravetra.CommandMapper2
import app.bravetra.KeywordMapper2
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.SafeContinuation
import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.utils.CommandBuilder

internal class HeadsetButtonPlugin
constructor(
    rcspController: RCSPController,
    invokeButtonMapper: KeywordMapper2,
    injectButtonMapper: CommandMapper2,
    commandDispatcher: RcspCommandManager,
    private val deviceModel: Int,
) :
    JieLiButtonPlugin(
        rcspController,
        invokeButtonMapper,
        injectButtonMapper,
        commandDispatcher
    ) {

    // Codes 2 and 3 are absent, so they fall back to CLICK in gestureFromCode; for example, code 4
    // is a double click.
    private val gestureMap: Map<Int, Gesture> by lazy {
        mapOf(0 to Gesture.CLICK, 1 to Gesture.HOLD_UP, 4 to Gesture.CLICK2, 5 to Gesture.CLICK3)
    }

    // Inverse of buttonMap: the Key declared second maps to 1.
    private val keyCodes: Map<Key, Int> by lazy {
        buttonMap.entries.associate { (code, key) -> key to code }
    }

    private val gestureCodeMap: Map<Gesture, Int> by lazy {
        gestureMap.entries.associate { (code, gesture) -> gesture to code }
    }

    // A key's code is its declaration position in Key, so reordering Key changes the bytes sent
    // and how responses are decoded.
    private val buttonMap: Map<Int, Key> by lazy {
        Key.values().withIndex().associate { (index, key) -> index to key }
    }

    // Side codes are the key byte + 1 (see emitUserAction): 1 is the left bud, 2 the right one.
    private val sideMap: Map<Int, Side> by lazy {
        mapOf(1 to Side.LEFT, 2 to Side.RIGHT)
    }

    // The prebuilt read frame of the button table (opcode 9; assignCommand writes with opcode 10).
    private val readButtonSettingsCommand: CommandBase
        get() = CommandCatalog.cmdOp9Sub0.value as CommandBase

    override fun buttonCodes(): Map<Int, Gesture> {
        return gestureMap
    }

    override suspend fun assignCommand(
        action: AssignedButtonAction
    ) {
        when (deviceModel) {
            0 -> {
                // buttonMap holds every Key, so first() always finds the destination key's code.
                val keyCode = gestureActions()
                    .filter { it.value == action.destination.key }
                    .toList()
                    .map { it.first.toByte() }
                    .first()
                val gestureCode = action.destination.gesture.gestureCode().toByte()
                // Falls back to DEVICE_NO_ACTION when the list is empty or has only that command;
                // getValue throws NoSuchElementException if feedbackMap has no code for the
                // command.
                val command = action.commands.firstOrNull { it != Command.DEVICE_NO_ACTION }
                    ?: Command.DEVICE_NO_ACTION
                // Payload: key, gesture, command code
                val commandBase = CommandBuilder.buildCustomCmd(
                    CommandCatalog.buildCommand(
                        10,
                        byteArrayOf(keyCode, gestureCode, feedbackMap.value.getValue(command).toByte())
                    )
                )
                commandDispatcher.sendCommand("JieLiHeadsetButtonPlugin assignCommand", commandBase)
            }
            else -> suspendWithTimeout { continuation: SafeContinuation<Unit> ->
                continuation.continueWithSuccess(Unit)
            }
        }
    }

    // Side table keyed by side code, used by getTopology.
    override fun keywordActions(): Map<Int, Side> {
        return sideMap
    }

    // The headset's keys as its presses report them (emitUserAction): key code k comes from the side of code k + 1.
    override suspend fun getTopology() = super.getTopology().filter { sideMap[keyCodes.getValue(it.destination.key) + 1] == it.destination.side }

    override fun gestureActions(): Map<Int, Key> {
        return buttonMap
    }

    fun gestureCodes(): Map<Gesture, Int> {
        return gestureCodeMap
    }

    // Both branches give the same result: codes 0, 1, 4 and 5 map to their gestures, and any other
    // code maps to CLICK.
    override fun gestureFromCode(code: Int): Gesture =
        when (deviceModel) {
            0 -> buttonCodes()[code] ?: Gesture.CLICK
            else -> when (code) {
                0 -> Gesture.CLICK
                1 -> Gesture.HOLD_UP
                4 -> Gesture.CLICK2
                5 -> Gesture.CLICK3
                else -> Gesture.CLICK
            }
        }

    override suspend fun getCommandAssignments(
        destination: DeviceButtonDestination
    ): List<Command> {
        return when (deviceModel) {
            0 -> {
                // Throws ClassCastException if the reply is not a ByteArray.
                val response = commandDispatcher.requestCommand(
                    "JieLiHeadsetButtonPlugin getCommandAssignments",
                    readButtonSettingsCommand
                ) as ByteArray
                // After the first byte, each key takes four bytes: click, hold, double and triple click
                val assignments = response.copyOfRange(1, response.size)
                    .asIterable()
                    .chunked(4)
                    .filter { it.size == 4 }
                    .mapIndexed { index, bytes ->
                        HeadsetAssignment(index.toByte(), bytes[0], bytes[1], bytes[2], bytes[3])
                    }
                    .associateBy { gestureActions()[it.button.toInt()] }
                // A 9-byte reply leaves 8 bytes after the first, which form two chunks; these
                // become codes 0 and 1, the first two Key values. A trailing partial chunk is
                // dropped.
                val assignment = assignments[destination.key]
                if (assignment != null) {
                    val commandCode = when (destination.gesture) {
                        Gesture.CLICK -> assignment.singleClickAction
                        Gesture.HOLD_UP -> assignment.longPressAction
                        Gesture.CLICK2 -> assignment.doubleClickAction
                        Gesture.CLICK3 -> assignment.tripleClickAction
                        else -> throw MsdkException("Gesture ${destination.gesture} not supported")
                    }
                    // Throws when commandMap has no entry for the byte read from the device.
                    val command = commandMap.value[commandCode.toInt()]
                        ?: throw MsdkException("Command $commandCode is unknown")
                    listOf(command)
                } else {
                    // The key did not appear in the reply, so it has no assignment.
                    emptyList()
                }
            }
            else -> suspendWithTimeout { continuation: SafeContinuation<List<Command>> ->
                continuation.continueWithSuccess(emptyList())
            }
        }
    }
}
