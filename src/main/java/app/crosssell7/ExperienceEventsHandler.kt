/*
 * Reacts to an experience screen's lifecycle. On start it reports guest mode openings, collects
 * the app kit event flow and, when the experience lists cross selling ids, builds a cross selling
 * fragment that a new BridaNixHandler observes. ExperienceEventsCollector handles each flow event
 * and ExperienceEventsReleaser runs on destroy; both receive this handler, so its job, plugin and
 * experienceFragment are state shared with them. ON_STOP cancels the collector and dispatches
 * ExperienceStopped, and the cross selling setup runs on the main dispatcher after onStateChanged
 * returns.
 */
package app.crosssell7

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.appkit2.ExperienceStopped
import app.appkit2.Identifier
import app.appkit2.ResourceIdentifier
import app.appkit2.UnsupportedExperienceOpened
import app.coroutines.CoroutineDispatchers
import app.bridanix.config.BridaNixConfig
import app.bridanix.config.BridaNixItem
import app.bridanix.di.BridaNixComponent
import app.tormelor.BridaNixFragment2 as BridaNixFragment
import app.di12.AppContainer
import app.experiences.integrator.BridaNixProvider
import app.experiences.integrator.ExperienceSheetLauncher
import app.experiences3.ExperiencePlugin
import app.logging.Logger
import app.media4.CustomExperience
import app.media4.ExperienceProvider
import experience.Feature2 as Feature
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperiencesStateOutdatedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lifecycle observer of an experience screen that handles app kit events and sets up cross selling.
 * */
class ExperienceEventsHandler(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    val storeFragmentProvider: ExperienceSheetLauncher,
    val bridaNixProvider: BridaNixProvider,
    val bridaNixHandlerProvider: BridaNixHandlerProvider,
    var experience: ExperiencePlugin?,
    var experienceFragment: Fragment?,
    val guestMode: Boolean,
) : LifecycleEventObserver {

    /**
     * Collector of rentaNex.eventFlow, cancelled on each restart and on stop.
     */
    var job: Job? = null
    /**
     * Starts as the constructor experience; onStateChanged reads this property rather than
     * experience.
     */
    var plugin: ExperiencePlugin? = experience

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger.debug("ExperienceEventsHandler | ${plugin?.id()} | observe.")

                AppContainer.rentaNex.also {
                    val context = it.singleton

                    // Guest mode here comes from the rentaNex singleton context. The guestMode
                    // constructor value is only handed on to BridaNixHandler.
                    if (context.guestMode) {
                        Logger.debug("ExperienceEventsHandler | guest mode.")

                        val id = plugin?.id()
                        val current = plugin
                        val name = if (current != null) {
                            // Kind 0 wraps a custom experience, any other kind an experience provider.
                            when (current.kind) {
                                0 -> {
                                    // For kind 0 the name is the feature's name as an Identifier;
                                    // for any other kind it is the provider's title as a
                                    // ResourceIdentifier.
                                    val fragment = current.fragment as CustomExperience

                                    Identifier(fragment.featureName())
                                }

                                else -> {
                                    val fragment = current.fragment as ExperienceProvider

                                    ResourceIdentifier(fragment.title)
                                }
                            }
                        } else {
                            // With no plugin the event carries a null id and the name unknown.
                            Identifier("unknown")
                        }

                        // This event is dispatched on every guest mode start, before the flow
                        // collector starts.
                        UnsupportedExperienceOpened(id, name).also(it::dispatchEvent)
                    }
                }

                // Without a plugin no collector starts; the cross selling coroutine below is still
                // launched and returns at its first check.
                if (plugin != null) {
                    job?.cancel()

                    // The cancel above means each start keeps at most one collector on the event
                    // flow.
                    job = AppContainer.rentaNex.eventFlow
                        .onEach(ExperienceEventsCollector(this, null) as suspend (Any) -> Unit)
                        .launchIn(scope)
                }

                // The coroutine runs after onStateChanged returns, and every start that finds ids
                // builds a new fragment and handler. Plugin and fragment are read when it runs, so
                // a value cleared in between stops setup.
                scope.launch(Dispatchers.Main) {
                    Logger.debug("ExperienceEventsHandler | ${plugin?.id()}) | init cross selling.")

                    val safeExperience = plugin ?: return@launch
                    val safeExperienceFragment = experienceFragment ?: return@launch
                    val experienceId = safeExperience.id()

                    Logger.debug("BridaNixProvider | $experienceId.")
                    val state = AppContainer.rentaNex.experienceComponent.experiencesState
                    var bridaNixIds: List<String> = emptyList()
                    // ensureUpToDate may throw ExperiencesStateOutdatedException. Experiences then
                    // becomes null, the ids stay empty and no cross selling fragment is built.
                    val experiences = try {
                        val store = state.store
                        store.ensureUpToDate()
                        store.experiences
                    } catch (e: ExperiencesStateOutdatedException) {
                        null
                    }
                    if (experiences != null) {
                        // The first experience with a matching id is used; no match or null ids
                        // leaves the list empty.
                        experiences
                            .firstOrNull { it.experience().details.id == experienceId }
                            ?.experience()
                            ?.details
                            ?.bridaNixIds
                            ?.let { bridaNixIds = it }
                    }

                    // Example: ids [a, b] log both ids, reset the component's initialized flag and
                    // give a fragment whose arg_config holds a config of two BridaNixItem values.
                    val bridaNixFragment = if (bridaNixIds.isEmpty()) {
                        Logger.debug("BridaNixProvider | $experienceId | empty list returning null.")
                        null
                    } else {
                        bridaNixIds.forEach {
                            Logger.debug("BridaNixProvider | $experienceId | id: $it.")
                        }
                        val config = BridaNixConfig(bridaNixIds.map { BridaNixItem(it) })
                        BridaNixComponent.setInitialized(false)
                        BridaNixFragment().also {
                            it.arguments = Bundle().apply {
                                putParcelable("arg_config", config)
                            }
                        }
                    }

                    if (bridaNixFragment == null) {
                        return@launch
                    }

                    // The handler is registered on the new fragment's lifecycle before the
                    // fragment is handed to the feature, so it receives that fragment's start and
                    // stop events.
                    bridaNixFragment.lifecycle
                        .addObserver(
                            bridaNixHandlerProvider.run {
                                BridaNixHandler(
                                    dispatchers,
                                    scope,
                                    storeFragmentProvider,
                                    safeExperience,
                                    bridaNixFragment,
                                    safeExperienceFragment,
                                    guestMode,
                                )
                            }
                        )

                    // For plugins that are not Feature, the fragment is built and observed here
                    // but not passed on.
                    if (safeExperience is Feature) {
                        safeExperience.setBridaNix(bridaNixFragment)
                    }
                }
            }

            Lifecycle.Event.ON_STOP -> {
                Logger.debug("ExperienceEventsHandler | ${plugin?.id()} | stop.")
                Logger.debug("ExperienceEventsHandler | (${plugin?.id()}) | stop observers.")
                // Only this collector is cancelled; any cross selling fragment keeps its own
                // BridaNixHandler.
                job?.cancel()

                // ExperienceStopped is dispatched on every stop, whatever the guest mode.
                ExperienceStopped.also(AppContainer.rentaNex::dispatchEvent)
            }

            Lifecycle.Event.ON_DESTROY -> {
                Logger.debug("ExperienceEventsHandler | ${plugin?.id()} | release.")
                // Release runs on the scheduler dispatcher, as in BridaNixHandler.
                scope.launch(dispatchers.scheduler, block = ExperienceEventsReleaser(this, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {}
        }
    }
}
