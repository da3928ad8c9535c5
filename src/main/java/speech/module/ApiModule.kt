package speech.module

import speech.recognition.SpeechToTextApi

/** Binds the speech-to-text component. */
class ApiModule(val kind: Int) {

    fun provideApi(): SpeechToTextApi = SpeechToTextApi()
}
