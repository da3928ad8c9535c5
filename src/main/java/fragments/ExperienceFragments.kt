package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.packages.ExperienceFeatures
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
     * [isInFullscreenMode]); any other experience's fragment is its UI
     * ([app.experience.ExperienceProvider.getUI], among the registered experiences), which throws
     * when it is locked.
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
        val experience = ExperienceFeatures.getFeatures().firstOrNull { it.id == id.id }
            ?: throw IllegalStateException("Experience is not available: " + id.id)
        return experience.getUI() as Fragment
    }
}
