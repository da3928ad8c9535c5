/*
 * Exposes a capability-backed experience through the ExperienceProvider, ExperienceLifecycle and
 * ExperienceFeature contracts, keeping its state in the PurchaseStateHolder singleton and reaching
 * its objects through PurchaseStateHolder.registry. init fails without a PersonalSoundCapability
 * service; otherwise it fills the holder's capability, component and api and sets the initialized
 * and purchased flags. loadExperience keeps collecting profile updates in the component's scope,
 * and prepareExperience runs the prepare action on the background dispatcher once
 * PurchaseStateHolder.client is set. release clears the initialized flag, cancels that scope and
 * drops the holder instance, while close only posts a close request.
 */
package app.purchase3

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment as D_2
import capability.PersonalSoundCapability
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import app.di12.AppContainer
import bridanix.BridaNixContent
import app.mimi2.MimiController
import app.mimi2.PeldeVexRepository
import app.mimi3.MimiDependencies
import descriptor.PersonalSoundDescriptor
import app.transport.dispatch.PeldeVexComponent
import dispatchers.AppDispatchers
import experience.ExperienceFeature
import experience.ExperienceLifecycle
import experience.ExperienceProvider
import flows.TransformedFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import model.CloseRequested
import app.audio.flow.MappedFlow
import theme.PeldeVexTheme
import app.tormelor.BridaNixFragment2 as BridaNixFragment
import usecase.PrepareExperienceAction
import usecase.ProfileUpdateAction

class PeldeVexExperience : ExperienceProvider(), ExperienceLifecycle, ExperienceFeature {

    override val id: String get() {
        return PersonalSoundDescriptor.id
    }

    // String resource of the experience title.
    override val title: Int get() {
        return 2132017776
    }

    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? {
        return PurchaseStateHolder.registry.createUi()
    }

    override val image: Int get() {
        return PeldeVexTheme.images.icon
    }

    /**
     * Gradient start comes first, then end; Color.valueOf with a packed color int needs API 26 or
     * higher.
     */
    override val backgroundColor: List<Color> get() {
        val startColor = Color.valueOf(PeldeVexTheme.colors.gradientStart)
        val endColor = Color.valueOf(PeldeVexTheme.colors.gradientEnd)
        return listOf(startColor, endColor)
    }

    override val dependencies: List<String> get() {
        return emptyList()
    }

    override val subFeatures: List<String> get() {
        return emptyList()
    }

    /**
     * launchIn returns at once and the collector lives until the component scope is cancelled, so
     * calling this twice starts two collectors each running ProfileUpdateAction.
     */
    override suspend fun loadExperience() {
        val peldeVexLoader = PurchaseStateHolder.registry.component()

        val loadUseCase = peldeVexLoader.loadExperienceUseCase.value
        val profileFlow = TransformedFlow(loadUseCase.store.profile, 3)
        val updates = profileFlow.onEach(ProfileUpdateAction(loadUseCase, null))
        MappedFlow(updates, 3).launchIn(peldeVexLoader.scope.value)
    }

    override val isInitialized: Boolean get() {
        // The cast throws if the flag holds null or a non-Boolean; init sets it true and release
        // sets it false.
        return PurchaseStateHolder.initialized.value as Boolean
    }

    /**
     * True only when both the capability service and PurchaseStateHolder.client exist; unlike init
     * it changes no state.
     */
    override suspend fun isSupported(): Boolean {
        val client = AppContainer.instance.serviceRegistry().services[PersonalSoundCapability::class.java] as? PersonalSoundCapability
        return client != null && PurchaseStateHolder.client != null
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        val holder = PurchaseStateHolder.registry.holder()
        // A missing service, or one of another type, makes the as? cast yield null, which becomes
        // ExperienceNotHardwareSupportedException with the descriptor id.
        val client = AppContainer.instance.serviceRegistry().services[PersonalSoundCapability::class.java] as? PersonalSoundCapability
            ?: throw ExperienceNotHardwareSupportedException(
                "Personal Sound is not supported!",
                PersonalSoundDescriptor.id
            )

        holder.apply {
            // The capability is replaced on every call, while component and api are created only
            // when null and kept across calls.
            this.capability = client
            if (this.component == null) {
                this.component = PeldeVexComponent(context)
            }
            // The service container that PeldeVexActivity starts and stops the processing session through.
            if (this.api == null) {
                // A smart cast does not apply to this mutable property, so component is read with
                // !!; the block above has just set it if it was null.
                val component = this.component!!
                this.api = ServiceContainer().apply {
                    // The repository cast throws unless it is a PeldeVexRepository; MimiController
                    // and MimiDependencies both take component.scope.value.
                    mimiConfig.dependencies = MimiDependencies(component.repository.value as PeldeVexRepository, MimiController(component.scope.value), component.scope.value)
                }
            }
        }

        // Flags are set only after the holder is filled, so an exception above leaves them as they
        // were.
        PurchaseStateHolder.initialized.value = true
        PurchaseStateHolder.purchased.value = true
    }

    override suspend fun prepareExperience() {
        val peldeVexLoader = PurchaseStateHolder.registry.component()

        // Fails with IllegalStateException before any work when PurchaseStateHolder.client is
        // null.
        val properties = PurchaseStateHolder.client
            ?: throw IllegalStateException("Properties not set! Call setProperties() first")

        val model = peldeVexLoader.prepareExperienceUseCase.value
        // Suspends until PrepareExperienceAction finishes on the background dispatcher; the cast
        // throws if the dispatchers are not AppDispatchers.
        withContext((model.dispatchers as AppDispatchers).background, PrepareExperienceAction(model, properties, null))
    }

    override fun setBridaNix(fragment: D_2) {
        val peldeVexComponent = PurchaseStateHolder.registry.component()
        val model = peldeVexComponent.bridaNix.value
        val viewId = View.generateViewId()
        // Every call makes a new view id. The fragment must be a BridaNixFragment, or the cast
        // throws.
        model.content.value = BridaNixContent(fragment as BridaNixFragment, viewId)
    }

    override fun showBridaNix() {
        val peldeVexComponent = PurchaseStateHolder.registry.component()
        val model = peldeVexComponent.bridaNix.value
        // Show and hide only flip the visible flag; setBridaNix supplies the content.
        model.visible.value = true
    }

    override fun hideBridaNix() {
        val peldeVexComponent = PurchaseStateHolder.registry.component()
        val model = peldeVexComponent.bridaNix.value
        model.visible.value = false
    }

    override fun release() {
        val peldeVexRegistry = PurchaseStateHolder.registry
        // Cleared even when no holder instance exists, so isInitialized reads false after any
        // release.
        PurchaseStateHolder.initialized.value = false

        if (PurchaseStateHolder.instance != null) {
            (peldeVexRegistry.component().repository.value as PeldeVexRepository).listener = null
            peldeVexRegistry.component().scope.value.coroutineContext.cancel()
            // Forces creation of the lazily created tracker.
            peldeVexRegistry.component().eventTracker.value
            // Fields are cleared before the instance is dropped, so code still holding the old
            // holder sees null component and capability.
            PurchaseStateHolder.instance?.component = null
            PurchaseStateHolder.instance?.capability = null
            PurchaseStateHolder.instance = null
        }
    }

    override fun close() {
        val peldeVexRegistry = PurchaseStateHolder.registry
        // Only posts CloseRequested on the close use case's event bus; it releases nothing, so
        // release remains a separate call.
        peldeVexRegistry.component().closeUseCase.value.eventBus.sink.post(CloseRequested)
    }
}
