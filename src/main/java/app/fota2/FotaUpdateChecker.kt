/*
 * Decides whether the connected device should update its firmware and returns a Choice. It reads
 * the firmware number, revision and incomplete-update flag through the device's
 * VoiceCommandService capability. It gets the minimum supported version from the experience use
 * case and the fota entry from the manifest. It then compares these as semantic versions. Missing
 * device data yields DISABLED, while a missing manifest version or no firmware for the device
 * language yields ENABLED.
 */
package app.fota2

import app.appkit2.BinaryChoice
import app.appkit2.Choice
import app.appkit2.FotaAvailable
import app.appkit2.FotaRequired
import app.auth3.FirmwareVersionParser as BatteryPredictor
import app.experiences2.ExperienceSyncUseCase
import app.logging.Logger2
import app.manifest.DeviceHolder
import app.manifest.ManifestRepository
import voice.VoiceCommandService
import net.swiftzer.semver.SemVer as SemanticVersion
import java.util.regex.Pattern

class FotaUpdateChecker(
    private val getMinimumSupportedVersionUseCase: ExperienceSyncUseCase,
    private val manifestRepository: ManifestRepository,
    private val appKitRepository: DeviceHolder
) {
    suspend fun checkFirmwareUpdate(): Choice {
        // The capability is looked up by the VoiceCommandService class key; if it is absent or of
        // another type, the check stops with DISABLED.
        val fotaFeatureMessage = appKitRepository.getDevice().capabilities[VoiceCommandService::class.java] as? VoiceCommandService
            ?: return BinaryChoice.DISABLED.also {
                Logger2.instance.debug("Fota | Fota capability is not available.")
            }

        val deviceInfo = appKitRepository.getDevice().device.getDeviceInfo()
        // Each command result is untyped and is checked below with as?, so a result of the wrong
        // type is handled the same as a missing one.
        val firmwareNumberString = fotaFeatureMessage.invokeCommand("getFirmwareNumber")
        val firmwareRevisionNumberInt = fotaFeatureMessage.invokeCommand("getFirmwareRevisionNumber")
        val fotaIncompleteBoolean = fotaFeatureMessage.invokeCommand("isFotaIncomplete")

        val firmwareNumberPlainString = firmwareNumberString as? String ?: return BinaryChoice.DISABLED.also {
            Logger2.instance.debug("Fota | Firmware version is not available.")
        }

        // Strip any leading "v"/"V" prefix and whitespace from the device firmware version
        val removeVPrefixFirmwareNumberString = Pattern.compile("^[vV\\s]+").matcher(firmwareNumberPlainString).replaceAll("")

        val firmwareRevisionNumberString = firmwareRevisionNumberInt as? String ?: return BinaryChoice.DISABLED.also {
            Logger2.instance.debug("Fota | Firmware revision version is not available.")
        }

        val fotaIncompleteBooleanState = fotaIncompleteBoolean as? Boolean ?: return BinaryChoice.DISABLED.also {
            Logger2.instance.debug("Fota | Firmware update status is not available.")
        }

        // For example " V2.1.0" reaches the parser as "2.1.0".
        val deviceFirmwareVersion = BatteryPredictor.parseVersion(removeVPrefixFirmwareNumberString)
        val minSupportedFirmwareVersion = getDeviceVersion()
        val language = deviceInfo.language
        val firmwareManifest = manifestRepository.getManifest(true)
        val firmwareString = firmwareManifest.fota?.version ?: return BinaryChoice.ENABLED.also {
            Logger2.instance.debug("Fota | Firmware manifest fetch error. Fota version is empty.")
        }

        // Keep only digits and dots of the cloud firmware version
        val removeNumericFirmwareVersionString = Pattern.compile("[^\\d.]").matcher(firmwareString).replaceAll("")
        // For example "fw-2.3.1b" becomes "2.3.1" before parsing; this stripped string is also
        // what FotaRequired and FotaAvailable carry.
        val cloudFirmwareVersion = BatteryPredictor.parseVersion(removeNumericFirmwareVersionString)
        // Takes the first firmware whose language equals the device language; later entries with
        // the same language are ignored.
        val fota = firmwareManifest.fota.firmwares.firstOrNull { it.language == language } ?: return BinaryChoice.ENABLED.also {
            Logger2.instance.debug("Fota | Firmware manifest fetch error. Fota file is empty.")
        }

        // Only a result of exactly 1 counts, meaning the minimum is greater: with a minimum of
        // 3.0.0 and a cloud version of 2.9.0, no firmware is offered and ENABLED is returned.
        if (minSupportedFirmwareVersion.compareTo(cloudFirmwareVersion) == 1) {
            Logger2.instance.error("Fota | Cloud version is lower than min supported version.")
            return BinaryChoice.ENABLED
        }

        val fotaRequired = FotaRequired(fota.firmwareUrl, removeNumericFirmwareVersionString)

        // The branches are tried in order and the first match wins, so a device at 1.0.0 with a
        // minimum of 2.0.0 gets FotaRequired even when its revision matches.
        return when {
            fotaIncompleteBooleanState -> {
                Logger2.instance.debug("Fota | Firmware update is incomplete. Force FOTA.")
                fotaRequired
            }

            minSupportedFirmwareVersion.compareTo(deviceFirmwareVersion) == 1 -> {
                Logger2.instance.debug("Fota | Device version is lower than min supported version. Force FOTA.")
                fotaRequired
            }

            // This is a substring test, not an ordering: revision "R12-b3" containing release
            // "R12" gives DISABLED, and any non-containing revision offers an update.
            !firmwareRevisionNumberString.contains(firmwareManifest.fota.release) -> {
                Logger2.instance.debug("Fota | Revision number is different. Emit update available.")
                FotaAvailable(fota.firmwareUrl, removeNumericFirmwareVersionString)
            }

            else -> BinaryChoice.DISABLED
        }
    }

    /**
     * Reloads and parses the minimum supported version on every call; nothing is cached.
     */
    suspend fun getDeviceVersion(): SemanticVersion {
        val deviceVersionString = getMinimumSupportedVersionUseCase.loadExperiences()
        return BatteryPredictor.parseVersion(deviceVersionString)
    }
}
