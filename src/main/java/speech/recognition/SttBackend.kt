package speech.recognition

/** The offline recognizer engine behind the voice control. */
enum class SttBackend {
    VOSK,
    WHISPER
}

/** The engine choice as the init task and the engine holder name it. */
typealias SheetFragment = SttBackend
