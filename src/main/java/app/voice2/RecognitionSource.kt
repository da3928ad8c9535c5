package app.voice2

/** Which speech engine a wake word belongs to: the headset maker's own engine or another one. */
enum class RecognitionSource {
    RENTENIA,
    NON_RENTENIA,
}
