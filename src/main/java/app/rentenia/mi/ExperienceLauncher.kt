package app.rentenia.mi

import androidx.fragment.app.FragmentManager
import app.appkit2.ExperienceType
import kotlinx.coroutines.flow.StateFlow

/**
 * What the app's shared experience scope ([AppDependencies.sharedScope]) offers the screens:
 * opening an experience's screen and the paywall state. The experience controller of the app kit
 * implements it and registers itself when it is initialized.
 */
interface ExperienceLauncher {

    /**
     * Opens the screen of the experience [type] on [parentFragmentManager]; with
     * [launchForSharedScope] it runs in the shared scope, outliving the calling screen.
     */
    suspend fun launchExperience(type: ExperienceType, parentFragmentManager: FragmentManager, launchForSharedScope: Boolean)

    /** Adds the fragment of the experience [type] on [fragmentManager] (once per experience). */
    suspend fun addExperienceFragment(type: ExperienceType, fragmentManager: FragmentManager, showPlugins: Boolean)

    /** The paywall shown over the experiences. */
    fun paywallController(): PaywallStateSource

    /** The state of the paywall (a PaywallState once the paywall is set up). */
    interface PaywallStateSource {
        val state: StateFlow<Any?>
    }
}
