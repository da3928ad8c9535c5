/*
 * Hosts the update screen as a Compose view that redraws from the view model's state LiveData and
 * hands the button presses back to the view model or to coroutine helpers. When the view is
 * created, it stops the shared dashboard subscriptions. It then either starts a forced update
 * straight away, when the argument type is Update, or marks the installing state, and it listens
 * for view model events and back presses that leave the screen. Tearing down the view resets a
 * connected device's state to AVAILABLE. Destroying the fragment schedules the session's fota
 * disposal on the io scheduler.
 */
package com.rentenia.earbuds.presentation.fota

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.DashboardViewModel
import app.dashboard.KeepScreenOnDelegate
import effects.ViewLayoutEffect as GlobalLayoutEffect
import app.media3.FeatureHost
import app.fota4.FotaFragmentArgs
import app.fota4.FotaState
import app.fota4.FotaViewModel
import app.fota4.FotaViewState
import app.fota4.LanguageUpdate
import app.fota4.FotaDownloadCoroutine
import app.fota4.FotaResultCoroutine
import app.fota4.deviceModel
import app.fota4.DelayedRestart as Update
import app.dashboard2.FotaActionSection as FotaControls
import app.dashboard2.FotaTopBar as FotaHeader
import app.dashboard2.FotaStateIcon as FotaIllustration
import app.dashboard2.FotaStatusMessage as FotaResult
import app.dashboard2.AnimatedFotaIcon as FotaToolbar
import app.dashboard2.AutoUpdateSection as ForceUpdateHeader
import app.device.session.EarbudsImageProvider as RentaNexEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.observeNonNull
import livedata.requireValue
import logging.Logger
import headphone.playback.ConnectedState
import app.theme3.ThemeAttrResolver
import app.experience5.VerticalSpacer

@AndroidEntryPoint
class FotaFragment : HiltFotaFragment(), LifecycleObserver {

    /**
     * Scoped to this fragment, so its state and disposables last only as long as this screen.
     */
    val fotaViewModel: FotaViewModel by viewModels()

    /**
     * Scoped to nav_graph, so every destination in that graph gets this same instance and its
     * running jobs.
     */
    val updateViewModel: DashboardViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * The type in details decides two things: whether the forced path runs, and whether the back
     * button can show.
     */
    val detailsState: FotaFragmentArgs by navArgs()

    @Inject
    lateinit var earbudsImageProvider: RentaNexEventBus

    @Inject
    lateinit var tracker: ThemeAttrResolver

    @Inject
    lateinit var coordinator: FeatureHost

    /**
     * Registered in onViewCreated with viewLifecycleOwner, so it is removed with the view; while
     * enabled, a back press leaves through navigateUp.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitFota()
        }
    }

    /**
     * Assigned from isUpdating on each state emission in onViewCreated.
     */
    var keepScreenOn: Any? by KeepScreenOnDelegate(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewCreated = ComposeView(requireContext())
        return viewCreated.apply {
            setContent {
                // Null until the LiveData holds its first value, and nothing is drawn until then.
                val state = fotaViewModel.state.observeAsState().value
                if (state != null) {
                    renderContent(
                        state = state,
                        onBack = { exitFota() },
                        earbudsName = fotaViewModel.deviceModel,
                        // After the update (or with none to make) the main button is "Done": the dashboard drops the
                        // offered update (FotaResultCoroutine) and the screen is left.
                        onAction = { if (state.fotaState in setOf(FotaState.DONE, FotaState.DONE_RESTART_REQUIRED, FotaState.UP_TO_DATE)) lifecycleScope.launch { FotaResultCoroutine(this@FotaFragment); exitFota() } else startUpdate() },
                        onCancel = { fotaViewModel.cancelUpdate() },
                        tracker = tracker
                    )
                }
            }
        }
    }

    /**
     * Lays out the toolbar, then a scrolling column. In FORCE state the column holds the
     * auto-update section and controls; otherwise it holds the header, a result message or device
     * image, and the controls. Padding comes from the system-bar insets read on layout.
     */
    @Composable
    internal fun renderContent(
        state: FotaViewState,
        onBack: () -> Unit,
        earbudsName: String?,
        onAction: () -> Unit,
        onCancel: () -> Unit,
        tracker: ThemeAttrResolver
    ) {
        val density = LocalDensity.current
        // Both insets start at 0.dp, so the first frame is laid out without bar padding until a
        // layout pass fills them in.
        val topInset = remember { mutableStateOf(0.dp) }
        val bottomInset = remember { mutableStateOf(0.dp) }
        val fragmentView = view
        if (fragmentView != null) {
            // Keeps the system bar insets in sync with the fragment's view
            val onLayout: () -> Unit = remember(this, density) {
                {
                    // Keyed on this fragment and density, so the pixel-to-dp conversion is redone
                    // if density changes; insets are null while the view is not attached, and the
                    // last values are then kept.
                    val insets = ViewCompat.getRootWindowInsets(requireView())
                        ?.getInsets(WindowInsetsCompat.Type.systemBars())
                    if (insets != null) {
                        with(density) {
                            topInset.value = insets.top.toDp()
                            bottomInset.value = insets.bottom.toDp()
                        }
                    }
                }
            }
            GlobalLayoutEffect(fragmentView, onLayout)
        }
        // Drawn outside the Column, so it does not scroll with the content.
        FotaToolbar(state.fotaState, state.isLanguageUpdate, tracker)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 20.dp, top = topInset.value + 12.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(12.dp)
            val fotaState = state.fotaState
            // The forced path shows no header, no back button and no result message.
            if (fotaState == FotaState.FORCE) {
                ForceUpdateHeader(state.isUpdating)
                Spacer(Modifier.weight(1f))
                FotaControls(state.fotaState, state.isLanguageUpdate, state.isFinalizing, state.progress, onAction, onCancel)
                VerticalSpacer(32.dp)
            } else {
                FotaHeader(
                    state.fotaState,
                    state.isLanguageUpdate,
                    state.showBackButton && detailsState.details.type !is Update,
                    onBack
                )
                // These five states are finished, so they show a result message; every other state
                // shows the earbuds image instead.
                if (fotaState in setOf(
                        FotaState.DONE,
                        FotaState.DONE_RESTART_REQUIRED,
                        FotaState.UP_TO_DATE,
                        FotaState.FAILED,
                        FotaState.FAILED_WITH_TRY_AGAIN
                    )
                ) {
                    FotaResult(fotaState, state.resultMessage, state.isLanguageUpdate)
                } else {
                    // Null when the device model is unknown; the illustration then gets no
                    // drawable.
                    val drawable: Drawable? = earbudsName?.let { earbudsImageProvider.getImage(it) }
                    FotaIllustration(fotaState, tracker, drawable)
                }
                Spacer(Modifier.weight(1f))
                FotaControls(state.fotaState, state.isLanguageUpdate, state.isFinalizing, state.progress, onAction, onCancel)
                // Keeps at least 32.dp below the controls and grows to the navigation-bar inset
                // when that is larger: 48.dp gives 48.dp, while 16.dp still gives 32.dp.
                VerticalSpacer(32.dp.coerceAtLeast(bottomInset.value))
            }
        }
    }

    /**
     * Clears the view model's subscriptions, then fetches the API and disposes its fota 500 ms
     * later on the io scheduler. Errors are dropped, and the subscription is kept in the view
     * model's compositeDisposable.
     */
    override fun onDestroy() {
        fotaViewModel.run {
            disposables.clear()
            repository.fetchApi()
                .flatMapCompletable { it.fota.dispose() }
                .delay(500L, TimeUnit.MILLISECONDS, repository.schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .subscribeBy(onError = {})
                .addTo(compositeDisposable())
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only while connected. These are two separate assignments, so active observers see
        // RESET before AVAILABLE, and the second also zeroes progress and clears isUpdating.
        if (fotaViewModel.appStateRepository.currentState().connectionState is ConnectedState) {
            with(fotaViewModel.state) {
                value = requireValue().copy(fotaState = FotaState.RESET)
                value = requireValue().copy(progress = 0, fotaState = FotaState.AVAILABLE, isUpdating = false)
            }
        }
        // Pairs with the addObserver call in onViewCreated.
        lifecycle.removeObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(this)
        fotaViewModel.state.observeNonNull(viewLifecycleOwner) {
            keepScreenOn = it.isUpdating
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Boolean>(FotaFragment.TRY_AGAIN_SAVED_STATE_KEY).observe(viewLifecycleOwner) {
                // The check runs once this screen is on top again: the dialog that asked for it has
                // closed, so offline it opens that dialog again from here.
                if (it) lifecycleScope.launch { findNavController().getBackStackEntry(R.id.fotaFragment).withResumed { startUpdate() } }
            }
        }
        // Stops the dashboard's device-state and battery subscriptions while the update runs;
        // either one may be null.
        updateViewModel.run {
            deviceStateJob?.dispose()
            batteryJob?.dispose()
        }
        // An Update type starts downloading at once; any other type only marks the installing
        // state, flagging whether it is a LanguageUpdate.
        if (detailsState.details.type is Update) startForceUpdate() else fotaViewModel.updateInstallingState(detailsState.details.type is LanguageUpdate)
        // Any emitted event, whatever its value, leaves the screen; collection stops with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            fotaViewModel.events.collect { exitFota() }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Clears both disposable sets before the download starts, so earlier subscriptions do not run
     * beside it. The state then becomes FORCE with the back button hidden, and installing is set.
     * This order means startDownload runs before the state changes.
     */
    internal fun startForceUpdate() = fotaViewModel.run {
        Logger.log("Fota | disposable clear")
        disposables.clear()
        downloadDisposables.clear()
        startDownload(detailsState.details.type, detailsState.details.url, detailsState.details.version)
        state.value = state.requireValue().copy(fotaState = FotaState.FORCE, showBackButton = false)
        installing = true
    }

    /** Starts the download and install of the update in the arguments (after a network check). */
    fun startUpdate() {
        lifecycleScope.launch { FotaDownloadCoroutine(this@FotaFragment) }
    }

    /**
     * Goes up one destination, which also triggers the view teardown in onDestroyView.
     */
    private fun exitFota() {
        lifecycleScope.launch {
            findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * Read from the back stack entry's savedStateHandle in onViewCreated; a true value there
         * runs startUpdate once this screen is resumed.
         */
        const val TRY_AGAIN_SAVED_STATE_KEY = "tryAgain"
    }
}
