package container

import app.coroutines2.TestFlowEvent
import io.mimi.sdk.core.MimiEvents
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide holder of the hearing-SDK's host wiring: [sdk] carries the host's event receiver
 * ([SdkHost.experienceController]), which the host registers when it starts the SDK.
 */
class MimiSdkContainer private constructor() {
    val sdk = SdkHost()

    /** The host wiring and services of the SDK (the same object as [sdk]). */
    fun getService(): SdkHost = sdk

    class SdkHost {
        @Volatile
        var experienceController: MimiEvents? = null

        /** The personal-sound processing sessions: [ProcessingSessions.state] is the active one. */
        val sessions = ProcessingSessions()
    }

    /** Holds the active processing session; null while none runs. */
    class ProcessingSessions {
        val state: MutableStateFlow<TestFlowEvent?> = MutableStateFlow(null)
    }

    companion object {
        @JvmStatic
        val instance: MimiSdkContainer by lazy { MimiSdkContainer() }
    }
}
