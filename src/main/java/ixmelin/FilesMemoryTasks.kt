package ixmelin

import app.content.ChecksumStore
import app.content.DeleteVoiceFile
import app.content.LanguageConfigLoader
import app.content.LoadVoiceLanguages
import app.content.LoadVoiceVersions
import app.content.ModelChecksumCalculator
import app.content.ReadPreferenceString
import app.content.ResolveVoicePath
import app.content.SaveVoiceFile
import app.content.UnzipVoiceFile
import app.content.WritePreferenceString
import com.rentenia.feature.voicecontrol.data.ixmeLin.responses.LanguageConfigurationResponse
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The file steps of the voice-pack layer as the ixmelin classes call them on the files-memory data
 * source (LanguageConfigLoader), the checksum store and the digest source. Each step runs one of
 * the suspend tasks in app.content (SaveVoiceFile, UnzipVoiceFile, DeleteVoiceFile,
 * Read/WritePreferenceString, LoadVoiceLanguages/Versions) on the data source's IO dispatcher.
 */

/** Runs a compiled suspend task (a (scope, continuation) function) in the calling coroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runFileTask(task: Function2<Any?, Any?, Any?>): T =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> task.invoke(null, continuation) } as T

/** The file or folder of a pack at [innerPath] (the whole version folder when it is null). */
internal fun LanguageConfigLoader.getModelFile(
    device: AppKitDeviceInfo,
    language: VoiceLanguage?,
    version: VoiceVersion?,
    innerPath: String?,
): File = filesPathProvider.getModelFile(device, language, version, innerPath)

/** The languages that have a folder for [device]. */
internal suspend fun LanguageConfigLoader.loadLanguages(device: AppKitDeviceInfo): List<VoiceLanguage> =
    withContext(coroutineDispatchers.io) { LoadVoiceLanguages(this@loadLanguages, device)() }

/** The versions that have a folder for [device] and [language]. */
internal suspend fun LanguageConfigLoader.loadVersions(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
): List<VoiceVersion> =
    withContext(coroutineDispatchers.io) { LoadVoiceVersions(this@loadVersions, device, language)() }

/** Writes [body] to the pack file at [innerPath]. */
internal suspend fun LanguageConfigLoader.saveVoiceFile(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    innerPath: String,
    body: InputStream,
) {
    withContext(coroutineDispatchers.io) {
        runFileTask<Any?>(SaveVoiceFile(this@saveVoiceFile, device, language, version, innerPath, body, null))
    }
}

/** Unzips the archive at [innerPath] into [targetPath] and deletes the archive. */
internal suspend fun LanguageConfigLoader.unzipVoiceFile(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    innerPath: String,
    targetPath: String,
) {
    withContext(coroutineDispatchers.io) {
        runFileTask<Any?>(UnzipVoiceFile(this@unzipVoiceFile, device, language, version, innerPath, targetPath, null))
    }
}

/** Deletes the pack file or folder at [innerPath] (the version folder when it is null). */
internal suspend fun LanguageConfigLoader.deleteVoiceFile(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    innerPath: String?,
) {
    withContext(coroutineDispatchers.io) {
        runFileTask<Any?>(DeleteVoiceFile(this@deleteVoiceFile, device, language, version, innerPath, null))
    }
}

/** The checksum stored for the pack file at [innerPath], or null. */
internal suspend fun ChecksumStore.get(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    innerPath: String,
): String? = withContext(coroutineDispatchers.io) {
    runFileTask<String?>(ReadPreferenceString(this@get, device, language, version, innerPath, null))
}

/** Stores [checksum] for the pack file at [innerPath]; null or blank clears it. */
internal suspend fun ChecksumStore.saveChecksum(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    innerPath: String,
    checksum: String?,
) {
    withContext(coroutineDispatchers.io) {
        runFileTask<Any?>(WritePreferenceString(this@saveChecksum, device, language, version, innerPath, checksum, null))
    }
}

/** The current MD5 digest of the pack file or folder at [innerPath]. */
internal fun ModelChecksumCalculator.getOf(
    device: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    innerPath: String,
): String = computeChecksum(device, language, version, innerPath)

/** The language configuration read from the pack's JSON file at [filePath], or null. */
internal suspend fun LanguageConfigLoader.readModelFileJsonContent(
    deviceInfo: AppKitDeviceInfo,
    language: VoiceLanguage,
    version: VoiceVersion,
    filePath: String,
): LanguageConfigurationResponse? = withContext(coroutineDispatchers.io) {
    runFileTask<LanguageConfigurationResponse?>(
        ResolveVoicePath(this@readModelFileJsonContent, deviceInfo, language, version, filePath, null)
    )
}
