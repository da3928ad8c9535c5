package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.appkit2.FeatureId
import com.rentenia.sdk.store.ui.store.StoreFragment
import experiences.ExperienceId

/** Makes the fragment of an experience for a screen that hosts it ([factory]). */
object ExperienceFragments {
    @JvmField
    val factory = ExperienceFragmentFactory()
}

class ExperienceFragmentFactory {
    /**
     * The fragment that shows the experience [id]: for the store's own experience
     * ([FeatureId.STORE]) the store's browse screen, with [arguments] when given, else the
     * arguments the store graph starts it with (no placeholder, no home button,
     * [isInFullscreenMode]). Any other id throws (the one caller asks only for the store), so
     * nothing here builds an experience's UI around its purchase check.
     */
    suspend fun createFragment(id: ExperienceId, arguments: Bundle?, isInFullscreenMode: Boolean): Fragment {
        if (id.id == FeatureId.STORE.id) {
            return StoreFragment().apply {
                this.arguments = arguments ?: bundleOf(
                    "showPlaceholder" to false,
                    "showHomeButton" to false,
                    "isInFullscreenMode" to isInFullscreenMode,
                )
            }
        }
        throw IllegalArgumentException("No experience fragment for " + id.id)
    }
}
