package app.di12

import com.rentenia.sdk.appkitcore.domain.dto.LanguagesInfo
import com.rentenia.sdk.appkitcore.domain.dto.Manifest

/**
 * The firmware voice-language lookups of the kit (app.experiences2.FirmwareLanguagesProvider),
 * which the app hands to [KitComponent].
 */
interface FirmwareLanguages {
    suspend fun getLanguagesInfo(): LanguagesInfo?

    suspend fun loadLanguageUrl(language: String): String?

    /** [getLanguagesInfo] for callers that need the info: a missing one is an error. */
    suspend fun languagesInfo(): LanguagesInfo =
        getLanguagesInfo() ?: throw IllegalStateException("Firmware languages unavailable")
}

/** Where the kit gets the connected headset's manifest (app.manifest.ManifestRepository). */
interface ManifestSource {
    /** The default manifest; with [forceRefresh] a cached copy is taken first. */
    suspend fun getManifest(forceRefresh: Boolean): Manifest
}
