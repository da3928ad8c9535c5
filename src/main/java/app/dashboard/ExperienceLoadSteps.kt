package app.dashboard

import analytics.AnalyticsController
import app.appkit2.Experience
import app.di12.AudioModel
import app.experience2.ExperienceUiRepository
import app.media.AudioStateHolder

/*
 * What the home screen's experience load ([loadExperiences], ExperienceLoadContinuation.kt) works
 * with, built on what the view model already holds.
 */

/**
 * The headset-open tracking flags of the analytics session (the reporter's session flags, which the
 * connection step sets: runConnectionState marks the session started, and not paused on a first
 * open): [shouldTrackOpen] while the open event is still to be sent, [isFirstOpen] for the first
 * open of the headset.
 */
class OpenTrackingState(private val controller: AnalyticsController) {
    var shouldTrackOpen: Boolean
        get() = controller.reporter.started
        set(value) {
            controller.reporter.started = value
        }

    var isFirstOpen: Boolean
        get() = !controller.reporter.paused
        set(value) {
            controller.reporter.paused = !value
        }
}

/** The open tracking flags of this analytics controller's session. */
val AnalyticsController.state: OpenTrackingState
    get() = OpenTrackingState(this)

/** The dashboard's analytics events (the view model's analytics reporter). */
val DashboardViewModel.analytics: DashboardAnalytics
    get() = analyticsService

/** The per-device order and removed state of the home screen's experiences. */
val DashboardViewModel.experienceUiRepository: ExperienceUiRepository
    get() = experienceUiRepository2

/**
 * Every experience the app kit knows for the connected headset, added or not (the kit's registered
 * features as their experience models).
 */
@Suppress("UnusedReceiverParameter")
fun AudioStateHolder.getExperiences(): List<Experience> =
    AudioModel.instance.getExperiences().mapNotNull { it.toModel() }
