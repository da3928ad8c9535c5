package provider

import io.mimi.sdk.core.MimiCoreException

/**
 * Entry point of the bundled hearing-SDK core for device sign-in: [deviceService] approves the
 * code that a device shows. The SDK sets its service when a session starts; until then every
 * approval fails as it does without a signed-in profile.
 */
object AnalyticsProvider {
    @Volatile
    @JvmStatic
    var deviceService: DeviceApprovalService = DeviceApprovalService {
        throw MimiCoreException.Generic("No active authentication session")
    }

    /** This entry point, as the personal-sound session steps reach it. */
    @JvmStatic
    val instance: AnalyticsProvider get() = this

    private val services = CoreServices()

    /** The services of the running SDK core. */
    fun current(): CoreServices = services
}

/**
 * The running SDK core's services: [repository] is its processing repository (a
 * processing.ProcessingRepositoryImpl), set when the SDK builds it, or built on first read from
 * [repositoryProvider].
 */
class CoreServices {
    @Volatile
    var repository: Any? = null
        get() = field ?: repositoryProvider?.value

    /** Builds [repository] on its first read; the SDK's start (core.HearingCore) sets it. */
    @Volatile
    var repositoryProvider: Lazy<Any>? = null
}

/** Approves a device's user code for the signed-in profile. */
fun interface DeviceApprovalService {
    suspend fun approveDevice(code: String)
}
