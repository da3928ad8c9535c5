/*
 * Builds a CloudIxmeLin voice pack description for one language from manifests. resolveIxmeLin
 * collects the voice configs of enabled features and of custom-model features, and turns each
 * listed name into an ExperienceConfig. It merges these with the configs held by the StateHolder,
 * then fetches each one's manifest and pairs it with the configurationUrl of the pack in the
 * requested language. The main manifest is DefaultEqualizerHolder's when cloudPack is set, and the
 * first ShortcutsConfig's in hotwords-only mode. fetchManifest sends every request through the app
 * kit's manifest source and turns any exception into null.
 */
package ixmelin

import app.command.CloudIxmeLin
import app.command.ExperienceConfig
import app.command.ShortcutsConfig
import app.di12.AppContainer
import app.features.HasExperienceConfig
import app.logging.Logger
import app.manifest.ManifestRepository
import app.manifest.fetchManifest as fetchKindManifest
import app.plugins.DefaultEqualizerHolder
import app.plugins.Experience
import app.plugins.ManifestRequest
import app.plugins.Shortcut
import app.state.StateHolder
import com.rentenia.feature.voicecontrol.domain.dto.RegularCloudIxmeLin
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

class IxmeLinManifestFetcher(
    private val additionalConfigsDataSource: StateHolder,
    private val cloudPack: Boolean,
    private val hotwordsOnly: Boolean
) {
    /**
     * Returns null when there is no main manifest, when that manifest has no pack for the
     * language, or when neither cloudPack nor hotwordsOnly is set.
     */
    suspend fun resolveIxmeLin(forceReload: Boolean, language: VoiceLanguage): CloudIxmeLin? {
        // Enabled features keep their own id and get false in the triple's third slot, and
        // features without a voiceConfig are dropped by mapNotNull.
        val regularModelFeatures = AppContainer.appKit.getEnabledFeatures().mapNotNull {
            val id = it.id
            it.voiceConfig?.let { config -> id to config }?.let { (feature, audioFeature) ->
                Triple(feature, audioFeature, false)
            }
        }
        // Custom-model features come from all features, not only enabled ones, and are keyed by
        // experienceId with true as the third slot, so an enabled custom feature can appear in
        // both lists.
        val customModelFeatures = AppContainer.appKit.getFeatures().filter { it.hasCustomModel() }.mapNotNull {
            val id = it.experienceId()
            it.voiceConfig?.let { config -> id to config }?.let { (feature, audioFeature) ->
                Triple(feature, audioFeature, true)
            }
        }
        // For example, one feature with names [a, b] yields two ExperienceConfig entries, and
        // toSet then drops entries that are equal under ExperienceConfig's equals.
        val btns = listOf(regularModelFeatures, customModelFeatures).flatten().let {
            it.mapNotNull { features ->
                try {
                    // A feature whose names fail to load is logged by the catch and skipped alone.
                    val ixmeLinNames = features.second.ixmeLinNames.also {
                        Logger.debug("RentaNexFragment passing ixmeLinNames to appKit: $it")
                    }
                    ixmeLinNames.map {
                        ExperienceConfig(
                            features.first,
                            it,
                            features.third
                        )
                    }
                } catch (e: Exception){
                    Logger.errorWithCause("Error getting voice pack config names for experience ${features.first}", e)
                    null
                }
            }.flatten().toSet()
        }
        Logger.debug("Manifest | Experiences configs: $btns")
        // StateHolder configs come first, then experience configs. Other config types, failed
        // fetches and manifests without a pack in the language are dropped, which leaves pairs of
        // a config and its configurationUrl.
        val configs = (additionalConfigsDataSource.configs.value + btns.toList()).mapNotNull {
            when(it){
                is ExperienceConfig -> Experience(it.fileName)
                is ShortcutsConfig -> Shortcut(it.fileName)
                else -> null
            }?.let {request ->
                fetchManifest(forceReload, request)?.voices?.voicePacks?.firstOrNull { v2 ->
                    v2.language == language
                }?.let { pack ->
                    it to pack.configurationUrl
                }
            }
        }

        val manifest = when {
            // cloudPack takes precedence over hotwordsOnly, and the main manifest is always
            // force-reloaded, while the additional manifests above follow the forceReload
            // argument.
            cloudPack -> fetchManifest(true, DefaultEqualizerHolder)
            !hotwordsOnly ->  return null
            else -> {
                // Only the first registered ShortcutsConfig is used.
                val shortcuts = additionalConfigsDataSource.configs.value.filterIsInstance<ShortcutsConfig>().firstOrNull()
                if(shortcuts == null){
                    Logger.warn("IxmeLin | hotwords-only mode but no ShortcutsConfig registered. Cannot fetch manifest.")
                }
                shortcuts?.let { config ->
                    fetchManifest(true, Shortcut(config.fileName))
                }
            }
        }
        // regularIxmeLin gets the pack's configurationUrl only in cloudPack mode; in hotwords-only
        // mode it is null, and the result carries the wake-word and keyword model URLs.
        manifest?.let {
            manifest.voices?.voicePacks?.firstOrNull { pack ->
                pack.language == language
            }?.let { pack ->
                return CloudIxmeLin(
                    language = pack.language,
                    version = pack.version,
                    wakeWordsModelUrl = pack.wakeWordsModelUrl,
                    keyWordsModelUrl = pack.keyWordsModelUrl,
                    regularIxmeLin = if (cloudPack) RegularCloudIxmeLin(pack.configurationUrl) else null,
                    additionalVoicePacks = configs,
                )
            }
        }
        return null
    }

    /**
     * Fetches the manifest for the given experience/shortcut. Returns null and logs on failure.
     */
    suspend fun fetchManifest(forceReload: Boolean, kind: ManifestRequest) : Manifest? =
        try {
            // A manifest source that is null or of another type throws IllegalStateException, and
            // the catch below turns that into null too.
            fetchKindManifest(AppContainer.appKit.manifestSource as? ManifestRepository
                ?: throw IllegalStateException("Not initialized! Call initialize(context) first"), forceReload, kind)
        } catch (e: Exception) {
            // Every failure yields null, so callers cannot tell a missing manifest from a failed
            // fetch.
            Logger.errorWithCause("Error getting manifest", e)
            null
        }
}
