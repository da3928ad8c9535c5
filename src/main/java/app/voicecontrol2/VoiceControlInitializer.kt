/*
 * Starts voice control from the repository's properties and the bound device's language, then may
 * resolve a cloud voice pack and hand older packs to syncIxmeLin. Both methods read device info
 * from DeviceBleManager, so they need a bound device. autoStart chooses enable over
 * applyVoiceConfiguration(true). autoLoadNetworkIxmeLin gates the manifest lookup, and
 * cleanIxmeLinDirectory also gates syncVoicePacks, which receives the resolved pack.
 */
package app.voicecontrol2

import kotlinx.coroutines.withContext
import app.command.CloudIxmeLin
import ble.DeviceBleManager
import app.logging.Logger2
import app.state.DeviceApiDataSource
import app.voice3.VoiceControlManager
import app.voicecontrol.repository.VoiceControlRepository
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import ixmelin.IxmeLinDownloader
import ixmelin.IxmeLinManifestFetcher
import ixmelin.loadVoiceVersionMap

internal class VoiceControlInitializer(
    val deviceDataSource: DeviceApiDataSource,
    val voiceControlRepository: VoiceControlRepository,
    val ixmeLinRepository: IxmeLinDownloader,
    val manifestRepository: IxmeLinManifestFetcher,
    val voiceControlManager: VoiceControlManager
) {
    suspend fun initialize() {
        val properties = voiceControlRepository.getProperties()

        // Throws IllegalStateException while no device is bound.
        val deviceInfo = DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()

        val language = VoiceLanguage(deviceInfo.language)

        Logger2.instance.debug("VoiceControl | properties | autoLoadNetworkIxmeLin: ${properties.autoLoadNetworkIxmeLin}")
        Logger2.instance.debug("VoiceControl | properties | autoStart: ${properties.autoStart}")
        Logger2.instance.debug("VoiceControl | properties | cleanIxmeLinDirectory: ${properties.cleanIxmeLinDirectory}")

        if (properties.autoStart) {
            voiceControlManager.enable()
        } else {
            voiceControlManager.applyVoiceConfiguration(true)
        }

        // Without autoLoadNetworkIxmeLin, no pack is resolved and cleaning never runs.
        if (!properties.autoLoadNetworkIxmeLin) return

        // The resolved pack is passed on even if it is null; syncVoicePacks then keeps only the
        // newest version of the device language.
        val cloudPack = manifestRepository.resolveIxmeLin(false, language)

        if (properties.cleanIxmeLinDirectory) {
            syncVoicePacks(cloudPack)
        }
    }

    // Keeps only the newest and the given voice pack of the device language; all others are passed on
    suspend fun syncVoicePacks(ixmeLin: CloudIxmeLin?) {
        Logger2.instance.debug("VoiceControl | Cleaning voice pack directory")

        // Reads the language again, so a caller that runs syncVoicePacks directly also needs a
        // bound device.
        val deviceInfo = DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()
        val language = VoiceLanguage(deviceInfo.language)

        // Loads the version map on the repository's own dispatcher instead of the caller's
        // context.
        val allVersions = withContext(
            ixmeLinRepository.coroutineDispatchers.dispatcher
        ) { ixmeLinRepository.loadVoiceVersionMap() }
        val allVersionsMap: Map<VoiceLanguage, List<VoiceVersion>> = allVersions as Map<VoiceLanguage, List<VoiceVersion>>

        for (locale in allVersionsMap) {
            // Every version of every other language is passed to syncIxmeLin.
            if (locale.key != language) {
                for (versionInfo in locale.value) {
                    ixmeLinRepository.syncIxmeLin(locale.key, versionInfo)
                }
            } else {
                // maxByOrNull keeps the first of any tied maxima and gives null for an empty list.
                // Example: versions 3, 5 and 4 with a given pack at 4 send only 3 to syncIxmeLin.
                val remoteVersion = locale.value.maxByOrNull { it.version }

                for (versionInfo in locale.value) {
                    // Compares with equals against the given pack's version; a null pack excludes
                    // nothing beyond the newest.
                    if (versionInfo != remoteVersion && versionInfo != ixmeLin?.version) {
                        ixmeLinRepository.syncIxmeLin(locale.key, versionInfo)
                    }
                }
            }
        }
    }
}
