package app.galvozo

import com.rentenia.sdk.android.api.model.config.FeatureType
import di.core.Supplier

/**
 * What the Galvozo plug-in component binds for the keyword injection of a device, as
 * [DatabaseHolder] reads it: [plugins] supplies the feature plug-ins by feature type (the keyword
 * actions' hearing-mode, bass and spatial plug-ins) and [volumeController] the phone's volume
 * controller.
 */
class KeywordBindings(
    @JvmField val plugins: Supplier<Map<FeatureType, *>>,
    @JvmField val volumeController: Supplier<VolumeController>,
)
