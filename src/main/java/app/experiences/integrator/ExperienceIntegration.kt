package app.experiences.integrator

import android.content.Context
import app.appkit2.Environment2
import app.appkit2.FreeProductState
import app.appkit2.PayableProductState
import app.di12.AppContainer
import app.di12.AudioModel
import app.di12.ExperienceKit
import app.di12.KitFeature
import app.experience.ExperienceHolder
import app.experiences.model.ExperienceEntry
import app.experiences.model.ExperienceManifest
import app.experiences.model.ExperienceManifestState
import app.experiences.model.IntegratorState
import app.experiences3.ExperienceItem
import app.plugins.BaseFeature
import app.plugins.FlowBacked
import com.rentenia.sdk.appkit.RenteniaService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A plug-in's loading steps, called by [ExperiencesIntegrator] for a purchased and set-up plug-in:
 * prepare, load, and the app service's start and stop.
 */
interface ExperienceLoader {
    suspend fun prepareExperience()

    suspend fun loadExperience()

    fun notifyServiceStarted(context: RenteniaService)

    fun notifyServiceStopped()
}

/** The experience's id: the app-kit feature's or built-in experience's id. */
fun ExperienceItem.getId(): String = featureId()

/**
 * The object registered at run time under this experience's id (ExperienceHolder.registry: an audio
 * app, a play feature or a built-in experience), else the item's own source.
 */
internal fun ExperienceItem.registered(): Any {
    val id = getId()
    return ExperienceHolder.registry.features.toList().firstOrNull {
        when (it) {
            is app.feature.BaseFeature -> it.featureId == id
            is features.Feature -> it.getFeatureId() == id
            is app.experience.ExperienceProvider -> it.id == id
            else -> false
        }
    } ?: source
}

/**
 * What the integrator sets up for this experience: for kind 0 a [BaseFeature] over the registered
 * feature, for the other kinds the registered object itself (a built-in experience provider).
 */
val ExperienceItem.provider: Any
    get() = if (kind == 0) RegisteredFeature(registered()) else registered()

/** The registered object's loading steps, when it has any. */
val ExperienceItem.loader: ExperienceLoader?
    get() = registered() as? ExperienceLoader

/** The set-up order: kind first (available before enabled), then [category] and [name]. */
val ExperienceItem.priority: Int
    get() = kind

/** "feature" for an app-kit feature, "experience" for a built-in experience. */
val ExperienceItem.category: String
    get() = if (source is KitFeature) "feature" else "experience"

/** The experience's name: its id. */
val ExperienceItem.name: String
    get() = getId()

/**
 * A registered feature set up through its own initialize (play features, audio apps) or init
 * (built-in experiences). Anything else has nothing to set up: an IllegalStateException, which
 * the integrator logs, leaving the id to a later try.
 */
private class RegisteredFeature(private val feature: Any) : BaseFeature, FlowBacked {
    /** The registered feature's events, when it reports any (the integrator's serviceRequired). */
    override fun events(): Flow<*> = (feature as? FlowBacked)?.events() ?: emptyFlow<Any>()

    override suspend fun initialize(context: Context) {
        when (feature) {
            is app.feature.BaseFeature -> feature.initialize(context)
            is features.Feature -> feature.initialize(context)
            // A built-in experience the app's start has already set up is left as it is.
            is app.experience.ExperienceProvider -> if (!feature.isInitialized) feature.init(context)
            else -> throw IllegalStateException("No feature registered for $feature")
        }
    }
}

/**
 * The experiences the app kit lists, read locally (no network). The audio apps and play features
 * registered at run time (ExperienceHolder.registry, by ExperiencesRepository.installExperience)
 * are first added to the kit's list when it lacks them, so that installed experiences appear in the
 * list read next. Each feature comes with the state of its manifest: Completed once its experience
 * model is loaded and owned (free, or bought), else Pending.
 */
fun AudioModel.fetchExperiences(): List<ExperienceEntry> {
    ExperienceHolder.registry.features.toList().forEach { registered ->
        val id = when (registered) {
            is app.feature.BaseFeature -> registered.featureId
            is features.Feature -> registered.getFeatureId()
            else -> null
        }
        if (id != null && getFeatures().none { it.id == id }) {
            registerFeature(KitFeature(id, enabled = false))
        }
    }
    return getFeatures().map {
        val state = if (isPurchased(it.experience)) {
            ExperienceManifestState.Completed(it.enabled)
        } else {
            ExperienceManifestState.Pending(it.enabled)
        }
        ExperienceEntry(it.id, ExperienceManifest(state))
    }
}

/** Publishes the integrator's step to [IntegratorStates.state]. */
fun AudioModel.updateIntegratorState(state: IntegratorState) {
    IntegratorStates.update(state)
}

/** The integrator's configuration: the purchase store. */
fun AudioModel.config(): IntegratorConfig = IntegratorConfig

/** The integrator's settings: debug mode. */
fun AudioModel.settings(): IntegratorSettings = IntegratorSettings

/** The last step the experiences integrator reached (null before its first). */
object IntegratorStates {
    private val current = MutableStateFlow<IntegratorState?>(null)

    val state: StateFlow<IntegratorState?> = current.asStateFlow()

    fun update(state: IntegratorState) {
        current.value = state
    }
}

object IntegratorConfig {
    val purchaseStore: PurchasedExperiencesStore = PurchasedExperiencesStore
}

object IntegratorSettings {
    /** True on a development build of the app kit (environment DEV): every experience is kept. */
    val debugMode: Boolean
        get() = ExperienceKit.controller.getConfigSettings().configHolder.config?.environment == Environment2.DEV
}

/**
 * The purchased experiences: the audio apps and play features that the experience config held for
 * the bound headset lists as owned (an isAudioApp upgrade whose bundle the signed-in user bought,
 * that is the store back end licensed it; the app kit does not list them until they are
 * registered) and the ids of the app kit's features that hold a purchase (KitFeature.purchase).
 * Read on [dispatcher]; [context] is set when the integrator starts.
 */
object PurchasedExperiencesStore {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @Volatile
    var context: Context? = null

    /** [includeGranted]: also the features granted free (a purchase under store.FreeOffer). */
    fun readPurchasedIds(includeGranted: Boolean): Set<String> {
        val stored = AppContainer.appKit.experienceComponent.experiencesState.store.cachedState?.bundles.orEmpty().filter {
            val status = it.status
            it.upgrade.isAudioApp && ((status is PayableProductState && status.isBought) || (includeGranted && status is FreeProductState))
        }.map { it.upgrade.id }
        val kit = AppContainer.appKit.getFeatures().filter {
            val purchase = it.purchase
            purchase != null && (includeGranted || purchase.offer !is store.FreeOffer)
        }.map { it.id }
        return stored.toSet() + kit
    }
}

/** The manifest check of [ExperiencesIntegrator.filterAccessible]. */
object ExperienceStates {
    /** Any Completed state counts regardless of enabled, a Pending one only when enabled. */
    @JvmStatic
    fun isFailedState(state: ExperienceManifestState): Boolean =
        (state is ExperienceManifestState.Pending && state.enabled) || state is ExperienceManifestState.Completed
}
