/*
 * Exposes statusState: the auth controller's user flow, turned into a StateFlow tied to
 * viewModelScope and wrapped in a UserStatusFlow, so it lives and stops with this view model.
 */
package profile.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scanning.UserStatusFlow as IndexedFlowCollector
import app.tracking.ProfileEventTracker
import core.AnalyticsProvider
import stateflows.toStateFlow

internal class StatusViewModel : ViewModel() {

    private val statusRepo = ProfileEventTracker(22)

    val statusState = IndexedFlowCollector(
        AnalyticsProvider.controllers.authController().userFlow.toStateFlow(viewModelScope),
        5
    )
}
