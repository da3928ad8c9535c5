/*
 * Builds a plain-text diagnostics report as one string. The report has a fixed header, the
 * connected device name when given, and the phone brand, model, OS and app version. When adv is
 * true it adds the accessory details cached in DeviceInfoCache, and the serial-number lines depend
 * on whether DeviceRepository reports a single device.
 */
package app.diagnostics

import android.os.Build
import app.experience.storage.DeviceInfoCache
import app.rentenia.session.DeviceRepository
import app.experience.ui.getSerialNumber
import app.experience.ui.orderSerialNumbers

class DiagnosticsBuilder internal constructor(
    private val devicePreferences: DeviceInfoCache,
    private val renteniaAppKitRepository: DeviceRepository
) {

    fun buildReport(connectedDeviceName: String?, adv: Boolean): String = buildString {

        appendLine("-------------------------------")
        appendLine("APP DIAGNOSTICS")
        // A null name skips this line entirely rather than writing an empty line.
        connectedDeviceName?.let { appendLine(connectedDeviceName) }

        appendLine("Device info: ${Build.BRAND} ${Build.MODEL}")
        appendLine("OS info: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
        appendLine("App version: 3.0.3 (74)")
        if (adv) {
            // If nothing is cached this is null and the whole advanced section is omitted, even
            // with adv set.
            val deviceInfo = devicePreferences.loadDeviceInfo()
            deviceInfo?.let {
                appendLine("${it.manufacturer} ${it.model}")
                appendLine("SKU: ${it.mn}")
                appendLine("FW Version: ${it.firmwareVersion}")
                // take(8) keeps at most the first eight characters, so a shorter revision is
                // printed whole.
                appendLine("FW Revision Number: ${it.revision.take(8)}")
                if (renteniaAppKitRepository.getDeviceInfo().isSingleDevice) {
                    appendLine("Serial Number: ${it.getSerialNumber()}")
                } else {
                    // The pair is destructured as (right, left) and left is printed first, so "#1"
                    // is the pair's second element.
                    val (right, left) = it.orderSerialNumbers()
                    appendLine("Serial Number #1: $left")
                    appendLine("Serial Number #2: $right")
                }
            }
        }
    }

}
