/*
 * Supplies values for the account card fragment by kind. Kind 0 records an analytics event and
 * starts a photo load. Kinds 1 to 3 return the host activity's view-model store, creation extras
 * and factory, and any other kind returns the fragment.
 */
package app.profile.cards

import analyticsdata.AnalyticsProperties
import androidx.lifecycle.lifecycleScope
import io.mimi.sdk.profile.cards.YourAccountCardFragment
import kotlinx.coroutines.launch
import profileanalytics.ProfileAnalyticsEvent
import app.analytics.AnalyticsService as AnalyticsTracker

@Suppress("SpellCheckingInspection")
internal class YourAccountOwnerProvider(
    private val kind: Int,
    private val fragment: YourAccountCardFragment
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The event is tracked first, with the module name and this fragment as sender. The photo
        // load then runs in the fragment's lifecycleScope, so invoke returns Unit without waiting
        // for it.
        0 -> {
            val b = fragment
            val analytics = b.cardViewModel.analytics
            val properties = AnalyticsProperties.forModule(
                "io.mimi.sdk.profile",
                mapOf(Pair("sender", "YourAccountCardFragment"))
            )
            (analytics.tracker as AnalyticsTracker).track(ProfileAnalyticsEvent(properties), null)
            b.lifecycleScope.launch { YourAccountRefreshJob(b).run() }
            Unit
        }
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
