/*
 * Translates between Command values and the RPC command strings in both directions, each as a when
 * table. Any string or Command not listed goes to the injected @AT mapper, so this class only
 * covers the RPC spellings. The two tables are exact inverses: each of their 21 strings maps to
 * one Command and back to the same string. Adding a constant to RpcCommand therefore needs a
 * branch in both methods. Otherwise that value goes to the AT mapper in one or both directions.
 */
package com.rentenia.sdk.android.api.ui.data.rpc.mapper

import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_ANCAT_ANC_AT_TOGGLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_ANCAT_ANC_TOGGLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_ANCAT_AT_TOGGLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_ANCAT_TOGGLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_ANC_OFF
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_ANC_ON
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_AT_OFF
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_AT_ON
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_DEVICE_POWER_OFF
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_DEVICE_POWER_ON
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_DEVICE_ROLE_SWITCH
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_EQ_CYCLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SIDE_TONE_TOGGLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SIDE_TONE_VOLUME_DOWN
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SIDE_TONE_VOLUME_UP
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SOUNDS_WAKE_WORD
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SPATIAL_FIXED_TO_HEAD
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SPATIAL_FIXED_TO_ROOM
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SPATIAL_OFF
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_SPATIAL_TOGGLE
import com.rentenia.sdk.android.api.ui.data.rpc.RpcCommand.COMMAND_VOICE_CONTROL_START
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * commandEnumAtMapper is the delegate for every value the RPC tables do not name, and it decides
 * the outcome for those values.
 */
class CommandEnumRpcMapper @Inject constructor(@AT private val commandEnumAtMapper: Mapper<Command?, String>) :
    Mapper<Command?, String> {

    /**
     * Exact string match, for example "sidetone.vol_up" gives SIDE_TONE_VOLUME_UP. An unlisted
     * string such as one with a different prefix is passed on and may come back as null.
     */
    override fun reverseMap(data: String): Command? {
        return when (data) {
            COMMAND_SIDE_TONE_TOGGLE -> Command.SIDE_TONE_TOGGLE
            COMMAND_SIDE_TONE_VOLUME_UP -> Command.SIDE_TONE_VOLUME_UP
            COMMAND_SIDE_TONE_VOLUME_DOWN -> Command.SIDE_TONE_VOLUME_DOWN

            COMMAND_DEVICE_ROLE_SWITCH -> Command.DEVICE_ROLE_SWITCH
            COMMAND_EQ_CYCLE -> Command.EQ_CYCLE

            // The string and the Command name differ here, and the reverse branch in map pairs the
            // same two values.
            COMMAND_VOICE_CONTROL_START -> Command.ASSISTANT_BOS_TOGGLE
            COMMAND_SOUNDS_WAKE_WORD -> Command.SOUNDS_WAKE_WORD

            COMMAND_ANCAT_ANC_TOGGLE -> Command.ANCAT_ANC_TOGGLE
            COMMAND_ANCAT_AT_TOGGLE -> Command.ANCAT_AT_TOGGLE
            COMMAND_ANCAT_ANC_AT_TOGGLE -> Command.ANCAT_ANC_AT_TOGGLE
            COMMAND_ANCAT_TOGGLE -> Command.ANCAT_TOGGLE
            // The ANCAT_* Commands in this group all map to strings that start with "ancat.".
            COMMAND_AT_ON -> Command.ANCAT_AT_ON
            COMMAND_ANC_OFF -> Command.ANCAT_ANC_OFF
            COMMAND_ANC_ON -> Command.ANCAT_ANC_ON
            COMMAND_AT_OFF -> Command.ANCAT_AT_OFF

            COMMAND_SPATIAL_TOGGLE -> Command.SPATIAL_TOGGLE
            COMMAND_SPATIAL_OFF -> Command.SPATIAL_OFF
            COMMAND_SPATIAL_FIXED_TO_HEAD -> Command.SPATIAL_FIXED_TO_HEAD
            COMMAND_SPATIAL_FIXED_TO_ROOM -> Command.SPATIAL_FIXED_TO_ROOM

            // The power Commands are named DEVICE_* but their strings use the "power." prefix.
            COMMAND_DEVICE_POWER_ON -> Command.DEVICE_POWER_ON
            COMMAND_DEVICE_POWER_OFF -> Command.DEVICE_POWER_OFF

            else -> commandEnumAtMapper.reverseMap(data)
        }
    }

    /**
     * A null Command matches no branch, so it goes to the delegate, which chooses the string for
     * it.
     */
    override fun map(data: Command?): String {
        return when (data) {
            // This is the inverse of the voice_control.start branch in reverseMap.
            Command.ASSISTANT_BOS_TOGGLE -> COMMAND_VOICE_CONTROL_START

            Command.SIDE_TONE_TOGGLE -> COMMAND_SIDE_TONE_TOGGLE
            Command.SIDE_TONE_VOLUME_UP -> COMMAND_SIDE_TONE_VOLUME_UP
            Command.SIDE_TONE_VOLUME_DOWN -> COMMAND_SIDE_TONE_VOLUME_DOWN

            Command.DEVICE_ROLE_SWITCH -> COMMAND_DEVICE_ROLE_SWITCH
            Command.EQ_CYCLE -> COMMAND_EQ_CYCLE

            Command.ANCAT_ANC_AT_TOGGLE -> COMMAND_ANCAT_ANC_AT_TOGGLE
            Command.ANCAT_TOGGLE -> COMMAND_ANCAT_TOGGLE
            Command.ANCAT_ANC_TOGGLE -> COMMAND_ANCAT_ANC_TOGGLE
            Command.ANCAT_AT_TOGGLE -> COMMAND_ANCAT_AT_TOGGLE
            Command.ANCAT_ANC_ON -> COMMAND_ANC_ON
            Command.ANCAT_AT_ON -> COMMAND_AT_ON
            Command.ANCAT_ANC_OFF -> COMMAND_ANC_OFF
            Command.ANCAT_AT_OFF -> COMMAND_AT_OFF
            Command.DEVICE_POWER_ON -> COMMAND_DEVICE_POWER_ON
            Command.DEVICE_POWER_OFF -> COMMAND_DEVICE_POWER_OFF

            Command.SPATIAL_TOGGLE -> COMMAND_SPATIAL_TOGGLE
            Command.SPATIAL_OFF -> COMMAND_SPATIAL_OFF
            Command.SPATIAL_FIXED_TO_HEAD -> COMMAND_SPATIAL_FIXED_TO_HEAD
            Command.SPATIAL_FIXED_TO_ROOM -> COMMAND_SPATIAL_FIXED_TO_ROOM

            // Any Command not listed above, and null, falls through to the AT mapper.
            Command.SOUNDS_WAKE_WORD -> COMMAND_SOUNDS_WAKE_WORD
            else -> commandEnumAtMapper.map(data)
        }
    }
}
