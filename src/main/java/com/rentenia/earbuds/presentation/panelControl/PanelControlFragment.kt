/*
 * Hosts the panel control screen as Compose content and connects it to two view models. The
 * fragment-scoped PanelControlViewModel handles actions and emits navigation directions. The
 * DashboardViewModel, shared across nav_graph, supplies home state and navigation events. On each
 * resume the fragment consumes a one-time FOTA result from the back stack and a pending action
 * from experienceNavigationStore, and passes both to the panel view model. Once the view exists,
 * it forwards home state, redirect targets, single-earbud warnings, navigation directions and back
 * presses, all tied to the view lifecycle.
 */
package com.rentenia.earbuds.presentation.panelControl

import app.panelcontrol.PanelControlAction
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.device.session.EarbudsImageProvider as RentaNexEventBus
import com.rentenia.earbuds.R
import app.media3.FeatureHost
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.DashboardViewModel
import app.dashboard.EventQueue
import devices.DeviceProfile
import app.store.StoreStateHolder
import extensions.observeValue
import fota.FotaScreenResult as FotaResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.panelcontrol.PanelControlFragmentBase
import app.panelcontrol.PanelControlViewModel
import app.panelcontrol.PanelControlObserver
import app.dashboard.ShowSingleEarbudModeWarning
import app.dashboard.singleEarbudModeDialogJob
import app.panelcontrol.StateHolder
import app.panelcontrol.Experience
import app.panelcontrol.DefaultPanelProvider
import theme.AppTheme

@AndroidEntryPoint
class PanelControlFragment : PanelControlFragmentBase() {
    val panelViewModel: PanelControlViewModel by viewModels()
    /**
     * Scoped to the nav_graph back stack entry, so every fragment that asks for it the same way in
     * that graph gets the same DashboardViewModel instance.
     */
    val stateViewModel: DashboardViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    @Inject
    lateinit var fotaResultContract: FeatureHost

    @Inject
    lateinit var rentaNexEventBus: RentaNexEventBus

    @Inject
    lateinit var eventQueue: EventQueue

    @Inject
    lateinit var experienceNavigationStore: StoreStateHolder

    @Inject
    lateinit var stateHolder: StateHolder

    @Inject
    lateinit var deviceProfile: DeviceProfile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())
        .apply {
            // The gradient is set on the ComposeView itself from inside composition, because its
            // colors are read from AppTheme, which only a composable can read.
            setContent { drawBackground(); PanelControlContent(this@PanelControlFragment) }
        }

    override fun onResume() {
        super.onResume()

        // Fails fast if the FOTA result contract has not been injected.
        fotaResultContract

        // remove rather than get consumes the result, so a later resume does not replay it;
        // nothing happens if there is no entry or no value under the key. Success reloads the
        // dashboard, a Redirect becomes a panel action built from its redirectResult, and
        // Cancelled is ignored.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.remove<FotaResult>("back_from_fota")
            ?.let { result ->
                when (result) {
                    FotaResult.Success -> stateViewModel.refresh(true)
                    is FotaResult.Redirect -> panelViewModel.onAction(PanelControlAction(result.redirectResult), parentFragmentManager)
                    FotaResult.Cancelled -> Unit
                }
            }

        // Same one-shot pattern: a pending action runs once, and the field is cleared so the next
        // resume does not run it again.
        experienceNavigationStore
            .BinderPool
            ?.let { action ->
                panelViewModel.onAction(action, parentFragmentManager)
                experienceNavigationStore.BinderPool = null
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so home state stops reaching the panel view model once the
        // view is destroyed.
        stateViewModel.homeState.observeValue(viewLifecycleOwner) { state ->
            panelViewModel.onHomeState(state)
        }

        launch { panelViewModel.load(PanelControlObserver(this@PanelControlFragment, 0)) }
        // A home_feature redirect's target (NavigationRedirectJob) opens that feature's sheet, then the target is reset.
        launch { stateHolder.stateFlow.collect { target -> if (target is Experience) { panelViewModel.onAction(PanelControlAction(target.id), parentFragmentManager); stateHolder.stateFlow.value = DefaultPanelProvider.INSTANCE } } }
        // The single-earbud warning that kind 0 posts shows as the default dialog (B10).
        stateViewModel.navigationEvents.observeValue(viewLifecycleOwner) { if (it is ShowSingleEarbudModeWarning) singleEarbudModeDialogJob() }

        // Navigation chosen by the panel view model is carried out here, with this fragment's
        // NavController.
        panelViewModel.events.observeValue(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        // Registered against viewLifecycleOwner, so the callback is removed with the view; while
        // it is active it replaces the default back behaviour, and the view model decides what
        // back does, using parentFragmentManager.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                panelViewModel.onBackPressed(parentFragmentManager)
            }
    }

    @Composable
    fun ComposeView.drawBackground() {
        // Builds a rectangle with a diagonal gradient from gradientStart at top-left to
        // gradientEnd at bottom-right, and reassigns it whenever this runs in composition.
        background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(AppTheme.colors.background.gradientStart.toArgb(), AppTheme.colors.background.gradientEnd.toArgb())
        ).apply { shape = GradientDrawable.RECTANGLE }
    }
}
