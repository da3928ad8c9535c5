package app.factory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The Galvozo plug-ins' default coroutine scope (app.galvozo.Defaults.defaultScope, the only
 * creator, builds it with kind 5): work runs on the default dispatcher under a supervisor job, so
 * one failing child does not cancel the others.
 */
class Factory(val kind: Int) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
