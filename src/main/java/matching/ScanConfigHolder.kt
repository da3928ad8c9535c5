package matching

import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * The device configs a plug-in scan matches its results against; [kind] is the variant number its
 * call sites pass (11: the Galvozo discovery's configs, the ones whose manufacturer is Galvozo).
 * flow.GalvozoConnectionFlow reads [configs] in order, the first matching config winning.
 */
class ScanConfigHolder(
    @JvmField val kind: Int,
    @JvmField val configs: List<DeviceConfig>,
)
