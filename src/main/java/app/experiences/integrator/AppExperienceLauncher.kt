package app.experiences.integrator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.crosssell7.BridaNixHandlerProvider
import app.crosssell7.ExperienceEventsHandler
import app.crosssell7.StoreEventsDependencies
import app.crosssell7.StoreScopeDependencies
import app.di12.AppContainer
import app.events.EventManager
import app.experience.ExperienceHolder
import app.experience.ExperienceProvider
import app.experiences3.ExperiencePlugin
import app.feature.BaseFeature
import app.logging.Logger2
import app.packages.ExperienceFeatures
import app.paywall.PaywallState
import app.rentenia.mi.AppDependencies
import app.rentenia.mi.ExperienceLauncher
import app.store.events.DispatchInwardEventUseCase
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import dispatcherimpl.DefaultCoroutineDispatchers
import experience.Feature2
import features.Feature
import features.FeatureComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The app's experience scope ([AppDependencies.sharedScope]) over the experiences registered at
 * start (ExperiencesInitializer, RegisterExperiencesCoroutine; [ExperienceFeatures]): opening an
 * experience looks it up by id and adds the fragment its getUI returns; a locked experience
 * (ExperienceNotPurchasedException) opens its paywall sheet instead ([ExperienceSheetLauncher]).
 * The same fragment tag is never added twice. Written from the first commit's experience
 * controller (app/experience4/ExperienceController: findExperience, createExperienceFragment,
 * addExperienceFragment), without the app-kit core's plugin and entitlement look-ups, which this
 * build has nowhere.
 */
class AppExperienceLauncher(private val sheetLauncher: ExperienceSheetLauncher) : ExperienceLauncher {

    private val paywall = object : ExperienceLauncher.PaywallStateSource {
        override val state: StateFlow<Any?> = MutableStateFlow<Any?>(PaywallState(EventManager()))
    }

    /** The panel's open: the same as [addExperienceFragment], with plugins as [launchForSharedScope] asks. */
    override suspend fun launchExperience(type: ExperienceType, parentFragmentManager: FragmentManager, launchForSharedScope: Boolean) {
        addExperienceFragment(type, parentFragmentManager, launchForSharedScope)
    }

    override suspend fun addExperienceFragment(type: ExperienceType, fragmentManager: FragmentManager, showPlugins: Boolean) {
        // The store is served before any feature look-up: its experience (app.rentenia.mi.StoreFeature)
        // has no UI of its own.
        val fragment: Fragment = if (type.id == FeatureId.STORE.id) {
            openStoreFront(showPlugins, fragmentManager)
        } else {
            experienceFragment(type, fragmentManager, showPlugins)
        }
        withContext(Dispatchers.Main) {
            // Pending transactions run first so the tag check sees fragments still waiting to be
            // added.
            fragmentManager.executePendingTransactions()
            fragmentManager.commit {
                setReorderingAllowed(true)
                if (fragmentManager.fragments.any { type.id == it.tag }) {
                    Logger2.warn("Fragment already added: " + type.id)
                } else {
                    // No back stack entry: the panel hands its navigation host's manager, whose
                    // back stack belongs to the navigator; the sheet dismisses itself.
                    add(fragment, type.id)
                }
            }
        }
    }

    private suspend fun experienceFragment(type: ExperienceType, fragmentManager: FragmentManager, showPlugins: Boolean): Fragment {
        // An installed audio app or play feature (ExperiencesRepository.registerAudioApp) opens through its own UI.
        ExperienceHolder.registry.features.toList().forEach {
            if (it is Feature && it is FeatureComponent && it.getFeatureId() == type.id) return it.createFragment()
            if (it is BaseFeature && it.featureId == type.id) it.getFeatureUi()?.let { ui -> return ui }
        }
        val experience = ExperienceFeatures.getFeatures().firstOrNull { it.id == type.id }
            ?: throw IllegalStateException("Experience is not available: " + type.id)
        return try {
            (experience.getUI() as Fragment).also {
                // The experience events and cross-selling handler, as the first commit's
                // createExperienceFragment attaches it to every experience but the shortcuts (the
                // store is served above). Its events are taken as they are sent (Main.immediate), so an
                // upgrade sent just before its screen dismisses itself still finds the screen.
                if (type.id != FeatureId.SHORTCUTS.id) it.lifecycle.addObserver(sheetLauncher.storeEventsDispatcherProvider.run {
                    ExperienceEventsHandler(scope + Dispatchers.Main.immediate, dispatchers, sheetLauncher, BridaNixProvider(), BridaNixHandlerProvider(dispatchers, scope, sheetLauncher), if (experience is Feature2) ProvidedFeature(experience) else ProvidedExperience(experience), it, showPlugins)
                })
            }
        } catch (e: ExperienceNotPurchasedException) {
            sheetLauncher.openExperienceSheet(type.id, showPlugins, fragmentManager, null)
        }
    }

    /**
     * The store front (the first commit's openStartingPoint): only while the kit lists the store
     * experience as owned (its isStorePurchased check), else the store is not available.
     */
    private fun openStoreFront(showPlugins: Boolean, fragmentManager: FragmentManager): Fragment {
        val store = AppContainer.appKit.loadFeature(FeatureId.STORE.id)
        if (store == null || !AppContainer.appKit.isPurchased(store.toModel())) {
            throw IllegalStateException("Experience is not available: " + FeatureId.STORE.id)
        }
        return sheetLauncher.openStoreSheet(showPlugins, fragmentManager)
    }

    /** An experience, as the handler reads it (the first commit's plug-in of kind 1). */
    private open class ProvidedExperience(val experience: ExperienceProvider) : ExperiencePlugin {
        override fun id() = experience.id
        override fun markShown() {}
        override fun prepareOpen() {}
        override val kind = 1
        override val fragment: Any get() = experience
    }

    /** An experience that hosts cross-selling (a [Feature2]). */
    private class ProvidedFeature(experience: ExperienceProvider) : ProvidedExperience(experience), Feature2 by experience as Feature2

    /** The paywall over the experiences: its event bus (PaywallState). */
    override fun paywallController(): ExperienceLauncher.PaywallStateSource = paywall

    companion object {
        /**
         * Registers the app's experience scope (called once the app kit is initialized, by
         * app.appstate.AppStartupCoroutine): the paywall sheets run in a scope of their own on the
         * main thread, with the app's dispatchers.
         */
        @JvmStatic
        fun register() {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            val dispatchers = DefaultCoroutineDispatchers()
            AppDependencies.sharedScope = AppExperienceLauncher(
                ExperienceSheetLauncher(
                    StoreEventsDependencies(scope, dispatchers, DispatchInwardEventUseCase(null)),
                    StoreScopeDependencies(scope, dispatchers),
                )
            )
        }
    }
}
