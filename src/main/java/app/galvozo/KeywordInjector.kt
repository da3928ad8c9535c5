/*
 * Turns keywords into device actions, limited to the features the DeviceConfig reports.
 * featureKeywords is computed once at construction and serves as the allow-list that inject
 * checks. keywordActions and quantifiedActions hold the handlers themselves. Quantifiable keywords
 * skip the allow-list and are dispatched by their class together with their numeric value; all
 * other keywords are dispatched by equality.
 */
package app.galvozo

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.SpatialNoFixedToHead
import com.rentenia.sdk.android.api.model.ui.Keyword
import kotlin.reflect.KClass

class KeywordInjector(
    deviceConfig: DeviceConfig,
    @JvmField internal val plugins: Map<FeatureType, *>,
    @JvmField internal val audioManager: VolumeController
) : EqListener {

    /**
     * Each lookup runs on first access and yields null when the map has no entry for that feature.
     */
    val hearingModePlugin = lazy { plugins[FeatureType.ANC] }
    val bassPlugin = lazy { plugins[FeatureType.BASS] }
    val spatialPlugin = lazy { plugins[FeatureType.SPATIAL_AUDIO] }

    /**
     * Example: a config with ANC and SPATIAL_AUDIO but neither TRANSPARENCY nor BASS yields
     * entries for ANC, SPATIAL_AUDIO and AUDIO.
     */
    val featureKeywords: Map<FeatureType, List<Keyword>> = buildMap {
        if (deviceConfig.isFeatureAvailable(FeatureType.ANC)) {
            put(FeatureType.ANC, listOf(Keyword.AncOn, Keyword.AncOff))
        }
        if (deviceConfig.isFeatureAvailable(FeatureType.TRANSPARENCY)) {
            put(FeatureType.TRANSPARENCY, listOf(Keyword.TransparentOn, Keyword.TransparentOff))
        }
        if (deviceConfig.isFeatureAvailable(FeatureType.BASS)) {
            put(FeatureType.BASS, listOf(Keyword.BassUp, Keyword.BassDown))
        }

        deviceConfig.getFeature(FeatureType.SPATIAL_AUDIO)?.let {
            val spatialKeywords = mutableListOf<Keyword>(Keyword.SpatialOff, Keyword.SpatialFixedToRoom)
            val spatialAttributes = it.attributes
            val fixedToHeadSupported =
                spatialAttributes?.contains(SpatialNoFixedToHead) != true
            if (fixedToHeadSupported) {
                spatialKeywords += Keyword.SpatialFixedToHead
            }

            put(FeatureType.SPATIAL_AUDIO, spatialKeywords)
        }

        // Volume keywords are always available
        put(
            FeatureType.AUDIO,
            listOf(Keyword.VolumeUp, Keyword.VolumeDown)
        )

    }

    /**
     * A handler exists for every keyword whether or not its feature is available, since
     * availability is enforced only in inject. Each non-volume handler receives this injector.
     */
    private val keywordActions: Map<Keyword, suspend () -> Unit> = buildMap<Keyword, suspend () -> Unit> {
        put(Keyword.AncOn, SetAncModeCoroutine(this@KeywordInjector))
        put(Keyword.AncOff, SetOffModeCoroutine(this@KeywordInjector))
        put(Keyword.TransparentOn, SetTransparencyModeCoroutine(this@KeywordInjector))
        put(Keyword.TransparentOff, SetOffModeAltCoroutine(this@KeywordInjector))
        put(Keyword.BassUp, IncreaseBassCoroutine(this@KeywordInjector))
        put(Keyword.BassDown, DecreaseBassCoroutine(this@KeywordInjector))
        put(Keyword.SpatialOff, SetSpatialOffCoroutine(this@KeywordInjector))
        put(Keyword.SpatialFixedToRoom, SetSpatialFixedToRoomCoroutine(this@KeywordInjector))
        put(Keyword.SpatialFixedToHead, SetSpatialFixedToHeadCoroutine(this@KeywordInjector))
        put(Keyword.VolumeUp) { audioManager.increaseVolume() }
        put(Keyword.VolumeDown) { audioManager.decreaseVolume() }
    }

    /**
     * Keyed by concrete class, so every value of VolumeUpBy or VolumeDownBy shares one handler.
     */
    private val quantifiedActions: Map<KClass<out Keyword.QuantifiableKeyword>, suspend (Int) -> Unit> =
        buildMap<KClass<out Keyword.QuantifiableKeyword>, suspend (Int) -> Unit> {
            put(Keyword.QuantifiableKeyword.VolumeDownBy::class) { audioManager.decreaseVolumeBy(it) }
            put(Keyword.QuantifiableKeyword.VolumeUpBy::class) { audioManager.increaseVolumeBy(it) }
        }

    suspend fun inject(keyword: Keyword) {
        // Any non-quantifiable keyword not listed for an available feature is rejected before an action runs.
        if (keyword !is Keyword.QuantifiableKeyword) featureKeywords.values.find { keyword in it } ?: throw IllegalArgumentException(
            "Keyword $keyword cannot be injected: required feature is not available on this device"
        )

        when (keyword) {
            is Keyword.QuantifiableKeyword -> {
                val value: Int = keyword.value
                // getValue throws NoSuchElementException for a quantifiable subclass that has no
                // entry in quantifiedActions.
                quantifiedActions.getValue(keyword::class).invoke(value)
            }
            else -> keywordActions.getValue(keyword).invoke()
        }
    }
}
