package ixmelin

import app.command.CloudIxmeLin
import app.command.ExperienceConfig
import app.command.LanguageConfiguration
import app.command.ShortcutsConfig
import app.command.VoiceConfiguration
import app.content.ConfigFile
import app.content.KeyWordsModelFile
import app.content.WakeWordsModelFile
import app.di12.AppContainer
import app.logging.Logger2
import com.rentenia.feature.voicecontrol.data.ixmeLin.responses.LanguageConfigurationResponse

/**
 * Builds the voice configuration for the current device, language and version from model files,
 * and publishes it through the provider's pending-command stream. It relies on the provider's
 * flags, filters, data sources and merge logic.
 */
class SaveConfigAction(
    private val provider: VoiceConfigProvider,
    private val ixmeLin: CloudIxmeLin,
) {
    /**
     * Returns the configuration filtered a second time, or null on any Exception. Listeners get
     * the first filtered result, or null after a failure. If the failure comes after that emit,
     * listeners receive both values in turn.
     */
    suspend fun execute(): VoiceConfiguration? {
        return try {
            val deviceInfo = ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()
            val fileDataSource = provider.filesMemoryDataSource
            val language = ixmeLin.language
            val version = ixmeLin.version
            val filePath = ConfigFile.INSTANCE.buildPath()
            // The base configuration is empty when regular commands are excluded, or when the
            // config file reads as null. Otherwise it is converted with the provider's stt and
            // filtered against it.
            val rawConfig = if (provider.includeRegularCommands) {
                val response = fileDataSource.readModelFileJsonContent(
                    deviceInfo = deviceInfo,
                    language = language,
                    version = version,
                    filePath = filePath
                ) as LanguageConfigurationResponse?
                response?.toDomain(language, stt = provider.stt)
                    ?.let { provider.notSupportedCommandsFilter.filterCatalogWithStt(it, provider.stt) }
                    ?: LanguageConfiguration()
            } else {
                LanguageConfiguration()
            }

            // Only the first element of each additional voice pack pair is kept.
            val additionalVoicePacks = ixmeLin.additionalVoicePacks.mapTo(ArrayList()) { it.first }
            // ExperienceConfig packs pass only when includeRegularCommands is set, and
            // ShortcutsConfig packs only when includeHotWords is set. With both flags false the
            // list is empty, so the pack configs below are empty too.
            val voicePacks =
                provider.notSupportedCommandsFilter
                    .filterAvailablePacks(additionalVoicePacks)
                    .filter {
                        (provider.includeRegularCommands && it is ExperienceConfig) ||
                                (provider.includeHotWords && it is ShortcutsConfig)
                    }

            // Each pack's file is its label followed by "ConfigFile.json". Packs whose file reads
            // as null are dropped. Each result stays paired with its pack so the second filter can
            // inspect it.
            val voiceConfigs =
                voicePacks.mapNotNull { pack ->
                    fileDataSource
                        .readModelFileJsonContent(
                            deviceInfo = deviceInfo,
                            language = language,
                            version = version,
                            filePath = "${pack.getLabel()}ConfigFile.json",
                        ).let { it as LanguageConfigurationResponse? }
                        ?.toDomain(language, isHotWordsConfig = pack is ShortcutsConfig, provider.stt)
                        ?.let { it to pack }
                }

            // Merges the base configuration with each pack configuration, in pack order.
            val supportedVoiceConfig = provider.mergeConfigs(rawConfig, voiceConfigs.map { it.first })

            // Both model paths share the device, language and version and differ only in the file
            // path.
            val keyWordsFileFullPath =
                provider.filesPathProvider.buildModelPath(
                    deviceInfo,
                    language,
                    version,
                    KeyWordsModelFile.INSTANCE.buildPath(),
                )

            val wakeWordsFileFullPath =
                provider.filesPathProvider.buildModelPath(
                    deviceInfo,
                    language,
                    version,
                    WakeWordsModelFile.INSTANCE.buildPath(),
                )

            val supportedVoiceConfiguration =
                VoiceConfiguration(
                    wakeWordsFileFullPath,
                    keyWordsFileFullPath,
                    supportedVoiceConfig,
                )

            // Listeners receive the supported configuration, while the caller receives its paths
            // with the purchased configuration built below.
            provider.voiceControlDataSource.pendingCommand.emit(supportedVoiceConfiguration)

            Logger2.instance.debug("IxmeLin | Supported Voice Config $supportedVoiceConfiguration")

            // The second filter starts again from rawConfig, not from the merged configuration
            // above.
            val notSupportedRawConfig = provider.notPurchasedCommandsFilter.filterCatalog(rawConfig)

            val notSupportedVoiceConfig =
                provider.notPurchasedCommandsFilter
                    .filterSupportedPacks(voiceConfigs)
                    .let { filteredVoiceConfigs ->
                        provider.mergeConfigs(notSupportedRawConfig, filteredVoiceConfigs.map { it.first as LanguageConfiguration })
                    }

            // Keeps the wake-word and keyword paths and swaps in the second merged configuration.
            val result = supportedVoiceConfiguration.withConfiguration(notSupportedVoiceConfig)

            result
        } catch (e: Exception) {
            Logger2.instance.debug("IxmeLin | Get cloud voice configuration error: " + e.message)
            provider.voiceControlDataSource.pendingCommand.emit(null)
            null
        }
    }
}
