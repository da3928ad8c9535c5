/*
 * Turns a remote command into its shown name and icon. A `when` table picks a string resource and
 * a platform drawable, a `_step` suffix supplies the format argument, the resources are read in
 * the voice language when one is given, and the wake word label goes in front. Each call does its
 * own lookup and keeps no state.
 */
package voicecommands

import android.content.Context
import android.content.res.Configuration
import app.command.VoiceControlCommandResources
import app.command.model.LabeledItem
import app.command.model.RemoteCommand
import app.voicecontrol.repository.VoiceControlRepository
import com.rentenia.earbuds.R
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import ixmelin.DeviceDataSourceHolder
import java.util.Locale

/**
 * Maps a remote voice command to the name shown for it (after its wake word, in the voice
 * language) and its icon.
 */
class CommandResourcesViewStateMapper(
    private val applicationContext: Context,
    private val voiceControlRepository: VoiceControlRepository,
    private val deviceRepository: DeviceDataSourceHolder
) {
    /**
     * The name is the optional wake word label, a space, then the localized text; the icon comes
     * from the command's branch. If the character before a `_step` suffix is not a digit,
     * `digitToInt` throws, so every step command name must end in a digit followed by `_step`.
     */
    fun mapCommand(
        wakeword: LabeledItem?,
        commandId: RemoteCommand,
        language: VoiceLanguage?
    ): VoiceControlCommandResources {
        // Volume steps share one text per direction, with the step count as argument.
        // ("cmd_volume_up_3_step" -> 3).
        val step = if (commandId.commandName.endsWith("_step")) commandId.commandName.removeSuffix("_step").last().digitToInt() else 0
        // The `when` has no `else`, so it must cover every RemoteCommand: a new command won't
        // compile until it gets a string and an icon here. All five up steps share one resource,
        // and so do the five down steps.
        val (stringId, icon) = when (commandId) {
            RemoteCommand.SPOTIFY -> R.string.vc_cmd_spotify to android.R.drawable.ic_media_play
            RemoteCommand.PLAY -> R.string.vc_cmd_play to android.R.drawable.ic_media_play
            RemoteCommand.PAUSE -> R.string.vc_cmd_pause to android.R.drawable.ic_media_pause
            RemoteCommand.NEXT -> R.string.vc_cmd_next to android.R.drawable.ic_media_next
            RemoteCommand.PREVIOUS -> R.string.vc_cmd_previous to android.R.drawable.ic_media_previous
            RemoteCommand.VOLUME_UP -> R.string.vc_cmd_volume_up to android.R.drawable.ic_lock_silent_mode_off
            RemoteCommand.VOLUME_UP_1, RemoteCommand.VOLUME_UP_2, RemoteCommand.VOLUME_UP_3, RemoteCommand.VOLUME_UP_4,
            RemoteCommand.VOLUME_UP_5 -> R.string.vc_cmd_volume_up_steps to android.R.drawable.ic_lock_silent_mode_off
            RemoteCommand.VOLUME_DOWN -> R.string.vc_cmd_volume_down to android.R.drawable.ic_lock_silent_mode
            RemoteCommand.VOLUME_DOWN_1, RemoteCommand.VOLUME_DOWN_2, RemoteCommand.VOLUME_DOWN_3, RemoteCommand.VOLUME_DOWN_4,
            RemoteCommand.VOLUME_DOWN_5 -> R.string.vc_cmd_volume_down_steps to android.R.drawable.ic_lock_silent_mode
            RemoteCommand.SPATIAL_OFF -> R.string.vc_cmd_spatial_off to android.R.drawable.ic_menu_compass
            RemoteCommand.SPATIAL_FIXED_TO_ROOM -> R.string.vc_cmd_spatial_room to android.R.drawable.ic_menu_compass
            RemoteCommand.SPATIAL_FIXED_TO_HEAD -> R.string.vc_cmd_spatial_head to android.R.drawable.ic_menu_compass
            RemoteCommand.TRANSPARENCY_ON -> R.string.vc_cmd_transparency_on to android.R.drawable.ic_menu_view
            RemoteCommand.TRANSPARENCY_OFF -> R.string.vc_cmd_transparency_off to android.R.drawable.ic_menu_view
            RemoteCommand.ANC_ON -> R.string.vc_cmd_anc_on to android.R.drawable.ic_lock_silent_mode
            RemoteCommand.ANC_OFF -> R.string.vc_cmd_anc_off to android.R.drawable.ic_lock_silent_mode_off
            RemoteCommand.BASS_UP -> R.string.vc_cmd_bass_up to android.R.drawable.arrow_up_float
            RemoteCommand.BASS_DOWN -> R.string.vc_cmd_bass_down to android.R.drawable.arrow_down_float
            RemoteCommand.TAKE_PHOTO -> R.string.vc_cmd_take_photo to android.R.drawable.ic_menu_camera
            RemoteCommand.ASSISTANT -> R.string.vc_cmd_assistant to android.R.drawable.ic_btn_speak_now
            RemoteCommand.ASSISTANT_PREMIUM -> R.string.vc_cmd_assistant_premium to android.R.drawable.ic_btn_speak_now
            RemoteCommand.ACCEPT -> R.string.vc_cmd_accept to android.R.drawable.sym_action_call
            RemoteCommand.REJECT -> R.string.vc_cmd_reject to android.R.drawable.ic_menu_close_clear_cancel
            RemoteCommand.RECORD -> R.string.vc_cmd_record to android.R.drawable.ic_btn_speak_now
        }
        // The text is read in the voice language when one is given ("en-US" -> "en"); a copy of
        // the configuration keeps the application's own locale unchanged.
        val resources = if (language != null) {
            val configuration = Configuration(applicationContext.resources.configuration)
            // The `_` separator works like `-`, so `de_DE` also gives a Locale of just `de`.
            configuration.setLocale(Locale(language.name.split("-", "_").first()))
            // A new configuration context is built on every call that has a language; nothing is
            // cached.
            applicationContext.createConfigurationContext(configuration).resources
        } else {
            applicationContext.resources
        }
        // For commands without a step, `step` is 0 and is passed anyway; format ignores an extra
        // argument when the text has no placeholder. A volume-up-3 text with one placeholder gets
        // 3.
        val text = resources.getString(stringId, step)
        // The wake word, when the command has one, is said first.
        val name = wakeword?.label?.let { "$it $text" } ?: text
        return VoiceControlCommandResources(name, icon)
    }
}
