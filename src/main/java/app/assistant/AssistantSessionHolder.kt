package app.assistant

import app.assistantdeps.AssistantDependencies
import assistant.AssistantCoordinator
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The assistant session role of the [SessionHolder] grab-bag (AssistantFeature and its shortcuts
 * use it): the process-wide session with its [dependencies] and [controller], made on first use,
 * and whether the feature is initialized.
 */
class AssistantSessionHolder {

    var dependencies: AssistantDependencies? = null

    var controller: AssistantCoordinator? = null

    /** Reaches the session and its dependencies. */
    object Component {

        fun session(): AssistantSessionHolder = instance ?: synchronized(this) {
            instance ?: AssistantSessionHolder().also { instance = it }
        }

        /** Throws until AssistantFeature.init has made the dependencies. */
        fun dependencies(): AssistantDependencies = session().dependencies
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AssistantSessionHolder? = null

        @JvmField
        val initialized = MutableStateFlow(false)

        @JvmField
        val component = Component
    }
}
