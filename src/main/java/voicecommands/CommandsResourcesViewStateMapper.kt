/*
 * Builds the view state for one voice command, made of a display label and an icon resource. The
 * label comes from the active voice configuration: either the wake-word item matching the
 * command's mapped type, or the user or default command entry. When that yields nothing usable, a
 * bundled string resource is formatted in the chosen language instead. The icon always comes from
 * the current CommandIcons set, chosen by command.
 */
package voicecommands

import android.content.Context
import android.content.res.Configuration
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import commandicons.CommandIcons
import ixmelin.DeviceDataSourceHolder as DeviceRepository
import sdk.SdkManager
import app.command.model.LabeledItem
import voicecommand.VoiceCommand
import voicecommand.commandTypeMappings
import app.voicecontrol.repository.VoiceControlRepository
import voicemodel.CommandViewState
import java.util.Locale

class CommandsResourcesViewStateMapper(
    private val applicationContext: Context,
    private val voiceControlRepository: VoiceControlRepository,
    private val deviceRepository: DeviceRepository
) {
    /**
     * labeled only supplies the format argument of the fallback string, and language only picks
     * the fallback locale, so neither affects a configured label.
     */
    fun mapCommand(
        labeled: LabeledItem?,
        command: VoiceCommand,
        language: VoiceLanguage?
    ): CommandViewState {
        // A null voice configuration leaves resId null, which sends every command down the
        // fallback path.
        val config = voiceControlRepository.voiceConfiguration.value
        val stringId: Int
        // Commands listed in commandTypeMappings are matched against wake words by the class of
        // the item. All others are searched in user commands first and then in default commands,
        // so a user entry shadows a default entry for the same command.
        val mapping = commandTypeMappings.find { it.command == command }
        var resId = if (mapping != null) {
            config?.configuration?.wakeWords?.find { it.item::class == mapping.type }?.item?.label
        } else {
            config?.configuration?.let { c -> (c.userCommands + c.defaultCommands).find { it.command == command } }?.label
        }

        // LIKE_TRACK and DISLIKE_TRACK share the trackRating icon. Because this when has no else
        // branch, adding a VoiceCommand value needs a branch here and another in the fallback
        // table.
        val icons = CommandIcons.current
        stringId = when (command) {
            VoiceCommand.PLAY -> icons.play
            VoiceCommand.PAUSE -> icons.pause
            VoiceCommand.NEXT_TRACK -> icons.nextTrack
            VoiceCommand.PREVIOUS_TRACK -> icons.previousTrack
            VoiceCommand.VOLUME_UP -> icons.volumeUp
            VoiceCommand.VOLUME_DOWN -> icons.volumeDown
            VoiceCommand.ACCEPT_CALL -> icons.acceptCall
            VoiceCommand.REJECT_CALL -> icons.rejectCall
            VoiceCommand.END_CALL -> icons.endCall
            VoiceCommand.MUTE_CALL -> icons.muteCall
            VoiceCommand.UNMUTE_CALL -> icons.unmuteCall
            VoiceCommand.REDIAL -> icons.redial
            VoiceCommand.BATTERY_STATUS -> icons.batteryStatus
            VoiceCommand.NOISE_CANCELLING_ON -> icons.noiseCancellingOn
            VoiceCommand.NOISE_CANCELLING_OFF -> icons.noiseCancellingOff
            VoiceCommand.TRANSPARENCY_ON -> icons.transparencyOn
            VoiceCommand.TRANSPARENCY_OFF -> icons.transparencyOff
            VoiceCommand.NORMAL_MODE -> icons.normalMode
            VoiceCommand.ASSISTANT -> icons.assistant
            VoiceCommand.CURRENT_TIME -> icons.currentTime
            VoiceCommand.SHUFFLE_ON -> icons.shuffleOn
            VoiceCommand.SHUFFLE_OFF -> icons.shuffleOff
            VoiceCommand.REPEAT_ON -> icons.repeatOn
            VoiceCommand.REPEAT_OFF -> icons.repeatOff
            VoiceCommand.LIKE_TRACK -> icons.trackRating
            VoiceCommand.GAME_MODE_ON -> icons.gameModeOn
            VoiceCommand.GAME_MODE_OFF -> icons.gameModeOff
            VoiceCommand.SPATIAL_AUDIO -> icons.spatialAudio
            VoiceCommand.DISLIKE_TRACK -> icons.trackRating
            VoiceCommand.EQUALIZER_ON -> icons.equalizerOn
            VoiceCommand.EQUALIZER_OFF -> icons.equalizerOff
            VoiceCommand.EQUALIZER_NEXT -> icons.equalizerNext
        }

        // A configured label that is blank, for example only whitespace, is treated the same as a
        // missing one.
        if (resId == null || resId.isBlank()) {
            // The call-control commands share one fallback string, and so do the listening-mode
            // commands.
            val fallback = when (command) {
                VoiceCommand.PLAY -> 2132019546
                VoiceCommand.PAUSE -> 2132019603
                VoiceCommand.NEXT_TRACK -> 2132019599
                VoiceCommand.PREVIOUS_TRACK -> 2132019598
                VoiceCommand.VOLUME_UP -> 2132019595
                VoiceCommand.VOLUME_DOWN -> 2132019601
                VoiceCommand.ACCEPT_CALL -> 2132019622
                VoiceCommand.REJECT_CALL, VoiceCommand.END_CALL, VoiceCommand.MUTE_CALL,
                VoiceCommand.UNMUTE_CALL, VoiceCommand.REDIAL -> 2132019621
                VoiceCommand.BATTERY_STATUS -> 2132019619
                VoiceCommand.NOISE_CANCELLING_ON, VoiceCommand.NOISE_CANCELLING_OFF, VoiceCommand.TRANSPARENCY_ON,
                VoiceCommand.TRANSPARENCY_OFF, VoiceCommand.NORMAL_MODE -> 2132019620
                VoiceCommand.ASSISTANT -> 2132019611
                VoiceCommand.CURRENT_TIME -> 2132019610
                VoiceCommand.SHUFFLE_ON -> 2132019549
                VoiceCommand.SHUFFLE_OFF -> 2132019548
                VoiceCommand.REPEAT_ON -> 2132019553
                VoiceCommand.REPEAT_OFF -> 2132019552
                VoiceCommand.LIKE_TRACK -> 2132019550
                VoiceCommand.GAME_MODE_ON -> 2132019608
                VoiceCommand.GAME_MODE_OFF -> 2132019604
                VoiceCommand.SPATIAL_AUDIO -> 2132019593
                VoiceCommand.DISLIKE_TRACK -> 2132019551
                VoiceCommand.EQUALIZER_ON -> 2132019607
                VoiceCommand.EQUALIZER_OFF -> 2132019605
                VoiceCommand.EQUALIZER_NEXT -> 2132019606
            }
            // The configured voice language wins over the requested one and the device's one
            var languageName = language?.name
                ?: SdkManager.session().appKit.getDeviceInfo().language
            val configuredName = config?.configuration?.language?.name
            if (configuredName != null) {
                languageName = configuredName
            }
            // A copy of the app configuration is changed, so the app-wide resources keep their own
            // locale.
            val configuration = Configuration(applicationContext.resources.configuration)
            // Only the part before the first hyphen or underscore is kept, so "pt-BR" and "pt_BR"
            // both give Locale("pt").
            configuration.setLocale(Locale(languageName.split("-", "_").first()))
            val resources = applicationContext.createConfigurationContext(configuration).resources
            // The label of labeled fills the format argument of the fallback string.
            resId = resources.getString(fallback, labeled?.label)
        }

        // resId now holds either the configured label or the localized fallback text, and stringId
        // holds the icon.
        return CommandViewState(resId, stringId)
    }
}
