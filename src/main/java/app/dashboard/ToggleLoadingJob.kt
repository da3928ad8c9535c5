/*
 * Refreshes sync state, then posts a LoadingToggled event carrying the requested flag.
 */
package app.dashboard

class ToggleLoadingJob(
    private val viewModel: DashboardViewModel,
    private val loading: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.syncManager.refresh(true)
        viewModel.navigationEvents.post(LoadingToggled(loading))
    }
}
