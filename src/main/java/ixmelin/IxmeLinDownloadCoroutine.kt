package ixmelin

import app.command.CloudIxmeLin
import app.command.ExperienceConfig
import app.command.ShortcutsConfig
import app.content.ConfigFile
import app.content.ExperienceConfigFile
import app.content.KeyWordsModelFile
import app.content.WakeWordsModelFile
import app.logging.Logger2
import app.command.model.DownloadStatus

/**
 * Downloads a single voice-pack from the cloud into local storage.
 *
 * Returns `false` when a needed model URL is missing, otherwise `Unit`.
 */
internal suspend fun IxmeLinDownloader.downloadIxmeLinPack(
    ixmeLin: CloudIxmeLin,
): Any {
    val clientInfo = ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()

    val voiceLang = ixmeLin.language
    val voiceVersion = ixmeLin.version

    /**
     * Regular voice-pack configuration.
     */
    if (autoDownloadEnabled) ixmeLin.regularIxmeLin?.let { vpFile ->
        if (downloadIxmeLinFile(
                clientInfo, voiceLang, voiceVersion, ConfigFile.INSTANCE, writeIxmeLinFile = true,
            ) != DownloadStatus.DOWNLOADED) {
            // Fetched only when the local config is not DOWNLOADED. A null regularIxmeLin or
            // disabled auto download skips this step without returning false.
            fetchIxmeLin(
                clientInfo, ixmeLin.language, ixmeLin.version,
                fileUrl = vpFile.configurationUrl, file = ConfigFile.INSTANCE, useTempFile = false,
            )
        }
    }

    /**
     * Then download the extra configs (experience config and shortcut config).
     */
    ixmeLin.additionalVoicePacks.forEach { additionalIxmeLin ->
        val (config, vpFileUrl) = additionalIxmeLin
        // && binds tighter than ||, so experience configs need autoDownloadEnabled, shortcut
        // configs need forceRedownload, and other types are skipped.
        if (autoDownloadEnabled && config is ExperienceConfig
            || forceRedownload && config is ShortcutsConfig
        ) {
            // Both accepted config types are stored as ExperienceConfigFile and are told apart
            // only by label.
            val additionalConfig = ExperienceConfigFile(config.label)
            Logger2.instance.info("IxmeLin | check additional config type: obj: $config url: $vpFileUrl")
            if (downloadIxmeLinFile(
                    clientInfo, ixmeLin.language, ixmeLin.version, additionalConfig, writeIxmeLinFile = true,
                ) != DownloadStatus.DOWNLOADED) {
                // Failures here, including a failed String cast of the URL, are logged and dropped
                // so the models still download. Exceptions in the other steps reach the caller.
                try {
                    fetchIxmeLin(
                        clientInfo, ixmeLin.language, ixmeLin.version,
                        fileUrl = vpFileUrl as String, file = additionalConfig, useTempFile = false,
                    )
                } catch (exc: Exception) {
                    Logger2.instance.error("IxmeLin | additional config ($additionalIxmeLin) download error: ${exc.message}")
                }
            }
        }
    }

    /**
     * Then download the key words model.
     */
    when (downloadIxmeLinFile(
        clientInfo, ixmeLin.language, ixmeLin.version, file = KeyWordsModelFile.INSTANCE, true,
    )) {
        // A file already present skips fetching, so the flags and the URL are not checked for it.
        DownloadStatus.DOWNLOADED -> Unit
        else -> {
            // Without autoDownloadEnabled or forceRedownload, a present URL is treated as missing.
            val keywordModelUrl = (if (autoDownloadEnabled || forceRedownload) ixmeLin.keyWordsModelUrl else null) ?: run {
                Logger2.instance.info("IxmeLin | downloadIxmeLin error, key words model missing.")
                // Returns from downloadIxmeLin itself, so the wake words model is not attempted.
                return false
            }
            fetchIxmeLin(
                clientInfo, ixmeLin.language, ixmeLin.version,
                fileUrl = keywordModelUrl, file = KeyWordsModelFile.INSTANCE, useTempFile = true,
            )
        }
    }

    /**
     * Then download the wake words model.
     */
    when (downloadIxmeLinFile(
        clientInfo, ixmeLin.language, ixmeLin.version, file = WakeWordsModelFile.INSTANCE, true,
    )) {
        DownloadStatus.DOWNLOADED -> Unit
        else -> fetchIxmeLin(
            clientInfo, ixmeLin.language, ixmeLin.version,
            fileUrl = (if (autoDownloadEnabled || forceRedownload) ixmeLin.wakeWordsModelUrl else null) ?: run {
                Logger2.instance.info("IxmeLin | downloadIxmeLin error, wake words model missing.")
                return false
            }, file = WakeWordsModelFile.INSTANCE, useTempFile = true,
        )
    }

    // Unit marks success, and callers tell it apart from false.
    return Unit
}
