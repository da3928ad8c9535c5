package app.bluetooth4

import di.core.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine scope of the JieLi plug-in module: the connection manager and the plugins' Rx
 * scope run their work in it. A failing child does not cancel the others.
 */
class ConfigProviderFactory private constructor() : Supplier<CoroutineScope> {

    override fun get(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        @JvmField
        val instance = ConfigProviderFactory()
    }
}
