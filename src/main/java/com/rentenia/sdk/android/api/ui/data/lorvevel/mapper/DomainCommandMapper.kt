/*
 * Decodes raw bytes received from a device back into a domain Command, the reverse of
 * CommandToActionWithStateMapper. map first scans a static table shared by all instances, then an
 * instance table whose entries compute the Command at call time, and throws MsdkException if
 * neither matches. The instance table exists because AUDIO_ANC_TOGGLE_AT_TOGGLE_DATA stands for
 * two commands. Which one is chosen depends on the supportedAncAtCommands list injected into each
 * instance.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.transport.utils.bytesToHex as toDisplayString
import javax.inject.Inject

/**
 * supportedAncAtCommands is read only when the toggle bytes arrive; if the list is empty, those
 * bytes decode as ANCAT_AT_TOGGLE.
 */
internal class DomainCommandMapper @Inject constructor(
        private val supportedAncAtCommands: List<Command>
) : Mapper<ByteArray, Command> {

    /**
     * ByteArray keys compare by identity, so a plain map get would miss equal bytes held in a new
     * array; instead each table is scanned linearly with contentEquals. Static entries are checked
     * first, so a byte pattern present in both tables never reaches the dynamic lambda.
     */
    override fun map(data: ByteArray) =
            staticMap.entries.firstOrNull { data.contentEquals(it.key) }?.value
                    ?: dynamicMap.entries.firstOrNull { data.contentEquals(it.key) }?.value?.invoke()
                    ?: throw MsdkException("Command ${data.toDisplayString()} not supported")

    // Commands whose meaning depends on the commands supported by the device
    private val dynamicMap: Map<ByteArray, () -> Command> = mapOf(
            Action.AUDIO_ANC_TOGGLE_AT_TOGGLE_DATA to { selectAncAtToggle(this) }
    )

    companion object {

        // Built lazily on the first decode and shared by all instances, since its rows do not
        // depend on what the device supports.
        private val staticMap: Map<ByteArray, Command> by lazy(::buildStaticMap)

        // AUDIO_ANC_OFF_AT_OFF_DATA decodes only to ANCAT_ANC_OFF, so sending ANCAT_AT_OFF through
        // both mappers and back returns ANCAT_ANC_OFF.
        private fun buildStaticMap(): Map<ByteArray, Command> = mapOf(

                Action.MEDIA_PLAY_DATA to Command.MEDIA_PLAY,
                Action.MEDIA_PLAY_TOGGLE_DATA to Command.MEDIA_PLAY_TOGGLE,
                Action.MEDIA_PAUSE_DATA to Command.MEDIA_PAUSE,
                Action.NO_ACTION_DATA to Command.DEVICE_NO_ACTION,
                Action.MEDIA_NEXT_DATA to Command.MEDIA_NEXT,
                Action.MEDIA_PREVIOUS_DATA to Command.MEDIA_PREV,

                Action.MEDIA_VOLUME_UP_DATA to Command.VOLUME_UP,
                Action.MEDIA_VOLUME_DOWN_DATA to Command.VOLUME_DOWN,

                Action.TELEPHONY_ACCEPT_DATA to Command.TELEPHONY_TAKE,
                Action.TELEPHONY_REJECT_DATA to Command.TELEPHONY_REJECT,
                Action.TELEPHONY_END_DATA to Command.TELEPHONY_END,
                Action.TELEPHONY_ACCEPT_END_DATA to Command.TELEPHONY_TAKE_END,
                Action.TELEPHONY_REJECT_END_DATA to Command.TELEPHONY_REJECT_END,
                Action.TELEPHONY_MUTE_TOGGLE_DATA to Command.TELEPHONY_MUTE_TOGGLE,

                Action.AUDIO_AT_ON_DATA to Command.ANCAT_AT_ON,
                Action.AUDIO_ANC_ON_DATA to Command.ANCAT_ANC_ON,
                Action.AUDIO_ANC_OFF_AT_OFF_DATA to Command.ANCAT_ANC_OFF,

                Action.SPOTIFY_DATA to Command.SPOTIFY_ONE_TOUCH,
                Action.ASSISTANT_DATA to Command.ASSISTANT_TOGGLE,

                Action.BOS_SOUND_ENTER_DATA to Command.SOUNDS_ENTER,
                Action.BOS_SOUND_ACCEPT_DATA to Command.SOUNDS_ACCEPT,
                Action.BOS_SOUND_REJECT_DATA to Command.SOUNDS_REJECT,

                Action.HID_KEY_UP_DATA to Command.REMOTE_HID_VOLUME_UP,
                Action.HID_KEY_DOWN_DATA to Command.REMOTE_HID_VOLUME_DOWN,
                Action.HID_KEY_CENTER_DATA to Command.REMOTE_HID_CENTER

        )

        // Example: with supportedAncAtCommands = [ANCAT_TOGGLE], the toggle bytes decode to
        // ANCAT_TOGGLE; with [ANCAT_AT_TOGGLE] or [], they decode to ANCAT_AT_TOGGLE.
        private fun selectAncAtToggle(mapper: DomainCommandMapper) =
                if (mapper.supportedAncAtCommands.contains(Command.ANCAT_TOGGLE)) Command.ANCAT_TOGGLE else Command.ANCAT_AT_TOGGLE

    }

}
