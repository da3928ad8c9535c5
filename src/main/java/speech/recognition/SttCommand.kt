package speech.recognition

/** A command recognized by the offline voice control, or the timeout after a wake word without one. */
enum class SttCommand {
    ACCEPT,
    REJECT,
    PLAY,
    PAUSE,
    NEXT,
    PREVIOUS,
    VOLUME_UP,
    VOLUME_DOWN,
    VOLUME_PLUS_ONE,
    VOLUME_PLUS_TWO,
    VOLUME_PLUS_THREE,
    VOLUME_PLUS_FOUR,
    VOLUME_PLUS_FIVE,
    VOLUME_MINUS_ONE,
    VOLUME_MINUS_TWO,
    VOLUME_MINUS_THREE,
    VOLUME_MINUS_FOUR,
    VOLUME_MINUS_FIVE,
    ANC_ON,
    ANC_OFF,
    TRANSPARENT_ON,
    TRANSPARENT_OFF,
    BASS_UP,
    BASS_DOWN,
    SPATIAL_OFF,
    SPATIAL_FIXED_TO_HEAD,
    SPATIAL_FIXED_TO_ROOM,
    ASSISTANT,
    SPOTIFY,
    RECORD,
    TAKE_PHOTO,
    COMMAND_TIMED_OUT;

    /**
     * The names a voice pack may list this command under (matched case-insensitively): the
     * constant's name and the same words separated by spaces, e.g. "VOLUME_UP" and "volume up".
     */
    val names: List<String>
        get() = listOf(name, name.replace('_', ' '))
}
