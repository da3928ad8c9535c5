/*
 * Supplies the zero-argument callbacks the profile fragment needs, chosen by a kind number fixed
 * at construction. Kind 0 is the disclaimer button action. It shows a message dialog built from
 * two string resources, then reports a disclaimer tracking event through the analytics sink of the
 * user view model. Every other kind returns the hosting activity's view model store, default
 * creation extras or default factory, so the fragment's view models are scoped to the activity.
 */
package app.profile.personalized

import app.analytics.profile.ProfileOnboardedShowDisclaimerTrackingEvent
import app.core.MessageDialog
import app.keys.AnalyticsKeys
import app.maps.MapUtils
import app.analytics.AnalyticsService
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 shows the disclaimer and tracks it; the other kinds supply view model stores,
 * creation extras and factories of the hosting activity.
 */
class DelegateProvider(val fragment: PersonalizedFragment, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * requireActivity and requireContext throw when the fragment is not attached, so any kind must
     * be invoked only while it is.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment1 = fragment
            val string2 = fragment1.resources.getString(2132018330)
            val string3 = fragment1.resources.getString(2132018329)
            val context = fragment1.requireContext()
            MessageDialog(context).showDialog(string2, string3)
            val tracker = (fragment1.userViewModel.value as UserViewModel).analytics
            val properties = MapUtils.singletonMap("io.mimi.sdk.profile", AnalyticsKeys.DEFAULT)
            val event = ProfileOnboardedShowDisclaimerTrackingEvent(properties = properties)
            (tracker.sink as AnalyticsService).trackEvent(event, null)
            Unit
        }
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelProviderFactory
        9 -> fragment.requireActivity().viewModelStore
        10 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
