/*
 * Asks the device's VoiceCommandService capability for its firmware number, returning null when
 * that service is absent or the reply is not a non-blank String.
 */
package device.info

import app.capability.CapabilityFallback
import voice.VoiceCommandService

internal object FirmwareNumberFetcher {

    suspend fun fetchFirmwareNumber(capabilities: CapabilityFallback): String? {
        val service = capabilities.capabilities[VoiceCommandService::class.java] as? VoiceCommandService ?: return null
        val result = service.invokeMethod("getFirmwareNumber", arrayOf<Any?>())
        val firmwareNumber = result as? String
        return if (firmwareNumber.isNullOrBlank()) null else firmwareNumber
    }
}
