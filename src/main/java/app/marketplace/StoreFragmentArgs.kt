/*
 * Reads the store fragment's three boolean navigation arguments from a Bundle. showPlaceholder and
 * showHomeButton fall back to false when absent, while isInFullscreenMode must be present.
 */
package app.marketplace

import android.os.Bundle
import androidx.navigation.NavArgs as NavArgs2

data class StoreFragmentArgs(
    val isInFullscreenMode: Boolean,
    val showPlaceholder: Boolean,
    val showHomeButton: Boolean,
) : NavArgs2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreFragmentArgs {
            var isInFullscreenMode: Boolean
            var showPlaceholder: Boolean = false
            var showHomeButton: Boolean = false
            // The class loader is set before any key is read.
            bundle.setClassLoader(StoreFragmentArgs::class.java.classLoader)
            var containsShowPlaceholder = bundle.containsKey("showPlaceholder")
            if (containsShowPlaceholder) {
                containsShowPlaceholder = bundle.getBoolean("showPlaceholder")
                showPlaceholder = containsShowPlaceholder
            }
            if (bundle.containsKey("showHomeButton")) {
                val containsShowHomeButton = bundle.getBoolean("showHomeButton")
                showHomeButton = containsShowHomeButton
            }
            // A missing isInFullscreenMode throws IllegalArgumentException even when the optional
            // keys are present. A bundle holding only isInFullscreenMode = true yields (true,
            // false, false).
            if (!bundle.containsKey("isInFullscreenMode")) {
                throw IllegalArgumentException("Required argument \"isInFullscreenMode\" is missing and does not have an android:defaultValue")
            } else {
                isInFullscreenMode = bundle.getBoolean("isInFullscreenMode")
            }
            return StoreFragmentArgs(isInFullscreenMode, showPlaceholder, showHomeButton)
        }
    }
}
