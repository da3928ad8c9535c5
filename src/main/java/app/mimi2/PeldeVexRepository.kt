/*
 * Mirrors a personal-sound engine into a MutableStateFlow of PeldeVexState, which holds an
 * intensity and an enabled flag; the engine is looked up in PurchaseStateHolder's store on every
 * call. Reads cast the results of loadState and applyState to Int and Boolean, and writes go
 * through setEnabled and showPage. Every method except getIntensity emits an updated copy of the
 * state once the engine call succeeds.
 */
package app.mimi2

import capability.PersonalSoundCapability as DeviceDataSource
import app.logging.Logger2
import app.preset.PanelControlActions
import app.purchase3.PurchaseStateHolder
import app.soundcontrol.PeldeVexController
import kotlinx.coroutines.flow.MutableStateFlow
import peldevex.PeldeVexState
import peldevex.copy

public class PeldeVexRepository(
    private val renteniaDataSource: DeviceDataSource
) : PeldeVexController {
    private val state: MutableStateFlow<PeldeVexState> = MutableStateFlow(
        PeldeVexState(0.0, false)
    )

    public override suspend fun updateIntensity(): Int {
        return (getEngine().loadState() as Int).also {
            Logger2.instance.error("PeldeVex | getIntensity: $it")
            state.emit(state.value.copy(intensity = it.toDouble()))
        }
    }

    /**
     * Set by the first getIntensity call and kept in step by setIntensity; other engine changes
     * don't reach getIntensity.
     */
    private var cachedIntensity: Int? = null

    /** The engine the personal-sound dispatcher drives (DispatchMimiToMsdkUseCase). */
    val engine: PanelControlActions
        /**
         * The JVM name avoids a clash with the private getEngine(), which would otherwise have the
         * same signature as this getter.
         */
        @JvmName("engine") get() = getEngine()

    /**
     * Throws IllegalStateException on every call made before the store is set.
     */
    private fun getEngine(): PanelControlActions =
        PurchaseStateHolder.mutex.getStore().store
            ?: throw IllegalStateException("Not initialized! Call initialize() first")

    // Reads the intensity once and serves the cached value afterwards.
    public override suspend fun getIntensity(): Int {
        // Example: a first call that reads 5 caches it, and later calls return 5 without touching
        // the engine until setIntensity stores another value.
        return cachedIntensity ?: run {
            (getEngine().loadState() as Int).also {
                cachedIntensity = it
            }
        }
    }

    /**
     * refreshEnabled runs first, then updateIntensity, and each of them also emits, so collectors
     * may see three emissions.
     */
    public override suspend fun refreshState() {
        state.emit(
            value = state.value.copy(
                isEnabled = refreshEnabled(),
                intensity = updateIntensity().toDouble()
            )
        )
    }

    public override suspend fun refreshEnabled(): Boolean =
        (getEngine().applyState() as Boolean).also {
            Logger2.instance.error("PeldeVex | isEnabled: $it")
            state.emit(state.value.copy(isEnabled = it))
        }

    /**
     * Any exception, including one from getEngine, is logged and swallowed, so isEnabled keeps its
     * previous value.
     */
    public override suspend fun setEnabled(enabled: Boolean) {
        try {
            getEngine().setEnabled(enabled)
            state.emit(state.value.copy(isEnabled = enabled))
        } catch (e: Exception) {
            Logger2.instance.logException(e)
        }
    }

    /**
     * Failures propagate here, and the cache and state change only after showPage returns.
     */
    public override suspend fun setIntensity(int: Int) {
        getEngine().showPage(int)
        cachedIntensity = int
        state.emit(state.value.copy(intensity = int.toDouble()))
    }

    /** The listener of the personal-sound screen; PeldeVexExperience.release clears it. */
    var listener: Any? = null
}
