/*
 * Maps store UI events to screen-tracking events and sends them to the app-wide tracker. Each
 * handled event becomes a TrackedEvent named "store_screen" whose parameters give the screen type,
 * the action and, for feature events, the experience id. A LoadingState first resets the tracker's
 * screen.
 */
package app.crosssell7

import app.appkit2.TrackedEvent
import app.di12.AppContainer
import app.logging.Logger2
import ui2.CloseFeature
import ui2.FeatureAdded
import ui2.LoadingState
import ui2.OpenFeature
import ui2.OpenFeatureRequest
import ui2.PaywallOpen
import ui2.StoreClose
import ui2.StoreEvent
import ui2.StorePlaceholder

/**
 * Action names repeat across screen types, so screen-type tells them apart. For example,
 * feature_open is store for OpenFeatureRequest and paywall for FeatureAdded, while close is
 * paywall for CloseFeature and store for StoreClose.
 */
private suspend fun screenEventCollector(event: StoreEvent) {
    Logger2.instance.debug("StoreEventsDispatcher | events $event.")
    // The reset comes before the loading TrackedEvent is built and sent, so that event is the
    // first one tracked after the reset.
    if (event is LoadingState) {
        AppContainer.tracker.resetScreen()
    }
    (
        when (event) {
            is OpenFeatureRequest -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "store",
                    "action" to "feature_open",
                    "experience_id" to event.featureId,
                ),
            )

            is LoadingState -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "store",
                    "action" to "loading",
                    "is_content_loaded" to event.isContentLoaded,
                ),
            )

            // StorePlaceholder and PaywallOpen are matched by equality, not by type, and send no
            // experience_id.
            StorePlaceholder -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "store",
                    "action" to "placeholder",
                ),
            )

            is CloseFeature -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "paywall",
                    "action" to "close",
                    "experience_id" to event.featureId,
                ),
            )

            // PaywallOpen and OpenFeature both send paywall/open, and only OpenFeature adds an id.
            // For example, featureId "a" gives screen-type paywall, action open, experience_id a.
            PaywallOpen -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "paywall",
                    "action" to "open",
                ),
            )

            is OpenFeature -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "paywall",
                    "action" to "open",
                    "experience_id" to event.featureId,
                ),
            )

            is FeatureAdded -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "paywall",
                    "action" to "feature_open",
                    "experience_id" to event.featureId,
                ),
            )

            is StoreClose -> TrackedEvent(
                "store_screen",
                parameters = mapOf(
                    "screen-type" to "store",
                    "action" to "close",
                ),
            )
            // StoreEvent is an open interface here (other events implement it too): those track nothing.
            else -> return
        }
        ).run {
        // Only the eight handled kinds reach this call.
        AppContainer.tracker.trackScreen(this)
    }
}

/** The store events dispatcher's (app.store.StoreHolder) entry to this file's collector. */
internal suspend fun dispatchStoreEvent(event: StoreEvent) = screenEventCollector(event)
