/*
 * Dispatches values observed by the panel screen to actions on PanelControlFragment. The kind,
 * fixed at construction, chooses the branch and the type each value is cast to. The branches turn
 * panel events into navigation, rebuild the home state's experiences from a reordered button list,
 * launch a tapped button's action, or open the required-update screen from a dashboard state.
 */
package app.panelcontrol

import app.dashboard.DashboardUiState
import app.dashboard.ExperienceViewState
import app.dashboard.ShowSingleEarbudModeWarning
import app.fota4.DelayedRestart
import app.fota4.ImmediateRestart
import app.levels.DefaultLevel
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaDetails
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import helpers.AppUtils
import helpers.NavigationHelper
import homestate.HomeStateUpdate
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import androidx.navigation.fragment.NavHostFragment

class PanelControlObserver(val fragment: PanelControlFragment, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * A value of the wrong type for the kind fails its cast with ClassCastException before any
     * action runs.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as HearingModesViewModel
                when (message) {
                    is SheetViewModel -> {
                        NavigationHelper.navigate(fragment, ActionDirections(2131363105))
                    }

                    is GoToFotaUpdate -> {
                        // A user-requested update uses ImmediateRestart, while the required update
                        // in kind 3 uses DelayedRestart.
                        val details = FotaDetails(
                            type = ImmediateRestart,
                            url = message.url,
                            version = message.version,
                            initiator = DefaultLevel
                        )
                        NavigationHelper.navigate(fragment, OpenFotaInfo(details))
                    }

                    is ShowSingleModeWarning -> {
                        // The warning is not navigated here; it is posted to the state view
                        // model's navigationEvents.
                        fragment.stateViewModel.navigationEvents.value = ShowSingleEarbudModeWarning()
                    }
                }
            }

            1 -> {
                val value = value as List<ExperienceButtonViewState>
                val currentState = fragment.stateViewModel.homeState.value
                // With no home state yet, the new order is dropped.
                currentState?.let { currentExperienceList ->
                    val experienceMap = currentExperienceList.experiences.associateBy(
                        { it.experienceButton.type },
                        { it.categoryInfo }
                    )
                    // Buttons whose type has no experience in the current state are left out, so
                    // the rebuilt list can be shorter than the input.
                    val newTypeToExperience = value.mapNotNull { state ->
                        val type = state.type
                        // localOrder is the button's index in the incoming list, so [A, B, C]
                        // gives 0, 1 and 2.
                        experienceMap[type]?.let { ExperienceViewState(
                            state.copy(localOrder = value.indexOf(state)), it) }
                    }
                    // The experiences list is replaced as a whole, so any experience missing from
                    // the incoming list leaves the home state.
                    fragment.stateViewModel.homeState.value = currentState.copy(experiences = newTypeToExperience)
                }
            }

            // Kinds 2 and 4 both launch the tapped button's type action on the parent fragment
            // manager.
            2 -> fragment.panelViewModel.launchTypeAction(
                (value as ExperienceButtonViewState).type,
                fragment.parentFragmentManager
            )

            3 -> {
                val uiState = value as DashboardUiState
                uiState.requiredFota?.let {
                    val navigationController = NavHostFragment.findNavController(fragment).currentDestination
                    // When the required-update sheet is already the current destination, repeated
                    // states do not open it again; a null destination counts as not being on it.
                    val isOnFotaRequiredFragment =
                        navigationController?.id == R.id.fotaRequiredBottomSheet
                    if (!isOnFotaRequiredFragment) {
                        val details = FotaDetails(
                            type = DelayedRestart,
                            url = it.url,
                            version = it.version.orEmpty(),
                            initiator = DefaultLevel
                        )
                        NavigationHelper.navigate(fragment, OpenFota(details))
                    }
                }
            }

            4 -> {
                val value = value as ExperienceButtonViewState
                fragment.panelViewModel.launchTypeAction(value.type, fragment.parentFragmentManager)
            }

            else -> {
                // Every other kind applies a HomeStateUpdate, built from the view model and the
                // button, to the home state through AppUtils.update.
                val button = value as ExperienceButtonViewState
                val viewModel = fragment.stateViewModel
                AppUtils.update(viewModel.homeState, HomeStateUpdate(viewModel, button))
            }
        }
    }
}
