/*
 * Moves the dashboard to the tab that matches a redirect target. Dashboard events switch to the
 * settings tab, first queuing a panel-control redirect for feature keys. Navigation events hand an
 * experience or campaign redirect to the bottom bar controller and switch to the experiences tab.
 * Each branch sets the status bar style before navigating.
 */
package app.dashboard

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.MainActivity
import app.store.Campaign as CampaignRedirect
import app.store.Experience as ExperienceRedirect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.panelcontrol.Experience as PanelControlRedirect

class NavigationRedirectJob(
    private val fragment: DashboardFragment,
    private val destination: RedirectTarget,
) {
    suspend operator fun invoke() {
        // The tab is read before any redirect is issued, so the comparisons below use the tab that
        // was showing when the job started.
        val currentTabId = fragment.binding.bottomNavigation.selectedItemId
        when (val destination = destination) {
            is DashboardEvent -> {
                (fragment.requireActivity() as MainActivity).setLightStatusBars(false)

                if (destination is FeatureKey) {
                    val dispatcher = fragment.appRepository
                    val redirect = PanelControlRedirect(destination.id)
                    // Emitting on the IO dispatcher suspends this job until the emit returns, so
                    // the redirect is queued before the tab switch below.
                    withContext(Dispatchers.IO) {
                        dispatcher.stateFlow.emit(redirect)
                    }
                }

                // selectTab is skipped when the tab is already shown. For example, a redirect that
                // arrives while settings is open only emits the redirect.
                if (currentTabId != R.id.menu_item_settings) {
                    fragment.selectTab(R.id.menu_item_settings)
                }
            }

            is NavigationEvent -> {
                (fragment.requireActivity() as MainActivity).setLightStatusBars(true)
                when (destination) {
                    is FeatureId ->
                        fragment.bottomBarController
                            .redirect(ExperienceRedirect(destination.id))
                    is CampaignId ->
                        fragment.bottomBarController
                            .redirect(CampaignRedirect(destination.id))
                }

                // Menu item id of the experiences tab
                if (currentTabId != 2131363354) {
                    fragment.selectTab(2131363354)
                }
            }
        }
    }
}
