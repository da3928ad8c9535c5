package app.rentenia.mi

import android.content.Context
import app.SwitchableModuleAccess
import app.appkit2.AppKitCoreConfig
import app.di12.AppContainer
import app.di12.AudioModel
import app.di12.ExperienceKit
import app.experiences.integrator.ExperiencesIntegrator
import app.experiences.integrator.ExperiencesIntegratorStarter
import app.fota2.FotaUpdateChecker
import app.logging.Logger2
import ble.DeviceBleManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The kit's controller as the device bind ([deviceBinder]) reaches it (GainCoroutine.controller,
 * the bind kind of the left-out ExperienceController grab-bag): the kit's parts the bind reads
 * ([module]), the bind's session state ([state]) and the [shutdown] that a failed bind runs.
 */
internal object KitBindController {

    /** The bind's session: the app session job ([initAppSession]) and the context it runs in. */
    class State {
        /** Errors of the session's coroutines are logged, as the kit's error handler does. */
        val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, e ->
            Logger2.error("RenteniaAppKit | session error", e)
        }

        /** The app session started by the last bind; null before a bind and after [shutdown]. */
        @Volatile
        var job: Job? = null
    }

    /** The kit's config as the bind checks it: [appConfig] is the core config the kit's start stored. */
    class Config(val appConfig: AppKitCoreConfig?)

    /** The kit's config state; its value is read anew on each call. */
    class ConfigState {
        val value: Config
            get() = Config(ExperienceKit.controller.getConfigSettings().configHolder.config)
    }

    /** The application context the kit was started with (the kit's start keeps it). */
    class ContextHolder {
        fun applicationContext(): Context =
            checkNotNull(ExperienceKit.controller.getConfigSettings().contextRef?.get()) {
                "Not initialized! Call initialize(context) first"
            }.applicationContext
    }

    /** The kit's parts the bind uses. */
    object Module {
        val config = ConfigState()

        val contextHolder: Lazy<ContextHolder> = lazyOf(ContextHolder())

        /** The kit's own scope (AudioModel.scope). */
        fun scope(): CoroutineScope = AppContainer.rentaNex.scope

        /** The app's experiences integrator (app.experiences.integrator.ExperiencesIntegratorStarter). */
        fun repository(): ExperiencesIntegrator =
            checkNotNull(ExperiencesIntegratorStarter.integrator) { "Not initialized! Call initialize(context) first" }
    }

    private val state = State()

    fun module(): Module = Module

    fun state(): State = state

    /** Ends the bind's session: its app session job is cancelled and the bound device dropped. */
    fun shutdown() {
        endSession()
        DeviceBleManager.unbind()
    }

    /** Cancels the app session the last bind started (also when the headset is unbound: AppDependencies.shutdown). */
    fun endSession() {
        state.job?.cancel()
        state.job = null
    }
}

/** The bind's controller, one per process, as the bind reads it (`GainCoroutine.controller`). */
internal object KitBind {
    val controller: KitBindController = KitBindController
}

/** The kit's parts that the bind's firmware step reads (the firmware update check). */
internal class KitBindComponents(private val kit: AudioModel) {
    val updateChecker: Lazy<FotaUpdateChecker> = lazy { kit.component.requireUpdateChecker() }
}

/** The kit's parts as the bind reads them ([deviceBinder]: `componentHolder.updateChecker`). */
internal val AudioModel.componentHolder: KitBindComponents
    get() = KitBindComponents(this)

/**
 * Whether the kit runs expanded, which skips the bind's firmware check. Nothing in this build sets
 * or shows such a mode, so it is off and the check runs on every bind.
 */
internal val AudioModel.expanded: Boolean
    get() = false

/** The bind's switchable-module step ([deviceBinder]: `ThemeInitializer.initialize3(context)`). */
internal fun SwitchableModuleAccess.initialize3(context: Context) = initialize(context)
