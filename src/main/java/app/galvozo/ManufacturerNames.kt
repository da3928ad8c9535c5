package app.galvozo

import com.rentenia.sdk.android.api.model.config.Manufacturer

/**
 * The manufacturer's names as one text (GalvozoDiscovery keeps the configs whose manufacturer name
 * contains "Galvozo"); null when the manufacturer has no name.
 */
val Manufacturer.manufacturerName: String?
    get() = manufacturerNames.takeIf { it.isNotEmpty() }?.joinToString(" ")
