package app.rentenia.di

import app.mimi3.DeactivationDependencies
import app.mimi3.MimiDependencies
import app.mimi3.activateSession
import app.mimi3.deactivateSession
import kotlinx.coroutines.launch

/** Personal-sound settings of the container: enabled once its session dependencies are set. */
class MimiConfig {
    var dependencies: MimiDependencies? = null
    val enabled: Boolean get() = dependencies != null
}

/** Adds a requester to the processing session (starting it if none runs), in the dependencies' scope. */
class ActivateSessionAction(private val config: MimiConfig) {
    fun run(source: String) {
        val deps = config.dependencies ?: return
        deps.scope.launch { activateSession(deps, source) }
    }
}

/** Removes a requester; the session stops when none is left. Shares the controller of activation. */
class DeactivateSessionAction(private val config: MimiConfig) {
    fun run(source: String) {
        val deps = config.dependencies ?: return
        val deactivation = DeactivationDependencies(deps.mimiRepository, deps.scope)
        deps.scope.launch { deactivateSession(deactivation, source) }
    }
}
