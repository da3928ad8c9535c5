package app.logs

import app.build.AppConfig
import dispatchers.CoroutineDispatchers
import app.device.GetDeviceIdsUseCase
import app.rentenia.session.DeviceRepository
import app.experience.storage.DeviceInfoCache
import app.experience.ui.getSerialNumber
import app.experience.ui.orderSerialNumbers
import app.logging.Logger2
import com.rentenia.earbuds.generated.GeneratedDependencyInfo
import debug.env.DebugEnvironment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout
import java.util.Locale
import java.util.UUID

/**
 * Repository for collecting debug information from multiple system APIs.
 *
 * Provides both device debug info collection (via SDK/system APIs) and logcat capture
 * (via shell commands) with timeout protection and fallback strategies.
 */
class DebugInfoRepository(
    private val appConfig: AppConfig,
    private val devicePreferences: DeviceInfoCache,
    private val identityRepository: GetDeviceIdsUseCase,
    private val renteniaAppKitRepository: DeviceRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /**
     * Last DebugEnvironment built by collectDeviceInfo; it is reused while the session device id,
     * serial numbers and firmware stay the same.
     */
    private var cachedInfo: DebugEnvironment? = null
    /**
     * Session device id in force when cachedInfo was built; it is written together with
     * cachedInfo, so the pair describes one collection.
     */
    private var cachedUuid: UUID? = null

    /**
     * Set from outside and read only when a fresh DebugEnvironment is built; a null shows up as
     * the text null in appVersion, e.g. "1.4 (null)".
     */
    var versionName: String? = null
    var buildNumber: String? = null

    /** The Firebase installation id and push token (SettingsViewModel.setInstallationId, setPushToken). */
    var firebaseId: String? = null
    var firebaseMessagingToken: String? = null

    /**
     * Runs a command without a shell, so arguments pass as given and pipes don't work. Returns
     * trimmed stdout, or an empty string when exec or reading throws. Callers treat empty as
     * failure, so a command that runs but prints nothing looks the same as one that failed.
     */
    private fun executeCommand(command: Array<String>): String =
        try {
            val process = Runtime.getRuntime().exec(command)
            val output = process.inputStream.bufferedReader().use { it.readText() }
            val error = process.errorStream.bufferedReader().use { it.readText() }
            // Waits for exit only after both streams are drained; the exit code is not checked, so
            // only the stdout contents decide success.
            process.waitFor()

            if (error.isNotEmpty()) {
                Logger2.warn("DebugInfoRepository: Command error output: $error")
            }
            output.trim()
        } catch (e: Exception) {
            Logger2.logException(e)
            Logger2.debug("DebugInfoRepository: Command execution failed")
            ""
        }

    /**
     * Tries three logcat sources in a fixed order and returns the first non-empty one, prefixed
     * with a header naming the source, so a reader can tell how narrow the capture is. Its process
     * calls block, so it is run inside runInterruptible on the IO dispatcher.
     */
    private inner class LogcatShellCapture {
        fun capture(): String {
            val currentPid = android.os.Process.myPid()
            // Used only in the header text and debug log; the shell fallback greps its own
            // literal.
            val packageName = "com.example.audio.companion"
            Logger2.debug("DebugInfoRepository: Starting logcat capture for PID: $currentPid, Package: $packageName")

            // Attempt #1: Filter by PID
            Logger2.debug("DebugInfoRepository: Attempting primary logcat capture with PID filter")
            // Dump-and-exit (-d) logcat of this process only, starting five minutes back. -t takes
            // epoch seconds with milliseconds: at 1700000300000 ms the start is (1700000300000 -
            // 300000) / 1000.0 = 1700000000.000. Locale.US keeps the decimal point a dot in
            // locales that use a comma.
            val primaryCommand = arrayOf(
                "logcat",
                "-d",
                "-t",
                String.format(Locale.US, "%.3f", (System.currentTimeMillis() - 5 * 60 * 1000L) / 1000.0),
                "--pid=$currentPid",
            )
            val primaryOutput: String = executeCommand(primaryCommand)

            if (primaryOutput.isNotEmpty()) {
                Logger2.debug("DebugInfoRepository: Primary capture successful, ${primaryOutput.length} chars")
                return "=== App Process Logs (Last 5 Minutes, PID: $currentPid) ===\n$primaryOutput"
            }

            // Fallback #1: Filter by package name via shell grep
            Logger2.debug("DebugInfoRepository: Attempting fallback #1 with package filter via shell")
            // Goes through sh so the pipe to grep works; grep keeps only lines containing the
            // package name.
            val shellFallbackOutput: String = executeCommandViaShell()

            if (shellFallbackOutput.isNotEmpty()) {
                Logger2.debug("DebugInfoRepository: Fallback #1 successful, ${shellFallbackOutput.length} chars")
                return "=== App Package Logs (Last 5 Minutes, Package: $packageName) ===\n$shellFallbackOutput"
            }

            // Fallback #2: Last 500 lines of system logs
            Logger2.debug("DebugInfoRepository: Attempting fallback #2 with last 500 lines")
            // Last resort: the last 500 lines of whatever the log buffer holds, not limited to
            // this app.
            val systemFallbackOutput: String = executeCommand(arrayOf("logcat", "-d", "-t", "500"))

            if (systemFallbackOutput.isNotEmpty()) {
                Logger2.debug("DebugInfoRepository: Fallback #2 successful, ${systemFallbackOutput.length} chars")
                return "=== System Logs (Last 500 Lines) ===\n$systemFallbackOutput"
            }

            Logger2.warn("DebugInfoRepository: All logcat capture attempts failed, no logs available")
            // Returned as text instead of thrown, so captureLogcat hands the caller a string here
            // too.
            return "Logcat capture failed: No logs available"
        }

        /**
         * Same read, log and empty-on-error pattern as executeCommand, but through sh -c so the
         * pipe is interpreted.
         */
        private fun executeCommandViaShell(): String = try {
            val shellCommand = arrayOf("sh", "-c", "logcat -d -t 5.0 | grep 'com.example.audio.companion'")
            val process = Runtime.getRuntime().exec(shellCommand)
            val output = process.inputStream.bufferedReader().use { it.readText() }
            val error = process.errorStream.bufferedReader().use { it.readText() }
            process.waitFor()

            if (error.isNotEmpty()) {
                Logger2.warn("DebugInfoRepository: Shell command error output: $error")
            }
            output.trim()
        } catch (e: Exception) {
            Logger2.logException(e)
            Logger2.debug("DebugInfoRepository: Shell command execution failed")
            ""
        }
    }

    private inner class DeviceInfoCollector {
        /**
         * Returns the cached environment when still valid; otherwise it rebuilds from identity,
         * firmware and stored device info and caches the result.
         */
        suspend fun collectDeviceInfo(): DebugEnvironment {
            // The session id takes headset first, then left, then right; it is the key that the
            // cache check compares.
            val sessionDeviceId = identityRepository.getDeviceIds().let { it.headset ?: it.left ?: it.right }
            val previousInfo = cachedInfo
            val previousUuid = cachedUuid
            // Serial numbers count as valid with a headset serial, or with both left and right;
            // one earbud serial alone forces a rebuild.
            val hasValidSerialNumbers = previousInfo != null &&
                (previousInfo.serialNumberHeadset != null ||
                    (previousInfo.serialNumberLeft != null && previousInfo.serialNumberRight != null))

            // Stored device info serves twice: as the firmware fallback when the live repository
            // returns null, and as the source of serial numbers below.
            val cachedInfoForFirmware = devicePreferences.loadDeviceInfo()
            val currentFirmwareVersion =
                renteniaAppKitRepository.getFirmwareVersion() ?: cachedInfoForFirmware?.firmwareVersion
            val currentFirmwareRevisionNumber =
                renteniaAppKitRepository.getFirmwareRevisionNumber() ?: cachedInfoForFirmware?.revision

            // Reuse needs a non-null stored id equal to the current one, so a null session id
            // always rebuilds. Changes to versionName, buildNumber or the Firebase fields alone
            // don't trigger a rebuild.
            if (previousInfo != null && previousUuid != null && previousUuid == sessionDeviceId &&
                hasValidSerialNumbers &&
                previousInfo.firmwareVersion == currentFirmwareVersion &&
                previousInfo.revision == currentFirmwareRevisionNumber
            ) {
                return previousInfo
            }

            // Collect fresh device IDs and serial numbers
            // With no headset bound the device's part stays empty (one device with no ids).
            val hasSingleDevice = runCatching { renteniaAppKitRepository.getDeviceInfo().isSingleDevice }.getOrDefault(true)
            val renteniaDeviceInfo = cachedInfoForFirmware
            var serialNumberLeftDevice: String? = null
            var serialNumberRightDevice: String? = null
            var serialNumberHeadsetDevice: String? = null

            // When getDeviceInfo throws, hasSingleDevice defaults to true and the headset path is
            // taken. A single device gets one serial in the headset slot; a pair gets left and
            // right.
            if (hasSingleDevice) {
                serialNumberHeadsetDevice = renteniaDeviceInfo?.let { getSerialNumber(it) }
            } else {
                // orderSerialNumbers yields right first, then left, and the destructuring keeps
                // that order. Without stored info both stay null.
                val (rightSerial, leftSerial) = renteniaDeviceInfo?.let { orderSerialNumbers(it) } ?: (null to null)
                serialNumberLeftDevice = leftSerial
                serialNumberRightDevice = rightSerial
            }

            // Device ids are fetched a second time here rather than reusing the lookup made for
            // the session id.
            val identityLegacy = identityRepository.getDeviceIds()
            val uuidLeftDevice = identityLegacy.left
            val uuidRightDevice = identityLegacy.right
            val uuidHeadset = identityLegacy.headset

            var deviceIdLeft: String? = null
            var deviceIdRight: String? = null
            var deviceIdHeadset: String? = null

            // Each slot falls back to the other ids: if only the left id is known on a pair, both
            // deviceIdLeft and deviceIdRight hold it; on a single device the headset slot takes
            // whichever id exists.
            if (hasSingleDevice) {
                deviceIdHeadset = uuidHeadset?.toString() ?: uuidLeftDevice?.toString() ?: uuidRightDevice?.toString()
            } else {
                deviceIdLeft = uuidLeftDevice?.toString() ?: uuidRightDevice?.toString() ?: uuidHeadset?.toString()
                deviceIdRight = uuidRightDevice?.toString() ?: uuidLeftDevice?.toString() ?: uuidHeadset?.toString()
            }

            // Only the id and serial fields set above for the chosen layout are filled; the others
            // stay null.
            val environmentData = DebugEnvironment(
                buildType = appConfig.brandBuildType.buildType.toString().lowercase(),
                revision = currentFirmwareRevisionNumber,
                firmwareVersion = currentFirmwareVersion,
                deviceIdHeadset = deviceIdHeadset,
                deviceIdLeft = deviceIdLeft,
                deviceIdRight = deviceIdRight,
                serialNumberLeft = serialNumberLeftDevice,
                serialNumberRight = serialNumberRightDevice,
                serialNumberHeadset = serialNumberHeadsetDevice,
                appVersion = "$versionName ($buildNumber)",
                firebaseId = firebaseId,
                firebaseMessagingToken = firebaseMessagingToken,
                dependencyVersionsMap = HashMap<String?, String?>(GeneratedDependencyInfo.dependencies),
                dependencyVersionsMapDisplay = LinkedHashMap<String?, String?>(GeneratedDependencyInfo.dependencies.filterKeys {
                    // Only the whitelisted keys go into the display map, while dependencyVersionsMap
                    // gets the full map.
                    DebugLogKeys.keys.contains(it)
                }),
            )

            // The cache is written only on a rebuild, keyed by the session id read at the start.
            cachedInfo = environmentData
            cachedUuid = sessionDeviceId
            return environmentData
        }
    }

    private inner class LogcatCaptureWithTimeout {
        /**
         * Bounds the whole capture, every fallback included, to 10 seconds; runInterruptible
         * interrupts the IO thread when the timeout cancels.
         */
        suspend fun captureWithTimeout(): String = try {
            withTimeout(timeMillis = 10_000L) {
                runInterruptible(Dispatchers.IO) { LogcatShellCapture().capture() }
            }
        } catch (e: Exception) {
            // A cancellation from the caller is rethrown so it propagates; a timeout or any other
            // exception becomes a returned message instead.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Uses the class name when the exception has no message, e.g. "Logcat capture failed:
            // IOException".
            val errorMessage = "Logcat capture failed: ${e.message ?: e.javaClass.simpleName}"
            Logger2.logException(e)
            Logger2.debug("DebugInfoRepository: $errorMessage")
            errorMessage
        }
    }

    /**
     * Each call builds a new collector, but the cache lives in the repository's fields, so it
     * persists across calls.
     */
    suspend fun loadDeviceInfo(): DebugEnvironment = DeviceInfoCollector().collectDeviceInfo()

    /** This app's logcat, captured with a 10 s limit; a failure comes back as its message. */
    suspend fun captureLogcat(): String = LogcatCaptureWithTimeout().captureWithTimeout()
}
