package speech.module

import app.phrases.PhraseParserHolder
import app.speech.VoiceSession

/** Binds the use cases of the voice control. */
class UseCaseModule(val kind: Int) {

    /** The check that ends command streaming (wake word timeout), reading the parser's state. */
    fun provideCheckForStopStreamingUseCase(parser: VoiceSession): PhraseParserHolder = PhraseParserHolder(parser)
}
