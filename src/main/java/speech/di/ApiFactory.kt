package speech.di

import di.core.Supplier
import speech.module.ApiModule

/** Builds the speech-to-text component from [module] (kind 0 is the only kind). */
class ApiFactory(private val module: ApiModule, private val kind: Int) : Supplier<Any> {

    override fun get(): Any = module.provideApi()
}
