package container

import io.mimi.sdk.core.MimiEvents

/**
 * Process-wide holder of the hearing-SDK's host wiring: [sdk] carries the host's event receiver
 * ([SdkHost.experienceController]), which the host registers when it starts the SDK.
 */
class MimiSdkContainer private constructor() {
    val sdk = SdkHost()

    class SdkHost {
        @Volatile
        var experienceController: MimiEvents? = null
    }

    companion object {
        @JvmStatic
        val instance: MimiSdkContainer by lazy { MimiSdkContainer() }
    }
}
