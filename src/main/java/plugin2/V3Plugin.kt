/*
 * Turns device packets for one of three feature roles, chosen by the constructor's mode, into
 * numbered Command2 events on a single EventDispatcher. The mode picks both the FeatureId passed
 * to V3PluginBase and the number the dispatcher is built with. Incoming errors, notifications,
 * responses and send failures are each switched first on mode, then on the packet command's id,
 * and most matching branches end in one dispatch call. register adds that dispatcher to the
 * DeviceManager singleton and unregister removes it.
 */
package plugin2

import android.util.Log
import app.dispatch11.EventDispatcher
import app.holder2.DeviceManager
import app.mp4.Mp4Box
import packet.ErrorPacket
import packet.NotificationPacket
import packet.Packet
import packet.PacketData
import packet.RequestPacket
import level.AncLevel
import level.WindLevel
import sender.PacketSender
import state.ErrorCode2
import state.FitStateType
import state.StateType
import app.stats.AncMode
import app.stats.FeatureId
import app.stats.FitMode
import app.stats.ListenMode
import app.store3.ByteUtils
import transfer.Command2

// mode 0: ANC, 1: earbud fit, 2: voice UI
class V3Plugin(
    val mode: Int,
    sender: PacketSender
) : V3PluginBase(
    when (mode) {
        /**
         * Any mode other than 1 or 2, including negative or unknown values, falls to
         * FeatureId.ANC, matching the else branches of the handlers below.
         */
        1 -> FeatureId.EARBUD_FIT
        2 -> FeatureId.VOICE_UI
        else -> FeatureId.ANC
    },
    sender
) {

    // Each plugin instance has one dispatcher, and every handler shares it. Its constructor
    // argument follows the same mode mapping: mode 1 builds EventDispatcher(8), mode 2 builds
    // EventDispatcher(19), and mode 0 or any unknown mode builds EventDispatcher(0).
    val commandQueue = EventDispatcher(when (mode) {
        1 -> 8
        2 -> 19
        else -> 0
    })

    private fun handleError(packet: ErrorPacket, data: PacketData) {}

    private fun handleResponse(packet: RequestPacket, data: PacketData) {}

    // In mode 0, error packets with command ids 1 through 7 all dispatch Command2(2). In mode 1,
    // only id 0 dispatches Command2(14). Any other mode or id dispatches nothing.
    override fun onError(packet: ErrorPacket, data: PacketData) {
        when (mode) {
            0 -> {
                val listenMode = packet.command
                val requestPayload = data.payload
                val state = ErrorCode2.valueOf(packet.status)

                // Id 0 and ids above 7 match no branch, so no event is sent for them.
                when (listenMode.id) {
                    1, 2 -> {
                        val stateType = StateType.ANC_STATE
                        commandQueue.dispatch(Command2(2))
                    }

                    3 -> {
                        val stateType = StateType.ANC_STATE
                        commandQueue.dispatch(Command2(2))
                    }

                    4, 5 -> {
                        val stateType = StateType.ANC_STATE
                        commandQueue.dispatch(Command2(2))
                    }

                    6, 7 -> {
                        val stateType = StateType.ANC_STATE
                        commandQueue.dispatch(Command2(2))
                    }
                }
            }
            1 -> {
                val listenMode = packet.command
                val state = ErrorCode2.valueOf(packet.status)

                when (listenMode.id) {
                    0 -> {
                        val stateType = FitStateType.FIT_STATE
                        commandQueue.dispatch(Command2(14))
                    }
                }
            }
        }
    }

    // In mode 0, notification ids 0, 1, 2, 3 and 4 dispatch events 7, 5, 4, 6 and 1 respectively.
    // Mode 1 maps id 0 to event 13. Every other mode hands id 0 payloads to onBytesReceived.
    override fun onNotification(packet: NotificationPacket) {
        when (mode) {
            0 -> {
                val listenMode = packet.command
                val requestPayload = packet.payload

                when (listenMode.id) {
                    3 -> {
                        // The first readInt argument selects the payload position, as in the
                        // listen-mode list parsing in onResponse. Here position 0 is read as the
                        // mode and position 1 as the level.
                        val modeSetting = AncMode.valueOf(ByteUtils.readInt(0, 0, requestPayload))
                        val level = WindLevel.valueOf(ByteUtils.readInt(1, 0, requestPayload))
                        commandQueue.dispatch(Command2(6))
                    }
                    4 -> {
                        var a1 = ByteUtils.readInt(0, 0, requestPayload)
                        val modeSetting = AncMode.valueOf(a1)
                        a1 = ByteUtils.readInt(1, 0, requestPayload)
                        a1.coerceAtLeast(0)
                        commandQueue.dispatch(Command2(1))
                    }
                    0 -> {
                        val level = AncLevel.valueOf(ByteUtils.readInt(0, 0, requestPayload))
                        commandQueue.dispatch(Command2(7))
                    }
                    2 -> {
                        // coerceAtLeast clamps a negative read to zero; for example, -3 becomes 0,
                        // while 5 stays 5.
                        val level = ByteUtils.readInt(0, 0, requestPayload).coerceAtLeast(0)
                        commandQueue.dispatch(Command2(4))
                    }
                    1 -> {
                        val level = ByteUtils.readInt(0, 0, requestPayload)
                        commandQueue.dispatch(Command2(5))
                    }
                }
            }
            1 -> {
                val listenMode = packet.command

                when (listenMode.id) {
                    0 -> {
                        val requestPayload = packet.payload
                        // Position 0 is read as the left earbud's fit and position 1 as the right
                        // earbud's fit.
                        val leftFit = FitMode.valueOf(ByteUtils.readInt(0, 0, requestPayload))
                        val rightFit = FitMode.valueOf(ByteUtils.readInt(1, 0, requestPayload))
                        commandQueue.dispatch(Command2(13))
                    }
                }
            }
            else -> {
                val listenMode = packet.command

                when (listenMode.id) {
                    0 -> {
                        onBytesReceived(packet.payload)
                    }
                }
            }
        }
    }

    // Reached from both onNotification and onResponse for command id 0 outside modes 0 and 1, and
    // it is public, so other code can call it too. Whatever the leading value reads, the method
    // ends by dispatching Command2(22).
    fun onBytesReceived(bytes: ByteArray) {
        if (ByteUtils.readInt(0, 0, bytes) == 0) {
        }

        commandQueue.dispatch(Command2(22))
    }

    // Responses reuse some notification events under different ids. In mode 0, ids 3, 4, 6 and 1
    // dispatch events 3, 5, 4 and 7. Other modes parse id 2 as a list of listen modes and send id
    // 0 through onBytesReceived.
    override fun onResponse(packet: RequestPacket, data: PacketData) {
        when (mode) {
            0 -> {
                val listenMode = packet.command
                val requestPayload = packet.payload

                when (listenMode.id) {
                    3 -> {
                        ByteUtils.readInt(0, 0, requestPayload)
                        commandQueue.dispatch(Command2(3))
                    }
                    4 -> {
                        ByteUtils.readInt(0, 0, requestPayload)
                        commandQueue.dispatch(Command2(5))
                    }
                    6 -> {
                        val level = ByteUtils.readInt(0, 0, requestPayload).coerceAtLeast(0)
                        commandQueue.dispatch(Command2(4))
                    }
                    1 -> {
                        val level = AncLevel.valueOf(ByteUtils.readInt(0, 0, requestPayload))
                        commandQueue.dispatch(Command2(7))
                    }
                }
            }
            // Earbud-fit responses produce no event.
            1 -> {
            }
            else -> {
                val listenMode = packet.command
                val payload = packet.payload

                when (listenMode.id) {
                    2 -> {
                        // first byte holds the count, followed by one mode code per entry
                        val array = mutableListOf<ListenMode>()
                        val value = ByteUtils.readInt(0, 0, payload)
                        // Because i is incremented before each read, entries come from positions 1
                        // through the count. For example, the payload [2, 0, 3] yields MODE_CODE_0
                        // then MODE_CODE_3, and a count of zero or less yields an empty list.
                        var i = 0
                        while (i < value) {
                            i += 1
                            val mode = ByteUtils.readInt(i, 0, payload)
                            // Codes outside 0 to 3 add a default-constructed ListenMode, so the
                            // list length always equals the count that was read.
                            array.add(when (mode) {
                                0 -> ListenMode.MODE_CODE_0
                                1 -> ListenMode.MODE_CODE_1
                                2 -> ListenMode.MODE_CODE_2
                                3 -> ListenMode.MODE_CODE_3
                                else -> ListenMode()
                            })
                        }
                        // The parsed list travels with event 21 as Command2's second argument.
                        commandQueue.dispatch(Command2(21, array))
                    }
                    0 -> {
                        onBytesReceived(payload)
                    }
                }
            }
        }
    }

    // Applies the same id-to-event mapping as onError, but receives an Mp4Box. Its command id can
    // be read only when that box is a Packet; otherwise modes 0 and 1 each log a warning under
    // their own tag and dispatch nothing. failedCode does not influence the result.
    override fun onFailed(packet: Mp4Box, failedCode: ErrorCode2) {
        when (mode) {
            0 -> {
                if (packet !is Packet) {
                    Log.w("V3ANCPlugin", "[onFailed] Packet is not a V3Packet.")
                } else {
                    // The is-check above smart-casts packet to Packet, which makes command
                    // available here.
                    when (packet.command.id) {
                        1, 2 -> {
                            val stateType = StateType.ANC_STATE
                            commandQueue.dispatch(Command2(2))
                        }
                        3 -> {
                            val stateType = StateType.ANC_STATE
                            commandQueue.dispatch(Command2(2))
                        }
                        4, 5 -> {
                            val stateType = StateType.ANC_STATE
                            commandQueue.dispatch(Command2(2))
                        }

                        6, 7 -> {
                            val stateType = StateType.ANC_STATE
                            commandQueue.dispatch(Command2(2))
                        }
                    }
                }
            }
            1 -> {
                if (packet !is Packet) {
                    Log.w("V3EarbudFitPlugin", "[onFailed] Packet is not a V3Packet.")
                } else {
                    when (packet.command.id) {
                        0 -> {
                            val stateType = FitStateType.FIT_STATE
                            commandQueue.dispatch(Command2(14))
                        }
                    }
                }
            }
        }
    }

    override fun register() {
        // Events dispatched before this call reach only what the dispatcher itself holds, not the
        // DeviceManager registration.
        DeviceManager.getInstance().registerDispatcher(this.commandQueue)
    }

    override fun unregister() {
        // Must receive the same commandQueue instance that register added; since the field is a
        // val, it does.
        DeviceManager.getInstance().unregisterDispatcher(this.commandQueue)
    }

}
