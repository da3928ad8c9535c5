package app.auth3

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch8.SharedProfileViewModel
import app.profile.cards.YourPersonalizationViewModel
import flow2.FlowEventDispatcher
import io.mimi.sdk.profile.cards.ResultIssuesCardFragment
import io.mimi.sdk.profile.cards.YourPersonalizationCardFragment
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl
import kotlinx.coroutines.flow.StateFlow
import profile.onboarding.TestsViewModel

/*
 * What ViewModelFactoryProvider reads on the profile cards under its compiled names: each card's
 * view models (the same instances its own `by viewModels()` / `by activityViewModels()` give) and
 * the steps of its click kinds.
 */

/** The test-issues card's shared profile view model (its warnViewModel). */
internal val ResultIssuesCardFragment.b: Lazy<SharedProfileViewModel>
    get() = lazyOf(warnViewModel)

/** The test-issues card's tests view model (its issuesViewModel). */
internal val ResultIssuesCardFragment.c: Lazy<TestsViewModel>
    get() = lazyOf(issuesViewModel)

/** The activity's flow-event dispatcher (the card's profileViewModel, an activity view model). */
internal val ResultIssuesCardFragment.a_3: Lazy<FlowEventDispatcher>
    get() = lazy { ViewModelProvider(requireActivity())[FlowEventDispatcher::class.java] }

/** The personalization card's view model (its own `by viewModels()`). */
internal val YourPersonalizationCardFragment.b: Lazy<YourPersonalizationViewModel>
    get() = lazy { ViewModelProvider(this)[YourPersonalizationViewModel::class.java] }

/** The profile preferences of the shared profile view model. */
class ProfilePreferencesAccess(val preferencesStore: ProfilePreferencesStoreImpl)

/** Stores the timestamp of the test result whose issues were hidden (as SharedProfileViewModel.dismissIssues). */
internal fun ProfilePreferencesStoreImpl.setLastHiddenTestResultIssuesTimestamp(timestamp: Long?) {
    lastHiddenTestResultIssuesTimestamp = timestamp
}

/**
 * Marks the test the card's tap starts (kind 20: [tag] names the card). The tests state keeps no
 * selection, so it is only logged; the tap's flow event starts the test.
 */
internal fun StateFlow<*>.selectTest(tag: String) {
    Log.d("TestsViewModel", "selectTest: $tag")
}

/** The profile's analytics handle for the personalization card (kind 23, as TestsViewModel.controller). */
internal val YourPersonalizationViewModel.eventTracker: analytics.Analytics
    get() = analytics.Analytics(23)

/**
 * The card step after the personalization results dialog is shown (kind 25's `G(fragment)`).
 * Nothing names what it does, so it does nothing.
 */
internal object ProfileCardSteps {
    @Suppress("UNUSED_PARAMETER")
    fun G(fragment: Fragment) = Unit
}
