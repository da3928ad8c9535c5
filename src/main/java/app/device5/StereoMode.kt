package app.device5

/** The audio output mode of the connected headset as the app shows it: normal or hi-fi. */
enum class StereoMode {
    NORMAL,
    HIFI,
}
