package voicecommand

/**
 * A command of the voice control that the commands screen lists, each shown with its own label
 * and icon (see voicecommands.CommandsResourcesViewStateMapper).
 */
enum class VoiceCommand {
    PLAY,
    PAUSE,
    NEXT_TRACK,
    PREVIOUS_TRACK,
    VOLUME_UP,
    VOLUME_DOWN,
    ACCEPT_CALL,
    REJECT_CALL,
    END_CALL,
    MUTE_CALL,
    UNMUTE_CALL,
    REDIAL,
    BATTERY_STATUS,
    NOISE_CANCELLING_ON,
    NOISE_CANCELLING_OFF,
    TRANSPARENCY_ON,
    TRANSPARENCY_OFF,
    NORMAL_MODE,
    ASSISTANT,
    CURRENT_TIME,
    SHUFFLE_ON,
    SHUFFLE_OFF,
    REPEAT_ON,
    REPEAT_OFF,
    LIKE_TRACK,
    GAME_MODE_ON,
    GAME_MODE_OFF,
    SPATIAL_AUDIO,
    DISLIKE_TRACK,
    EQUALIZER_ON,
    EQUALIZER_OFF,
    EQUALIZER_NEXT,
}
