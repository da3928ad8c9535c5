/*
 * The string identifiers for UI commands in RPC messages, grouped by a dotted feature prefix.
 * CommandEnumRpcMapper translates each of them to and from a Command value.
 */
package com.rentenia.sdk.android.api.ui.data.rpc

object RpcCommand {

    const val COMMAND_ANCAT_AT_TOGGLE = "ancat.at_toggle"
    const val COMMAND_ANCAT_TOGGLE = "ancat.toggle"

    const val COMMAND_SIDE_TONE_TOGGLE = "sidetone.toggle"
    const val COMMAND_SIDE_TONE_VOLUME_UP = "sidetone.vol_up"
    const val COMMAND_SIDE_TONE_VOLUME_DOWN = "sidetone.vol_down"

    /**
     * Both strings in this group use the "device." prefix, but the power commands below use
     * "power." even though their constant names say DEVICE.
     */
    const val COMMAND_DEVICE_ROLE_SWITCH = "device.role_switch"
    const val COMMAND_EQ_CYCLE = "device.eq_cycle"

    /**
     * The mapper pairs this string with Command.ASSISTANT_BOS_TOGGLE, not with a voice-control
     * entry.
     */
    const val COMMAND_VOICE_CONTROL_START = "voice_control.start"

    const val COMMAND_ANCAT_ANC_TOGGLE = "ancat.anc_toggle"
    /**
     * Constants named COMMAND_AT_* or COMMAND_ANC_* still carry the "ancat." prefix in their
     * string values.
     */
    const val COMMAND_AT_ON = "ancat.at_on"
    const val COMMAND_SOUNDS_WAKE_WORD = "sounds.wakeword"
    const val COMMAND_ANCAT_ANC_AT_TOGGLE = "ancat.anc_at_toggle"
    const val COMMAND_DEVICE_POWER_ON = "power.on"
    const val COMMAND_SPATIAL_TOGGLE = "spatial.toggle"
    const val COMMAND_SPATIAL_OFF = "spatial.off"
    const val COMMAND_DEVICE_POWER_OFF = "power.off"
    const val COMMAND_ANC_ON = "ancat.anc_on"
    const val COMMAND_ANC_OFF = "ancat.anc_off"
    const val COMMAND_SPATIAL_FIXED_TO_HEAD = "spatial.fixed_to_head"
    const val COMMAND_SPATIAL_FIXED_TO_ROOM = "spatial.fixed_to_room"
    const val COMMAND_AT_OFF = "ancat.at_off"
}
