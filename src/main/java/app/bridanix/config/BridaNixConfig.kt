package app.bridanix.config

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One cross-selling entry (a bundle or promotion id) the cross-selling screen shows. */
@Parcelize
data class BridaNixItem(val id: String) : Parcelable

/**
 * The launch arguments of the cross-selling fragment: the entries to show, in display order.
 * Stored in the fragment's arguments under [ARG_CONFIG].
 */
@Parcelize
data class BridaNixConfig(val items: List<BridaNixItem>) : Parcelable {
    companion object {
        const val ARG_CONFIG = "arg_config"

        /** Reads the config put under [ARG_CONFIG]; throws when the bundle holds none. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridaNixConfig {
            bundle.classLoader = BridaNixConfig::class.java.classLoader
            @Suppress("DEPRECATION")
            return requireNotNull(bundle.getParcelable<BridaNixConfig>(ARG_CONFIG)) { "Argument \"$ARG_CONFIG\" is missing" }
        }
    }
}
