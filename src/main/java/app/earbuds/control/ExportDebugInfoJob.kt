/*
 * Builds one text export and emits it on the view model's navigation events. Logcat is captured on
 * the IO dispatcher, then device info is serialized to JSON. The export is that JSON followed by a
 * heading set between two lines of 80 equals signs, then the raw logcat.
 */
package app.earbuds.control

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Collects the logcat output and the device info and emits them as [ExportDebugInfo]. */
internal class ExportDebugInfoJob constructor(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val repository = viewModel.debugInfoRepository
        val logcat = withContext(Dispatchers.IO) { repository.captureLogcat() }
        val value = Gson()
        val deviceInfo = repository.loadDeviceInfo()
        val exportData = StringBuilder(value.toJson(deviceInfo))
                    .append("\n\n")
                    .append("=".repeat(80))
                    .append("\nLOGCAT OUTPUT\n")
                    .append("=".repeat(80))
                    .append("\n\n")
                    .append(logcat)
                    .toString()
        viewModel.navigationEvents.emit(ExportDebugInfo(exportData = exportData))
    }
}
