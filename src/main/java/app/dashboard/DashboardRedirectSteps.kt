package app.dashboard

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import extensions.navigateSafely
import app.connect.MainViewModel
import com.rentenia.earbuds.R
import app.store.preload.PurchaseSessionHolder
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.MainActivity
import extensions.observeLiveData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The steps of the dashboard's redirection (an intent's "type" extra, published by MainViewModel)
// that RedirectionJob and RedirectCheckJob name through holders written nowhere
// (dashboardRedirectionDispatcher, BravonixScanFlow kind 3, DashboardEventCollector kind 2,
// FeatureNotFound, isDuringPayment), and the handling of the Redirect event they post.

/**
 * The redirect target of a feature that is not among the app's experiences (RedirectCheckJob):
 * NavigationRedirectJob opens the experiences tab for it without a redirect of its own.
 */
internal object FeatureNotFound : NavigationEvent {
    override fun toString(): String = "FeatureNotFound"
}

/** A purchase (download or refresh of a paid experience) is running: no redirect is posted. */
val DashboardViewModel.isDuringPayment: Boolean
    get() = PurchaseSessionHolder.instance.isPurchaseInProgress

/**
 * Where the dashboard reads the redirections from: the activity's MainViewModel, which publishes
 * the target that each launching or new intent asks for.
 */
val DashboardFragment.dashboardRedirectionDispatcher: MainViewModel
    get() = (requireActivity() as MainActivity).viewModel

/**
 * RedirectionJob's combine step (imported there as BravonixScanFlow(fragment, null, 3)): the
 * redirect target, once the device card has a state; the card's state itself is not used.
 */
class RedirectOnDeviceState(
    private val fragment: DashboardFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (Any?, RedirectTarget) -> RedirectTarget {
    override suspend fun invoke(deviceState: Any?, target: RedirectTarget): RedirectTarget = target
}

/**
 * RedirectionJob's collector (kind 2): each redirect target but DismissEvent goes through the
 * view model's redirect check, which posts the Redirect event when the headset is connected.
 * NavigateJob's collector (kind 1): the dashboard's previous-item events (EventQueue.sendNext);
 * a PreviousItem selects that bottom-bar tab again, NoPreviousItem leaves the current tab.
 */
class DashboardEventCollector(private val fragment: DashboardFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            if (value is PreviousItem) fragment.selectTab(value.itemId)
            return
        }
        if (value === DismissEvent.INSTANCE) return
        RedirectCheckJob(fragment.getDashboardViewModel(), value as RedirectTarget)()
        // The handled target is dismissed, so a card refresh does not post it again.
        fragment.dashboardRedirectionDispatcher.publish(DismissEvent.INSTANCE)
    }
}

/**
 * The dashboard view model's own navigation events (DashboardViewModel2) on its event channel:
 * a Redirect opens its target (NavigationRedirectJob), ShowConnectDeviceDialog asks the user to
 * connect the headset (connectDeviceDialogJob); OpenUserFeedback, OpenLanguageUpdate and
 * ShowBatteryOptimization open the feedback prompt, the language-update dialog and the
 * battery-optimisation dialog (jobs K10, K5, K12); ShowNoInternet opens the no-internet screen;
 * OpenDeviceSelection (a failed factory reset, a removed headset) goes back to the device selection;
 * OpenOnboarding (help asked for with no headset paired) opens the onboarding.
 * OpenAddDevice (the device card's switch button) opens the scan. The other dashboard events and the
 * connecting dialog's states go to DashboardFragmentCallbacks (kinds 1 and 2).
 */
fun DashboardFragment.observeRedirects(owner: LifecycleOwner) {
    observeLiveData(getDashboardViewModel().navigationEvents, owner) { event ->
        when (event) {
            is Redirect -> launch { NavigationRedirectJob(this@observeRedirects, event.type)() }
            is ShowConnectDeviceDialog -> launch { connectDeviceDialogJob(event) }
            is OpenUserFeedback -> launch { userFeedbackJob(event) }
            is OpenLanguageUpdate -> launch { fotaUpdateDialogJob(event) }
            is ShowBatteryOptimization -> batteryOptimizationDialogJob()
            is StartLanguageUpdate -> startLanguageUpdateJob(event)
            // The experience library has no internet: the no-internet screen (action_openNoInternet)
            // opens in the tab host, as DashboardFragmentCallbacks kind 1 does, unless it is shown already.
            is ShowNoInternet -> if (getNavController().currentDestination?.id != R.id.noInternetFragment) getNavController().navigateSafely(ActionOnlyNavDirections(2131363113))
            // Back to the device selection (global action_openScanning), the stack cleared on request.
            is OpenDeviceSelection -> findNavController().navigateSafely(
                ActionOnlyNavDirections(2131363120),
                navOptions { if (event.clearBackStack) popUpTo(findNavController().graph.id) }
            )
            // No headset paired (onHelpClicked): the onboarding, from its welcome screen (global
            // action_openWelcome), the stack popped on request.
            is OpenOnboarding -> findNavController().navigateSafely(
                ActionOnlyNavDirections(2131363112),
                navOptions { if (event.popBackStack) popUpTo(findNavController().graph.id) }
            )
            is OpenAddDevice -> findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_openScanning))
            is DashboardEvent -> DashboardFragmentCallbacks(this, 1).invoke(event)
        }
    }
    observeLiveData(getDashboardViewModel().connectingState, owner) { DashboardFragmentCallbacks(this, 2).invoke(it) }
}
