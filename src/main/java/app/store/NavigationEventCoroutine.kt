/*
 * Handles each pair of pending redirection and navigation event for the store screen. It hides the
 * loader view, may update the view model's loading flag, and then consumes, keeps or leaves the
 * redirection depending on the event. Consuming means re-dispatching the no-op redirection through
 * the experiences dispatcher, which resets its state flow. It then sets the layer visibility and
 * navigates to a feature where the event asks for one. Last, it applies the window-inset style and
 * the spatial flag that fit the event.
 */
package app.store

import android.view.View
import app.dashboard.ExperienceLoadContinuation
import app.store.DeviceUpdateState as UnitConverter
import build.BuildTypes
import app.logging.Logger2
import app.marketplace.StoreDetailState
import app.livedata.requireValue
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario
import com.rentenia.earbuds.presentation.store.StoreFragment
import com.rentenia.sdk.store.ui.store.StoreEvents
import kotlinx.coroutines.launch
import ui2.EditingStarted
import ui2.EntityKind
import ui2.FeatureAdded
import ui2.NavEvent
import ui2.NavIdle
import ui2.OpenDashboard
import ui2.OpenFeature
import ui2.OpenFeatureRequest
import ui2.ShowLoading

class NavigationEventCoroutine(
    private val fragment: StoreFragment
) : suspend (Pair<Redirection, NavEvent>) -> Unit {
    override suspend fun invoke(input: Pair<Redirection, NavEvent>) {
        val redirection = input.first
        val navEvent = input.second
        val noRedirection = NoOpCallback.INSTANCE
        fragment.binding.loaderLayout.flLoader.visibility = View.GONE
        val currentValue = fragment.storeViewModel.homeState.value
        // The loader flag is only updated while it has not been set yet
        if (currentValue?.showLoading != true) {
            // ShowLoading, visible or not, and NavIdle count as loading. For example, NavIdle
            // writes showLoading true when isModernOs is false; on a modern OS the flag is always
            // written false.
            val isLoading = navEvent is ShowLoading || navEvent == NavIdle
            val storeViewModel = fragment.storeViewModel
            val homeState = storeViewModel.homeState
            homeState.value = homeState.requireValue().copy(
                showLoading = !storeViewModel.isModernOs() && isLoading
            )
        }
        // Only a visible ShowLoading consumes a pending Campaign or Experience. An Experience also
        // emits a store detail event for its id first, and tryEmit drops that event if the flow
        // can't take it without suspending.
        if (navEvent is ShowLoading && navEvent.visible) {
            when (redirection) {
                is Campaign -> fragment.experiencesRedirectionDispatcher.redirect(noRedirection)
                is Experience -> {
                    val kind = EntityKind.EXPERIENCE
                    val id = redirection.id
                    StoreEvents.events.tryEmit(StoreDetailState(kind, id))
                    fragment.experiencesRedirectionDispatcher.redirect(noRedirection)
                }
                // Nothing is pending, so nothing is re-dispatched.
                NoOpCallback.INSTANCE -> Unit
            }
        } else if (navEvent is OpenDashboard) {
            // OpenDashboard leaves the pending redirection in place.
            fragment.dashboardNavigator.sendNext()
        } else if (navEvent !is ShowLoading) {
            // Every other event clears the pending redirection, while a hidden ShowLoading keeps
            // it for a later visible one.
            fragment.experiencesRedirectionDispatcher.redirect(noRedirection)
        }
        // NavIdle always shows the layer. Other events show it only when the build is not a
        // brand's build type (as the store tab starts).
        val status = if (navEvent != NavIdle) {
            if (!BuildTypes.isBrand(fragment.appConfig.brandBuildType)) View.VISIBLE else View.GONE
        } else View.VISIBLE
        fragment.binding.layer.visibility = status
        // OpenFeature and OpenFeatureRequest navigate the same way, and FeatureAdded navigates
        // after its extra steps.
        if (navEvent is OpenFeature) {
            StoreFragment.navigateToExperience(fragment, navEvent.featureId)
        } else if (navEvent is OpenFeatureRequest) {
            StoreFragment.navigateToExperience(fragment, navEvent.featureId)
        } else if (navEvent is FeatureAdded) {
            val storeViewModel = fragment.storeViewModel
            val deviceProvider = storeViewModel.deviceProvider
            // The loading flag is forced on and the experience load is launched on the view model
            // only when isUpdated and isFotaIdle both hold.
            if (UnitConverter.isUpdated(deviceProvider.repositorySource, false)) {
                val isFotaIdle = UnitConverter.isFotaIdle(deviceProvider.repositorySource)
                Logger2.debug("Init | after experience purchased (isUpdated=true, isFotaIdle=$isFotaIdle)")
                if (isFotaIdle) {
                    val homeState = storeViewModel.homeState
                    homeState.value = homeState.requireValue().copy(showLoading = true)
                    storeViewModel.launch(block = ExperienceLoadContinuation(storeViewModel))
                }
            }
            // The feedback scenario is set for every FeatureAdded, whether or not the load was
            // started.
            fragment.setFeedbackScenarioUseCase.setFeedbackScenario(UserFeedbackScenario.FEATURE_DOWNLOAD)
            StoreFragment.navigateToExperience(fragment, navEvent.featureId)
        }
        // EditingStarted and FeatureAdded apply the inset style with true, and all other events
        // apply false. Only EditingStarted sets isSpatialEnabled; FeatureAdded leaves it as it
        // was, and the rest clear it. With no view, styling is skipped but the flag still changes.
        if (navEvent is EditingStarted) {
            val view = fragment.view
            if (view != null) {
                StoreFragment.applyWindowInsetsStyle(fragment, view, true)
            }
            fragment.storeViewModel.isSpatialEnabled = true
        } else if (navEvent is FeatureAdded) {
            val view2 = fragment.view
            if (view2 != null) {
                StoreFragment.applyWindowInsetsStyle(fragment, view2, true)
            }
        } else {
            val view3 = fragment.view
            if (view3 != null) {
                StoreFragment.applyWindowInsetsStyle(fragment, view3, false)
            }
            fragment.storeViewModel.isSpatialEnabled = false
        }
        Logger2.debug("Store | Redirection: $redirection, navEvent: $navEvent")
    }
}
