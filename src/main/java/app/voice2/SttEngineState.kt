package app.voice2

/** The engine-side power state of speech recognition, mapped one to one from app.voice4.PowerState. */
enum class SttEngineState {
    ON,
    OFF,
}
