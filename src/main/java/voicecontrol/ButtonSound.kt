package voicecontrol

/**
 * Who plays the voice-control button sounds: nobody, the headset itself, or the headset on the
 * phone's command (only PHONE makes UiSoundPlayer send the accept and reject sounds; its mode is
 * this ordinal).
 */
enum class ButtonSound {
    NONE,
    DEVICE,
    PHONE,
}
