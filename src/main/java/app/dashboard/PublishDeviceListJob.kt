/*
 * Saves the experience buttons of the current home state, along with its guest flag, through
 * logSource; it does nothing when no home state is set.
 */
package app.dashboard

class PublishDeviceListJob(
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke() {
        viewModel.homeState.value?.let { homeState ->
            viewModel.logSource.saveExperienceStates(
                ArrayList(homeState.experiences.map { it.experienceButton }),
                homeState.isGuestDevice
            )
        }
    }
}
