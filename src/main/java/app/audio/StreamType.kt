package app.audio

/** What the battery prediction is made for: music streaming or a phone call. */
enum class StreamType {
    MUSIC_STREAMING,
    PHONE_CALL
}
