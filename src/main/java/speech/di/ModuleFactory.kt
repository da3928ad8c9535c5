package speech.di

import app.speech.VoiceSession
import di.core.Supplier
import speech.module.RecognizerModule
import speech.module.UseCaseModule

/**
 * Builds one binding of [module]: kind 0 the command parser (RecognizerModule, from the session
 * [dependency] gives), kind 1 the recognizer factory (RecognizerModule), kind 2 the stop-streaming
 * check (UseCaseModule, from the parser [dependency] gives).
 */
class ModuleFactory(
    private val module: Any,
    private val dependency: Any?,
    private val kind: Int
) : Supplier<Any> {

    constructor(module: Any, kind: Int) : this(module, null, kind)

    override fun get(): Any = when (kind) {
        0 -> (module as RecognizerModule).provideCommandParser((dependency as Supplier<*>).get() as VoiceSession)
        1 -> (module as RecognizerModule).provideRecognizerFactory()
        else -> (module as UseCaseModule).provideCheckForStopStreamingUseCase((dependency as Supplier<*>).get() as VoiceSession)
    }
}
