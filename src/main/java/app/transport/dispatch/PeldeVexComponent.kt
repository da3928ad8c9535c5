package app.transport.dispatch

import android.content.Context
import app.events.EventManager
import app.mimi2.PeldeVexRepository
import app.purchase3.PurchaseStateHolder
import bridanix.BridaNixContent
import core.HearingCore
import io.mimi.sdk.core.Environment
import dispatcherimpl.DefaultCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import peldevex.PeldeVexProperties

/**
 * The personal-sound (PeldeVex) experience's component, made by PeldeVexExperience.init and kept
 * in [PurchaseStateHolder.component] until release: its objects, each built on first read. The
 * [scope] runs the profile collection that loadExperience starts; release cancels it.
 */
class PeldeVexComponent(val context: Context) {
    @JvmField
    val dispatchers: Lazy<DefaultCoroutineDispatchers> = lazy { DefaultCoroutineDispatchers() }

    @JvmField
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + dispatchers.value.background) }

    @JvmField
    val loadExperienceUseCase: Lazy<PeldeVexLoadUseCase> = lazy { PeldeVexLoadUseCase(PeldeVexProfileStore()) }

    @JvmField
    val prepareExperienceUseCase: Lazy<PeldeVexPrepareUseCase> = lazy { PeldeVexPrepareUseCase(dispatchers.value, context) }

    @JvmField
    val bridaNix: Lazy<PeldeVexBridaNixModel> = lazy { PeldeVexBridaNixModel() }

    /** The headset's personal-sound repository, over the registered capability. */
    @JvmField
    val repository: Lazy<Any> = lazy {
        val capability = PurchaseStateHolder.registry.holder().capability
            ?: throw IllegalStateException("Personal Sound is not supported!")
        PeldeVexRepository(capability)
    }

    @JvmField
    val eventTracker: Lazy<PeldeVexEventTracker> = lazy { PeldeVexEventTracker() }

    @JvmField
    val closeUseCase: Lazy<PeldeVexCloseUseCase> = lazy { PeldeVexCloseUseCase(PeldeVexEventBus()) }
}

/** The personal-sound profile: null until one is published. */
class PeldeVexProfileStore {
    val profile: MutableStateFlow<Any?> = MutableStateFlow(null)
}

/** loadExperience's use case: keeps the latest profile that [store] emits. */
class PeldeVexLoadUseCase(val store: PeldeVexProfileStore) {
    @Volatile
    var currentProfile: Any? = null
        private set

    fun onProfile(profile: Any?) {
        currentProfile = profile
    }
}

/**
 * prepareExperience's use case: takes the properties that the app start set, on [dispatchers]'
 * background, and starts the hearing SDK with their client id and secret (core.HearingCore.start).
 */
class PeldeVexPrepareUseCase(val dispatchers: Any, private val context: Context) {
    @Volatile
    var properties: PeldeVexProperties? = null
        private set

    fun prepare(properties: PeldeVexProperties) {
        this.properties = properties
        HearingCore.start(context, SDK_ENVIRONMENT, properties.clientId, properties.clientSecret)
    }

    private companion object {
        /**
         * The hearing SDK's server environment. The tree holds no address of its API-resolution
         * service, so the default is a placeholder of the valid form on a reserved name that never
         * resolves (every request then ends in the SDK's own network error); the setting
         * `earbuds.server.hearing` points it at the hearing cloud's stand-in.
         */
        val SDK_ENVIRONMENT = Environment(System.getProperty("earbuds.server.hearing", "https://api-resolution.invalid/"))
    }
}

/** The cross-sell content that setBridaNix hands over and whether it is shown. */
class PeldeVexBridaNixModel {
    val content: MutableStateFlow<BridaNixContent?> = MutableStateFlow(null)
    val visible: MutableStateFlow<Boolean> = MutableStateFlow(false)
}

/** The personal-sound analytics tracker; release only makes sure it exists. */
class PeldeVexEventTracker

/** The bus that the personal-sound screen listens on; close posts model.CloseRequested to [sink]. */
class PeldeVexEventBus(val manager: EventManager = EventManager()) {
    val sink: EventManager.Events
        get() = manager.events
}

/** close's use case: its [eventBus]. */
class PeldeVexCloseUseCase(val eventBus: PeldeVexEventBus)
