package speech.di

import android.content.Context
import di.core.Supplier
import speech.module.PreferencesModule
import speech.module.RecognizerModule

/**
 * Builds one binding of [module] from [dependency]: kind 1 the preferences file of a
 * PreferencesModule (from the context), kind 0 the whisper recognizer of a RecognizerModule.
 */
class ModuleBindingFactory(
    private val module: Any,
    private val dependency: Supplier<*>,
    private val kind: Int
) : Supplier<Any> {

    override fun get(): Any = when (kind) {
        1 -> (module as PreferencesModule).provideSharedPreferences(dependency.get() as Context)
        else -> (module as RecognizerModule).provideWhisperRecognizer(dependency.get())
    }
}
