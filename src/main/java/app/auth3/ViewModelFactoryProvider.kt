/*
 * Gathers many unrelated zero-argument callbacks into one class: the kind fixed at construction
 * picks the branch that invoke runs, and target and payload carry that branch's inputs, cast to
 * whatever types it expects. Kinds 0 to 2 wrap a login flow or continuation object in a
 * ProcessingMapper on ProcessingDispatcher. Kinds 8, 18, 20 and 25 run user-interface actions and
 * return Unit or null. Every other kind, including any value above 28 or below 0, resolves a
 * ViewModelProvider.Factory from a lazily supplied owner or, failing that, from the target. No
 * state is kept beyond the three constructor values.
 */
package app.auth3

import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.auth3.ProfileCardSteps as b0_2
import kotlinx.coroutines.flow.MutableStateFlow as G0_2
import app.processing.ProcessingDispatcher
import app.processing.ProcessingMapper
import app.flow2.FlowEvent
import flow2.FlowEventDispatcher
import app.dispatch3.AuthBundle
import app.device.session.DeviceWorker
import app.coroutines2.PresetRequest
import app.interruption.MenuItem2
import app.dallalin.DallaLinFlowStep
import app.settings.ui.BridaNixSheetFragment
import app.account.AccountDetailsFragment
import mibevo.MibeVoFragment
import app.ui.dialog.BridaNixBottomSheet
import app.auth5.SignInFragment
import app.crusher4.BottomSheetFragment
import analytics4.ConnectDeviceScanFragment
import app.profile.cards.ShownLevelsState
import app.profile.cards.YourPersonalizationViewModel
import app.analytics.AnalyticsRunner
import app.tracking.ResultsDialogEvent as ProfileAnalyticsEvent
import app.eventdata.EventProperties
import app.defaults.DefaultEventContext
import app.refresh.SwipeRefreshHolder
import io.mimi.sdk.core.model.tests.MimiTestResult as TestResult
import app.util3.AppHelpersObject as AppHelpers
import app.dispatch8.SharedProfileViewModel
import profile.onboarding.TestsViewModel
import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment
import com.rentenia.earbuds.presentation.fota.FotaFragment
import io.mimi.sdk.profile.cards.CompleteHearingIdCardFragment
import io.mimi.sdk.profile.cards.CreateHearingIdCardFragment
import io.mimi.sdk.profile.cards.EstimateHearingCardFragment
import io.mimi.sdk.profile.cards.LoginCardFragment
import io.mimi.sdk.profile.cards.LoginSignupCardFragment
import io.mimi.sdk.profile.cards.LogoutCardFragment
import io.mimi.sdk.profile.cards.PttTestResultsCardFragment
import io.mimi.sdk.profile.cards.RefreshYourHearingIdCardFragment
import io.mimi.sdk.profile.cards.ResultIssuesCardFragment
import io.mimi.sdk.profile.cards.SignUpCardFragment
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment
import io.mimi.sdk.profile.cards.YourAccountCardFragment
import io.mimi.sdk.profile.cards.YourHearingIdCardFragment
import io.mimi.sdk.profile.cards.YourPersonalizationCardFragment
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl
import io.mimi.sdk.testflow.activity.TestType
import kotlin.jvm.internal.Lambda

// Zero-argument lambda whose work is chosen by [kind]; most kinds resolve the
// view model factory from the owner held in [payload], falling back to the fragment's own.
class ViewModelFactoryProvider(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Shortcut for kind 2: the source becomes the target and the possibly null tag becomes the
     * payload, matching the casts that branch performs.
     */
    internal constructor(tag: String?, source: PersonalizationSource) : this(2, source, tag)

    /**
     * The casts are not checked against kind, so a target or payload of the wrong type for the
     * chosen branch throws ClassCastException when invoked, not when constructed.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Payload must be a non-null name string and target the AuthBundle; the bundle's tag
            // is also cast to String and becomes the mapper's third argument.
            0 -> {
                val name = payload as String
                val bundle = target as AuthBundle
                val flow = AnonymousLoginFlow(bundle, name, null)
                ProcessingMapper(flow, ProcessingDispatcher, bundle.tag as String)
            }
            // Same shape as kind 0, except that the mapper's string comes from the worker's
            // tertiary field, which must hold a String.
            1 -> {
                val event = target as DeviceWorker
                val request = payload as PresetRequest
                val continuation = UpDownPresetContinuation(event, request, null)
                ProcessingMapper(continuation, ProcessingDispatcher, event.tertiary as String)
            }
            // Only this branch accepts a null payload: built with tag null, the mapper gets
            // source.logTag, while a tag of "x" is passed through unchanged.
            2 -> {
                val event = target as PersonalizationSource
                val continuation = PersonalizationContinuation(event, null)
                val result = (payload as String?) ?: event.logTag
                ProcessingMapper(continuation, ProcessingDispatcher, result)
            }
            // Reading the Lazy's value runs its initializer on first access, and the result must
            // be a ViewModelStoreOwner. If the owner also implements
            // HasDefaultViewModelProviderFactory, its factory is returned; otherwise the target,
            // here an InboxFragment, supplies its own default factory. Kinds 4 to 7, 9 to 17, 19,
            // 21 to 24, 26 to 28 and the else branch repeat this lookup, changing only the
            // fallback fragment type.
            3 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as InboxFragment).defaultViewModelProviderFactory
            }
            4 -> {
                // The target is cast to AccountDetailsFragment only when the owner offers no
                // default factory, so a target of another type goes unnoticed as long as the owner
                // provides one.
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as AccountDetailsFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as MibeVoFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as BridaNixBottomSheet).defaultViewModelProviderFactory
            }
            7 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SignInFragment).defaultViewModelProviderFactory
            }
            // Delegates to the flow step with the menu item and returns Unit instead of a factory.
            8 -> {
                (target as DallaLinFlowStep).applyTransition(payload as MenuItem2)
                Unit
            }
            9 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as BridaNixSheetFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as CompleteHearingIdCardFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as CreateHearingIdCardFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as EstimateHearingCardFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as LoginCardFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as LoginSignupCardFragment).defaultViewModelProviderFactory
            }
            15 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as LogoutCardFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as PttTestResultsCardFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as RefreshYourHearingIdCardFragment).defaultViewModelProviderFactory
            }
            // Hides the target view first, then saves the timestamp of the test result currently
            // held by the TestsViewModel as the last hidden test-result-issues timestamp.
            18 -> {
                (target as View).visibility = View.GONE
                val fragment = payload as ResultIssuesCardFragment
                val viewModel = fragment.b.value as SharedProfileViewModel
                // The store's flow is read as a MutableStateFlow, so this takes its current value
                // without collecting; when no result is held the value is null, and null is then
                // saved as the timestamp.
                val result = ((fragment.c.value as TestsViewModel).resultStore.flow as G0_2<*>).value as TestResult?
                val timestamp = result?.timestamp
                (viewModel.repository.preferencesStore as ProfilePreferencesStoreImpl)
                    .setLastHiddenTestResultIssuesTimestamp(timestamp)
                // This action branch returns null, while kinds 8, 20 and 25 return Unit.
                null
            }
            19 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ResultIssuesCardFragment).defaultViewModelProviderFactory
            }
            // Starts the refresh indicator, then selects the test under the literal key
            // "ResultIssuesCardFragment" before dispatching TEST_FLOW, so the selection is already
            // made when the event is sent.
            20 -> {
                val holder = target as SwipeRefreshHolder
                holder.refresh.setRefreshing(true)
                val fragment = payload as ResultIssuesCardFragment
                (fragment.c.value as TestsViewModel).testsState.selectTest("ResultIssuesCardFragment")
                (fragment.a_3.value as FlowEventDispatcher).dispatchEvent(FlowEvent.TEST_FLOW)
                Unit
            }
            21 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SignUpCardFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SoundPersonalizationCardFragment).defaultViewModelProviderFactory
            }
            23 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as YourAccountCardFragment).defaultViewModelProviderFactory
            }
            24 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as YourHearingIdCardFragment).defaultViewModelProviderFactory
            }
            // Records a profile analytics event tagged with test type MT under the default event
            // context. It then shows the personalization dialog built from the shown levels on the
            // parent fragment manager, and finally calls G with the fragment.
            25 -> {
                val result = payload as ShownLevelsState
                val levels = result.levels
                val fragment = target as YourPersonalizationCardFragment
                val viewModel = fragment.b.value as YourPersonalizationViewModel
                val type = TestType.MT
                val tracker = viewModel.eventTracker
                // The base properties are created first and then extended with the test type, so
                // the tracked event carries both the profile context and MT.
                val properties = EventProperties.withTestType(
                    EventProperties.create("io.mimi.sdk.profile", DefaultEventContext),
                    type
                )
                val event = ProfileAnalyticsEvent(properties)
                (tracker.analytics as AnalyticsRunner).track(event, null)
                AppHelpers.createPersonalizationFragment(levels)
                    .show(fragment.parentFragmentManager, "io.mimi.sdk.profile.personalized.RESULTS_DIALOG")
                b0_2.G(fragment)
                Unit
            }
            26 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as YourPersonalizationCardFragment).defaultViewModelProviderFactory
            }
            27 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as BottomSheetFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as FotaFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Reached for kind 29 and above and for any negative kind, so an unknown kind ends
                // here and needs a ConnectDeviceScanFragment target whenever the owner lacks a
                // default factory.
                val owner = (payload as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ConnectDeviceScanFragment).defaultViewModelProviderFactory
            }
        }
    }
}
