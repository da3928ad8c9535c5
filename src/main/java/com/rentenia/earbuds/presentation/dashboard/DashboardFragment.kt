/*
 * Hosts the dashboard: an inner NavHostFragment with a bottom navigation bar and an optional mini
 * player, driven by a fragment-scoped DashboardViewModel. onViewCreated connects the bar to the
 * inner NavController. It shows the bar only while the combined dashboard state is a ReadyState,
 * rechecked whenever that state or the device's connected flag changes. onResume restarts the
 * device and battery work that onPause disposes, so the two stay paired. Dialog requests, tab
 * selections and back-stack changes pass between the view model, injected queues and the
 * NavController through observers set up here.
 */
package com.rentenia.earbuds.presentation.dashboard

import headphone.playback.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ActivityDialogAction
import app.store.RedirectionDispatcher as BottomBarController
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaDetails
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import devices.DeviceProfile as AppProperties
import app.dashboard.isAvailable
import app.dashboard.isConnected
import app.dashboard.isInitialized
import connectionstate.getInteractorIfConnected
import dialogs.DefaultDialogContract
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.NavigationMenuSelector
import java.lang.ref.WeakReference
import app.dashboard.DashboardViewModel
import app.dashboard.EventQueue
import app.dashboard.HiltDashboardFragment
import app.dashboard.Idle as ReadyState
import app.dashboard.StateChannelPublisher
import app.dashboard.observeDialogAnswers
import app.dashboard.observeRedirects
import app.dashboard.redirectionJob
import app.dashboard.navigateJob
import app.panelcontrol.StateHolder as AppRepository
import databinding.DashboardBinding
import app.notification.LinkOpener as DeviceManager
import extensions.navigateSafely
import extensions.observeLiveData
import app.connect.DeviceConnectionViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigator.DefaultDialogNavigator
import app.theme3.ThemeAttrResolver as SessionTracker

@AndroidEntryPoint
class DashboardFragment : HiltDashboardFragment<DashboardBinding>() {

    /**
     * Scoped to this fragment, while homeViewModel below is shared by every fragment of the host
     * activity.
     */
    internal val dashboardViewModel by viewModels<DashboardViewModel>(factoryProducer = { defaultViewModelProviderFactory })
    private val homeViewModel by activityViewModels<DeviceConnectionViewModel>()

    fun getDashboardViewModel(): DashboardViewModel = dashboardViewModel

    @Inject
    lateinit var defaultDialogNavigator: DefaultDialogNavigator

    @Inject
    lateinit var defaultDialogContract: DefaultDialogContract

    @Inject
    lateinit var eventQueue: EventQueue

    @Inject
    internal lateinit var stateChannelPublisher: StateChannelPublisher

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var bottomBarController: BottomBarController

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var appProperties: AppProperties

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var fotaDetails: FotaDetails

    override fun bindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> DashboardBinding = DashboardBinding::inflate

    /**
     * Each assignment shows or hides the bar; the initial true is never pushed to the view.
     * Because the observer touches binding, the property may only be set while the view exists.
     */
    private var bottomBarVisibility: Boolean by Delegates.observable(true) { _, _, visible ->
        binding.bottomNavigation.isVisible = visible
    }

    /**
     * Its result callback is empty, so nothing reacts to what the user chose on the launched
     * screen.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { })

    /** Asks for the permissions of the dashboard's RequestPermissions event (DashboardFragmentCallbacks). */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Checks whether the first combined dashboard state is a [ReadyState].
     */
    private suspend fun isInReadyState(): Boolean {
        // combine emits only after both flows have emitted once, so first() suspends until a state
        // and a connection flag are both known; the flag itself is dropped.
        val viewModel = dashboardViewModel
        return combine(
            viewModel.stateFlow,
            viewModel.connectionProvider.repositoryState.map { getInteractorIfConnected(it) != null }.distinctUntilChanged()
        ) { state, _ -> state }.first() is ReadyState
    }

    /**
     * Negates isInReadyState: true when the first combined state is not a ReadyState.
     */
    internal suspend fun awaitDashboardState(): Boolean = !isInReadyState()

    override fun onPause() {
        super.onPause()
        with(dashboardViewModel) {
            // Stops the device-state and battery jobs while paused; onResume starts battery
            // observation again when the device qualifies.
            deviceStateJob?.dispose()
            batteryJob?.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        with(dashboardViewModel) {
            homeState.value?.let {
                // Reconnects only when the home state already has a value, is not loading and the
                // device state was never set; with no value yet, nothing happens.
                if (!it.showLoading && !it.deviceStateWasSet) {
                    connectToDevice(fromOpen = false)
                }
            }
            val device = deviceProvider.repositorySource
            // Battery observation needs a device that is connected, initialized and available;
            // device info is loaded on top of that only when the battery-level feature is offered.
            if (device.isConnected(false) && device.isInitialized() && device.isAvailable()) {
                observeBatteryState()
                if (settingsRepository.isBatteryLevelFeatureAvailable()) {
                    loadDeviceInfo()
                }
            }
        }

        // Logged on every resume, not only on the first open.
        dashboardViewModel.connectionRepository.logAnalyticsEvent(AnalyticsEvent("app_open", emptyMap()))
        // Each result of the default dialog contract opens the default dialog through the inner
        // NavController; this observer is registered on every resume, with the fragment as owner.
        observeLiveData(defaultDialogContract.results.asLiveData(), this) {
            showDefaultDialog(getNavController(), it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = getNavController()

        with(binding.bottomNavigation) {
            setupWithNavController(navController)

            // Removing the listener drops the bar's own window-insets handling, so it adds no
            // padding for the system bars.
            setOnApplyWindowInsetsListener(null)
            isClickable = false
            // Follows destination changes through a weak reference to the bar, so the listener
            // registered on the NavController does not keep the view alive.
            val listener = NavigationMenuSelector(WeakReference(this), navController)
            navController.addOnDestinationChangedListener(listener)
        }

        // init bottom menu
        appProperties.config.rightHandLayout.let { isRightHandLayout ->
            if (isRightHandLayout != null) {
                with(binding.bottomNavigation) {
                    // Replaces the selection listener set by setupWithNavController, so a tap runs
                    // updateBottomMenu instead of navigating; returning true marks the item as
                    // selected.
                    setOnItemSelectedListener({
                        updateBottomMenu(isRightHandLayout)
                        true
                    })
                    // An empty reselect listener makes a tap on the current item do nothing,
                    // instead of running the selection listener again.
                    setOnItemReselectedListener({

                    })
                }
            }
        }

        // init miniplayer: shown only where the profile offers media controls
        binding.miniPlayer.isVisible = appProperties.showBottomBarMiniPlayer
        // The playback controls are wired only when the mini player is shown; the coroutine
        // fetches the controls' state once.
        if (appProperties.showBottomBarMiniPlayer) {
            lifecycleScope.launch {
                dashboardViewModel.updateMiniPlayerControlsState()
            }
            binding.miniPlayer.setOnNextClicked { dashboardViewModel.next() }
            binding.miniPlayer.setOnPauseClicked { dashboardViewModel.pause() }
            binding.miniPlayer.setOnPlayClicked { dashboardViewModel.play() }
            binding.miniPlayer.setOnPreviousClicked { dashboardViewModel.previous() }
        }

        // init main state
        observeLiveData(dashboardViewModel.homeState, viewLifecycleOwner) { state ->
            binding.bottomNavigation.isEnabled = !state.showLoading
        }
        // Same combination as isInReadyState, but observed for the view's lifetime.
        // distinctUntilChanged lets a new emission through only when the connection flag actually
        // flips, and each emission makes the bar visible only for a ReadyState.
        val combinedState = combine(
            dashboardViewModel.stateFlow,
            dashboardViewModel.connectionProvider.repositoryState.map { getInteractorIfConnected(it) != null }.distinctUntilChanged()
        ) { state, _ -> state }.asLiveData()
        observeLiveData(combinedState, viewLifecycleOwner) { state ->
            bottomBarVisibility = state is ReadyState
        }
        // Tab ids from the view model go through selectTab, which acts like a tap on that item.
        observeLiveData(dashboardViewModel.tabSelection, this) { tabId ->
            selectTab(tabId)
        }
        launch {
            // Sets the bar once from the first combined state; combinedState keeps it current
            // afterwards.
            bottomBarVisibility = isInReadyState()
        }
        launch {
            bottomBarController.awaitRedirect()
        }
        // The redirections that intents ask for, once the device card is shown.
        launch { redirectionJob() }
        // The previous-item events of the injected queue select their tab again (NavigateJob).
        launch { navigateJob() }
        observeRedirects(viewLifecycleOwner)
        observeDialogAnswers(viewLifecycleOwner)

        dashboardViewModel.onHomeOpen()
        // Reports the destination id of every back-stack entry change to the view model;
        // collection ends with the view's lifecycle scope.
        getNavController().currentBackStackEntryFlow
            .onEach { entry -> dashboardViewModel.onDestinationChanged(entry.destination.id) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        homeViewModel.createAdvancedAnalyticsProfile()
    }

    fun getNavController(): NavController {
        // The cast throws if R.id.bottomNavFragment holds no NavHostFragment, so this works only
        // once the child fragment exists, from onViewCreated on.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.bottomNavFragment) as NavHostFragment
        return navHostFragment.navController
    }

    fun selectTab(tabId: Int) {
        // Setting selectedItemId runs the selection listener as a tap would, so with the
        // right-hand layout it goes through updateBottomMenu.
        binding.bottomNavigation.selectedItemId = tabId
    }

    /**
     * Navigates to the default dialog.
     *
     * @param navigator The [NavController] used to navigate to the dialog.
     * @param dialogArgs The arguments to be passed to the dialog.
     */
    fun showDefaultDialog(navigator: NavController, dialogArgs: RenteniaDefaultDialogArgs) {
        navigator.navigateSafely(ActivityDialogAction(dialogArgs))
    }

    /**
     * The battery-optimisation dialog's positive answer: asks Android to exempt the app (through
     * [activityResultLauncher]) and stores that the exemption was asked for.
     */
    fun requestBatteryOptimizationExemption() {
        // The URI is package: followed by this app's package name. The acknowledgement flag is
        // stored right after launching, whatever the user answers, since the launcher's callback
        // is empty.
        activityResultLauncher.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + requireContext().packageName)))
        dashboardViewModel.dashboardPreferences.batteryOptimisationAcknowledged = true
    }

    companion object {
        /** [awaitDashboardState] of [fragment], in the static form its continuation frame (app.dashboard.DashboardContinuation) calls. */
        @JvmStatic
        suspend fun awaitDashboardState(fragment: DashboardFragment): Boolean = fragment.awaitDashboardState()
    }
}
