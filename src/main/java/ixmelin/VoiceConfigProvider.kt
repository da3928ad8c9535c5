package ixmelin

import app.command.CloudIxmeLin
import app.command.ExternalIxmeLin
import app.command.LanguageConfiguration
import app.command.VoiceConfiguration
import app.content.FilesPathProvider
import app.content.LanguageConfigLoader
import app.logging.Logger2
import app.state.DeviceApiDataSource
import app.state.SensorStateHub
import app.voice4.VoiceController
import dispatchers.CoroutineDispatchers
import voicecontrol.domain.IxmeLinFilter
import voicecontrol.domain.IxmeLinRepositoryFilter
import java.io.File

/**
 * Builds the voice configuration that is applied to the device: from a downloaded cloud voice pack
 * (its base catalog plus the additional packs, see [SaveConfigAction]) or from an externally set
 * pack whose files already lie on the phone.
 */
class VoiceConfigProvider(
    val filesMemoryDataSource: LanguageConfigLoader,
    val deviceDataSource: DeviceApiDataSource,
    val filesPathProvider: FilesPathProvider,
    val coroutineDispatchers: CoroutineDispatchers,
    val notSupportedCommandsFilter: IxmeLinRepositoryFilter,
    val notPurchasedCommandsFilter: IxmeLinFilter,
    val voiceControlDataSource: SensorStateHub,
    val stt: VoiceController,
    val includeRegularCommands: Boolean,
    val includeHotWords: Boolean,
) {

    /** Null when the pack's files cannot be read; the reason is logged by [SaveConfigAction]. */
    suspend fun createVoiceConfiguration(cloudIxmeLin: CloudIxmeLin): VoiceConfiguration? =
        SaveConfigAction(this, cloudIxmeLin).execute()

    /**
     * The external pack names its model files and its configuration file directly. Null when it
     * has no regular pack or its configuration file cannot be read.
     */
    internal suspend fun createExternalVoiceConfiguration(externalIxmeLin: ExternalIxmeLin): VoiceConfiguration? {
        val regular = externalIxmeLin.regularIxmeLin ?: return null
        val path = regular.configurationPath
        val response = filesMemoryDataSource.readLanguageConfig(File(path), path) ?: return null
        val configuration = notSupportedCommandsFilter.filterCatalogWithStt(response.toDomain(stt = stt), stt)
        Logger2.instance.debug("IxmeLin | External Voice Config from $path")
        return VoiceConfiguration(regular.wakeWordsModelPath, regular.keyWordsModelPath, configuration)
    }

    /**
     * Appends the dictionaries, commands and wake words of [configs] to those of [base]; the
     * language stays the base's (or the first pack's when the base has none).
     */
    fun mergeConfigs(base: LanguageConfiguration, configs: List<LanguageConfiguration>): LanguageConfiguration =
        mergeLanguageConfigs(base, configs)
}

/** See [VoiceConfigProvider.mergeConfigs]. */
internal fun mergeLanguageConfigs(base: LanguageConfiguration, configs: List<LanguageConfiguration>): LanguageConfiguration =
        configs.fold(base) { merged, config ->
            LanguageConfiguration(
                commandsDictionary = merged.commandsDictionary + config.commandsDictionary,
                wakeWordsDictionary = merged.wakeWordsDictionary + config.wakeWordsDictionary,
                telephonyCommandsDictionary = merged.telephonyCommandsDictionary + config.telephonyCommandsDictionary,
                commands = merged.commands + config.commands,
                telephonyCommands = merged.telephonyCommands + config.telephonyCommands,
                wakeWords = merged.wakeWords + config.wakeWords,
                language = merged.language ?: config.language,
            )
        }

/**
 * This configuration's model paths with [other] as its commands: SaveConfigAction hands its caller
 * the supported pack's paths with the purchased commands, a part of the supported ones (listeners
 * get all the supported ones through pendingCommand).
 */
internal fun VoiceConfiguration.withConfiguration(other: LanguageConfiguration): VoiceConfiguration =
    copy(configuration = other)
