package homestate

import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModel
import app.panelcontrol.ExperienceButtonViewState

/**
 * The dashboard's add/remove tap on a home button while editing (app.panelcontrol.PanelControlObserver,
 * its last kind, applies it to [viewModel]'s home state): the experience of [button]'s type turns
 * removed when it was shown and shown again when it was removed. The order is kept; the change is
 * saved with the order when editing ends (app.dashboard.PublishDeviceListJob).
 */
class HomeStateUpdate(
    val viewModel: DashboardViewModel,
    val button: ExperienceButtonViewState,
) : (DashboardUiState) -> DashboardUiState {

    override fun invoke(state: DashboardUiState): DashboardUiState =
        state.copy(
            experiences = state.experiences.map { experience ->
                val current = experience.experienceButton
                if (current.type == button.type) {
                    experience.copy(experienceButton = current.copy(isRemoved = !current.isRemoved))
                } else {
                    experience
                }
            },
        )
}
