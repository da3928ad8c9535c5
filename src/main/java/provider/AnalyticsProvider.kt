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
}

/** Approves a device's user code for the signed-in profile. */
fun interface DeviceApprovalService {
    suspend fun approveDevice(code: String)
}
