/*
 * Translates each domain Command into an Action that pairs the byte data to send with the
 * DeviceState the command is tied to. The table lives in the companion object, is built on first
 * lookup and is shared by every injected instance, and map only reads it. Some commands share
 * data: ANCAT_ANC_OFF and ANCAT_AT_OFF both yield AUDIO_ANC_OFF_AT_OFF_DATA, and ANCAT_TOGGLE and
 * ANCAT_AT_TOGGLE both yield AUDIO_ANC_TOGGLE_AT_TOGGLE_DATA. For that reason DomainCommandMapper
 * cannot tell these pairs apart from the bytes alone.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action
import com.rentenia.sdk.android.api.ui.data.lorvevel.model.DeviceState
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * Holds no state of its own, and the injected constructor takes no arguments, so every instance
 * maps the same way.
 */
internal class CommandToActionWithStateMapper @Inject constructor() :
    Mapper<Command, Action> {

    /**
     * Looks the command up by its enum key. A Command with no row in the table throws
     * MsdkException rather than returning null, so a new Command value can be mapped only once a
     * row is added for it.
     */
    override fun map(data: Command) =
        commandMap[data] ?: throw MsdkException("Command $data not supported")

    companion object {

        // Rows are grouped by the state they need: the volume commands use
        // TELEPHONY_AND_CONNECTED, call handling is split across INCOMING_CALL, CALL_ACTIVE and
        // TELEPHONY, and everything else uses CONNECTED.
        private fun buildCommandMap() = mapOf(

            Command.DEVICE_NO_ACTION to Action(Action.NO_ACTION_DATA, DeviceState.CONNECTED),
            Command.MEDIA_NEXT to Action(Action.MEDIA_NEXT_DATA, DeviceState.CONNECTED),
            Command.MEDIA_PREV to Action(Action.MEDIA_PREVIOUS_DATA, DeviceState.CONNECTED),
            Command.MEDIA_PLAY to Action(Action.MEDIA_PLAY_DATA, DeviceState.CONNECTED),
            Command.MEDIA_PLAY_TOGGLE to Action(Action.MEDIA_PLAY_TOGGLE_DATA, DeviceState.CONNECTED),
            Command.MEDIA_PAUSE to Action(Action.MEDIA_PAUSE_DATA, DeviceState.CONNECTED),

            Command.VOLUME_UP to Action(Action.MEDIA_VOLUME_UP_DATA, DeviceState.TELEPHONY_AND_CONNECTED),
            Command.VOLUME_DOWN to Action(Action.MEDIA_VOLUME_DOWN_DATA, DeviceState.TELEPHONY_AND_CONNECTED),

            Command.TELEPHONY_REJECT_END to Action(Action.TELEPHONY_REJECT_END_DATA, DeviceState.TELEPHONY),
            Command.TELEPHONY_TAKE_END to Action(Action.TELEPHONY_ACCEPT_END_DATA, DeviceState.TELEPHONY),
            Command.TELEPHONY_REJECT to Action(Action.TELEPHONY_REJECT_DATA, DeviceState.INCOMING_CALL),
            Command.TELEPHONY_TAKE to Action(Action.TELEPHONY_ACCEPT_DATA, DeviceState.INCOMING_CALL),
            Command.TELEPHONY_END to Action(Action.TELEPHONY_END_DATA, DeviceState.CALL_ACTIVE),
            Command.TELEPHONY_MUTE_TOGGLE to Action(Action.TELEPHONY_MUTE_TOGGLE_DATA, DeviceState.CALL_ACTIVE),

            Command.SPOTIFY_ONE_TOUCH to Action(Action.SPOTIFY_DATA, DeviceState.CONNECTED),
            Command.ASSISTANT_TOGGLE to Action(Action.ASSISTANT_DATA, DeviceState.CONNECTED),

            Command.SOUNDS_ENTER to Action(Action.BOS_SOUND_ENTER_DATA, DeviceState.CONNECTED),
            Command.SOUNDS_ACCEPT to Action(Action.BOS_SOUND_ACCEPT_DATA, DeviceState.CONNECTED),
            Command.SOUNDS_REJECT to Action(Action.BOS_SOUND_REJECT_DATA, DeviceState.CONNECTED),

            Command.REMOTE_HID_VOLUME_UP to Action(Action.HID_KEY_UP_DATA, DeviceState.CONNECTED),
            Command.REMOTE_HID_VOLUME_DOWN to Action(Action.HID_KEY_DOWN_DATA, DeviceState.CONNECTED),
            Command.REMOTE_HID_CENTER to Action(Action.HID_KEY_CENTER_DATA, DeviceState.CONNECTED),

            Command.ANCAT_ANC_ON to Action(Action.AUDIO_ANC_ON_DATA, DeviceState.CONNECTED),
            Command.ANCAT_ANC_OFF to Action(Action.AUDIO_ANC_OFF_AT_OFF_DATA, DeviceState.CONNECTED),
            Command.ANCAT_AT_ON to Action(Action.AUDIO_AT_ON_DATA, DeviceState.CONNECTED),
            Command.ANCAT_AT_OFF to Action(Action.AUDIO_ANC_OFF_AT_OFF_DATA, DeviceState.CONNECTED),
            Command.ANCAT_TOGGLE to Action(Action.AUDIO_ANC_TOGGLE_AT_TOGGLE_DATA, DeviceState.CONNECTED),
            Command.ANCAT_AT_TOGGLE to Action(Action.AUDIO_ANC_TOGGLE_AT_TOGGLE_DATA, DeviceState.CONNECTED)

        )

        // Delegating to lazy builds the map on the first map call and reuses it afterwards. The
        // default lazy mode is synchronized, so concurrent first calls all see a single map.
        private val commandMap by lazy(::buildCommandMap)

    }

}
