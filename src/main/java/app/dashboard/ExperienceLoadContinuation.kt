/*
 * Rebuilds the home screen's experience list and publishes it into homeState. loadExperiences
 * first sends the open analytics event at most once per set flag. It then turns the added
 * experiences into button view states, enriches them with UI properties, and fetches category
 * resources and device logo URLs. Finally it copies everything into the current home state in one
 * assignment. Each run goes through ExperienceLoadContinuation, which holds the file-level Mutex
 * so that overlapping loads never interleave their writes.
 */
package app.dashboard

import app.appkit2.ActivityMode
import app.appkit2.CategoryOrder
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PayableProductState
import app.appkit2.ProductState
import app.injection.Injector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.panelcontrol.ExperienceButtonViewState
import headphone.playback.AnalyticsEvent

internal suspend fun DashboardViewModel.loadExperiences() {
    val openState = actionSource.state
    // The first-open case takes priority: when both flags are set, only headphone_first_open is
    // sent.
    if (openState.shouldTrackOpen) {
        val openEvent = if (openState.isFirstOpen) {
            AnalyticsEvent("headphone_first_open", emptyMap())
        } else {
            AnalyticsEvent("headphone_open", emptyMap())
        }
        analytics.track(openEvent)
        // Both flags are cleared on actionSink.state once the event has been tracked.
        actionSink.state.shouldTrackOpen = false
        actionSink.state.isFirstOpen = false
    }
    val experiences = experienceRepository.getExperiences()
    // Only added or bought experiences become buttons. STORE, SHORTCUTS and BRAND_SPACE are never
    // editable. A lookup miss falls back to CategoryOrder(UNKNOWN, 0).
    val enabledExpos = experiences.filter { it.status.isAdded() }.map {
        ExperienceViewState(
            experienceButton = ExperienceButtonViewState(
                image = it.image,
                title = it.title,
                type = it.type,
                backgroundColor = it.backgroundColor,
                isEditable = listOf(
                    FeatureId.STORE.id,
                    FeatureId.SHORTCUTS.id,
                    FeatureId.BRAND_SPACE.id,
                ).contains(it.type.id).not(),
                false,
                null,
            ),
            categoryInfo = Injector.container.graph().experienceLookup.value.findExperienceByLanguage(
                language = it.type.id,
            ) ?: CategoryOrder(ActivityMode.UNKNOWN, 0),
        )
    }
    // For example, one added free product plus one unbought payable product gives one button and
    // showBottomNav true. If every experience is added, the bottom nav is hidden.
    val hasExpoToShow = experiences.any { !it.status.isAdded() }
    // A null home state counts as not a guest device, so no device image is shown.
    val showDeviceImage = homeState.value?.isGuestDevice == true
    val updatedExpos = experienceUiRepository.mapWithUiProperties(showDeviceImage, enabledExpos)

    val res = Injector.container.graph().experiencesSource.value.collectFeatureResources()
    val deviceLogoUrls = Injector.container.graph().experienceConfigUrlFetcher.value.loadExperienceUrl()

    // This ends the loading state. Categories are empty unless res is non-null and enabled.
    homeState.value = requireValue(homeState).copy(
        showLoading = false,
        showBottomNav = hasExpoToShow,
        experiences = updatedExpos,
        categories = res?.takeIf { it.isEnabled }?.items.orEmpty(),
        deviceLogoUrls = deviceLogoUrls,
    )
}

// Both product state variants carry their own "added" flag.
private fun ProductState.isAdded(): Boolean = when (this) {
    is FreeProductState -> isAdded
    is PayableProductState -> isBought
    else -> false
}

/** The loads run one after another, in the order they were launched, so the last one started publishes last. */
private val loads = Mutex()

/**
 * The block that (re)loads the home screen's experiences in the view model's scope: the dashboard's
 * experience-list observer (ListObserverCoroutine) and the store tab after a purchase launch it.
 */
class ExperienceLoadContinuation(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the lock across the whole load queues a second launch until the first has
        // published.
        loads.withLock { viewModel.loadExperiences() }
    }
}
