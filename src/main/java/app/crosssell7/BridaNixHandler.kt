/*
 * Listens, while a cross selling fragment is started, to the cross selling event bus and turns
 * each event into UI actions and a tracking event. ExperienceEventsHandler builds it and registers
 * it on the fragment's lifecycle. ON_START starts one collector job on the shared scope, ON_STOP
 * cancels it and ON_DESTROY launches BridaNixReleaser on the scheduler dispatcher. The mutable
 * plugin and experienceFragment properties are read as each event is handled: a null fragment
 * makes the open and purchase branches do nothing, and a null plugin skips show and hide. Opening
 * features and purchase sheets happen only in guest mode, while show, hide and tracking happen in
 * any mode.
 */
package app.crosssell7

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.appkit2.ExperienceType
import app.appkit2.TrackedEvent
import app.coroutines.CoroutineDispatchers
import app.bridanix.di.BridaNixComponent
import app.tormelor.BridaNixEmpty
import app.tormelor.BridaNixFragment2 as BridaNixFragment
import app.tormelor.BridaNixLoaded
import app.tormelor.BridaNixLoading
import app.tormelor.OpenFeatureEvent
import app.tormelor.PurchaseClickEvent
import app.di12.AppContainer
import app.experiences.integrator.ExperienceSheetLauncher
import app.experiences3.ExperiencePlugin
import app.rentenia.mi.AppDependencies
import app.logging.Logger
import experience.Feature2 as Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lifecycle observer of a cross selling fragment that handles its events.
 * */
internal class BridaNixHandler(
    val dispatchers: CoroutineDispatchers,
    val scope: CoroutineScope,
    val storeFragmentProvider: ExperienceSheetLauncher,
    plugin: ExperiencePlugin,
    var bridaNixFragment: BridaNixFragment?,
    experienceFragment: Fragment,
    val guestMode: Boolean,
) : LifecycleEventObserver {

    /**
     * Collector of the event bus, kept so that a later ON_START or an ON_STOP can cancel it.
     */
    var job: Job? = null
    /**
     * Nullable copy of the constructor fragment, which the member code reads instead of the
     * parameter.
     */
    var experienceFragment: Fragment? = experienceFragment
    var plugin: ExperiencePlugin? = plugin

    /**
     * Only ON_START, ON_STOP and ON_DESTROY act; other lifecycle events fall to the empty else.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger.debug("BridaNixHandler | observe.")
                // Without a cross selling fragment nothing is observed, and any existing job is
                // left as it was.
                bridaNixFragment?.let {
                    // Cancels any earlier collector first, so repeated starts never leave two
                    // collectors handling the same events.
                    job?.cancel()

                    // The bus is taken from the BridaNixComponent singleton at start time, not
                    // passed in through the constructor.
                    val flow = BridaNixComponent.instance().dependencies().eventBus.events

                    // For each event the reaction below runs first, then the tracking event is
                    // built and dispatched, in that order.
                    job = flow
                        .onEach { event ->
                            Logger.debug("BridaNixHandler | ${plugin?.id()} | event $event.")
                            // Events this when does not list fall to the empty else and are only
                            // tracked.
                            when (event) {
                                is OpenFeatureEvent -> {
                                    if (guestMode) {
                                        val featureId = event.featureId
                                        // The local copy gives the coroutine a fixed non-null
                                        // fragment even if the property changes afterwards.
                                        val experienceFragment = experienceFragment
                                        if (experienceFragment != null) {
                                            // Opening runs on the scheduler dispatcher:
                                            // prepareOpen is called on the current plugin, then
                                            // the experience for featureId is added through the
                                            // experience fragment's parent manager.
                                            scope.launch(dispatchers.scheduler) {
                                                Logger.debug("BridaNixHandler | open experience: $featureId.")
                                                plugin?.prepareOpen()
                                                AppDependencies.sharedScope.addExperienceFragment(
                                                    ExperienceType(featureId),
                                                    experienceFragment.parentFragmentManager,
                                                    true,
                                                )
                                            }
                                        }
                                    }
                                }
                                is BridaNixEmpty -> {
                                    val current = plugin
                                    // Only plugins that are Feature can hide or show the cross
                                    // selling view; other plugins ignore empty and loaded events.
                                    if (current is Feature) {
                                        current.hideBridaNix()
                                    }
                                }
                                is BridaNixLoaded -> {
                                    val current = plugin
                                    if (current is Feature) {
                                        current.showBridaNix()
                                    }
                                }
                                is PurchaseClickEvent -> {
                                    if (guestMode) {
                                        val featureId = event.featureId
                                        // Runs on the main dispatcher and reads the fragment
                                        // inside the coroutine, so a fragment cleared before it
                                        // runs ends it without a sheet.
                                        scope.launch(Dispatchers.Main) {
                                            val fragmentManager = experienceFragment?.parentFragmentManager ?: return@launch
                                            // The sheet built for featureId is shown in the same
                                            // parent manager under the tag rentenia_paywall.
                                            storeFragmentProvider.openExperienceSheet(featureId, false, fragmentManager, null)
                                                .show(fragmentManager, "rentenia_paywall")
                                        }
                                    }
                                }
                                else -> {}
                            }

                            // As an expression this when must cover every event type; each one
                            // becomes an "app_cross_selling" TrackedEvent dispatched to
                            // rentaNex, whatever the guest mode.
                            when (event) {
                                BridaNixLoading -> {
                                    val parameters = mapOf("param" to "loading")

                                    TrackedEvent("app_cross_selling", parameters = parameters)
                                }
                                BridaNixLoaded -> {
                                    val parameters = mapOf("param" to "loaded")

                                    TrackedEvent("app_cross_selling", parameters = parameters)
                                }
                                BridaNixEmpty -> {
                                    val parameters = mapOf("param" to "empty")

                                    TrackedEvent("app_cross_selling", parameters = parameters)
                                }
                                is OpenFeatureEvent -> {
                                    // Example: an OpenFeatureEvent with featureId f becomes
                                    // app_cross_selling with param open_feature and experience_id
                                    // f, while BridaNixLoading carries only param loading.
                                    val parameters = mapOf(
                                        "param" to "open_feature",
                                        "experience_id" to event.featureId,
                                    )

                                    TrackedEvent("app_cross_selling", parameters = parameters)
                                }
                                is PurchaseClickEvent -> {
                                    val parameters = mapOf(
                                        "param" to "purchase_click",
                                        "experience_id" to event.featureId,
                                    )

                                    TrackedEvent("app_cross_selling", parameters = parameters)
                                }
                            }.also(AppContainer.rentaNex::dispatchEvent)
                        }
                        .launchIn(scope)
                }
            }

            Lifecycle.Event.ON_STOP -> {
                Logger.debug("BridaNixHandler | stop.")
                Logger.debug("BridaNixHandler | stop observers.")
                // Only the collector stops; plugin, fragments and scope stay, so a later ON_START
                // can collect again.
                job?.cancel()
            }

            Lifecycle.Event.ON_DESTROY -> {
                Logger.debug("BridaNixHandler | release.")
                // Release is launched on the shared scope instead of run inline, so onStateChanged
                // returns before it completes.
                scope.launch(dispatchers.scheduler, block = BridaNixReleaser(this, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {}
        }
    }
}
