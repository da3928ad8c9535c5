/*
 * Opens user feedback for an OpenUserFeedback action. It clears shouldShowFeedback and marks the
 * action's scenario as confirmed in the feedback preferences. It then pops the back stack to a
 * destination and passes a UserFeedbackRequest through the nav controller.
 */
package app.dashboard

import app.experience.storage.FeedbackPreferences
import app.extensions.DashboardFragmentArgsKt
import app.feedback.UserFeedbackRequest
import app.logging.Logger2
import com.rentenia.earbuds.R
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment

internal suspend fun DashboardFragment.userFeedbackJob(action: OpenUserFeedback) {
    // A true result is logged as an error, and nothing is changed.
    if (awaitDashboardState()) {
        Logger2.instance.error("Trying to open user feedback dialog while trying to connect.")
        return
    }
    val scenario = action.scenario
    val navController = getNavController()
    val viewModel = getDashboardViewModel()
    with(viewModel.stateSource.preferences as FeedbackPreferences) {
        shouldShowFeedback = false
        // SETTINGS sets no confirmed flag, so for it only shouldShowFeedback is cleared.
        when (scenario) {
            UserFeedbackScenario.FEATURE_PURCHASE -> firstPurchaseMadeConfirmed = true
            UserFeedbackScenario.FEATURE_DOWNLOAD -> freeUpgradeConfirmed = true
            UserFeedbackScenario.BUTTON_ASSIGNMENT -> actionButtonConfiguredConfirmed = true
            UserFeedbackScenario.CUSTOM_EQ_CONFIGURATION -> eqPresetConfiguredConfirmed = true
            UserFeedbackScenario.APP_SESSION -> appSessionConfirmed = true
            UserFeedbackScenario.SETTINGS -> {}
        }
    }
    // Passing false keeps the target destination itself on the stack.
    navController.popBackStack(R.id.image_view_icon_beta, false)
    DashboardFragmentArgsKt.setAll(navController, UserFeedbackRequest(scenario))
}
