/*
 * Reads the latency controller's current mode, turns it into one of three ConnectionState2
 * presets, picks the next preset from one of three transition tables, writes that preset back to
 * the controller and pushes it into stateFlow. stateFlow is shared by every method and must be
 * assigned before any call. resolveModeState itself emits the mode it read, so collectState and
 * each emit* call push the current preset first, and each emit* call then pushes the next one.
 */
package app.flow5

import app.flows.ExperienceStore
import kotlinx.coroutines.flow.MutableStateFlow
import app.latency.LatencyModeState.On as PrimaryMode
import app.latency.LatencyModeState.Permanently as SecondaryMode
import app.latency.LatencyModeState.Off as StandardMode
import presets.ConnectionState2
import app.flow5.LatencyPresets as CrusherThemePresets

/**
 * Internal helper that collects, maps, and emits mode states.
 */
class ModeStateCollector {

    /**
     * Set from outside the class; every method reads it, and a read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateFlow: MutableStateFlow<ConnectionState2>

    suspend fun emitModeState() {

        val currentLatencyMode = resolveModeState()

        // Standard goes to primary, while primary and secondary both fall back to standard, so
        // repeated calls alternate standard and primary. The else branch throws
        // IllegalStateException.
        val nextState = when (currentLatencyMode) {

            CrusherThemePresets.STANDARD -> CrusherThemePresets.PRIMARY

            CrusherThemePresets.PRIMARY -> CrusherThemePresets.STANDARD

            CrusherThemePresets.SECONDARY -> CrusherThemePresets.STANDARD
            else -> error("Unknown latency mode $currentLatencyMode")
        }

        // The controller is switched before the flow emits, so a collector that sees the new value
        // finds the controller already in that mode.
        emitState(tone = nextState)

        // Push to flow
        stateFlow.emit(value = nextState)
    }

    suspend fun emitStateOnce() {
        val currentLatencyMode = resolveModeState()

        // Same table as emitModeState except that standard goes to secondary instead of primary.
        val nextState = when (currentLatencyMode) {

            CrusherThemePresets.STANDARD -> CrusherThemePresets.SECONDARY

            CrusherThemePresets.PRIMARY -> CrusherThemePresets.STANDARD

            CrusherThemePresets.SECONDARY -> CrusherThemePresets.STANDARD
            else -> error("Unknown latency mode $currentLatencyMode")
        }

        emitState(tone = nextState)
        stateFlow.emit(value = nextState)
    }

    suspend fun emitMappedState() {
        val currentState = resolveModeState()

        // Never returns to standard: standard and primary go to secondary, and secondary goes to
        // primary.
        val nextState = when (currentState) {

            CrusherThemePresets.STANDARD -> CrusherThemePresets.SECONDARY

            CrusherThemePresets.PRIMARY -> CrusherThemePresets.SECONDARY

            CrusherThemePresets.SECONDARY -> CrusherThemePresets.PRIMARY
            else -> error("Unknown latency mode $currentState")
        }

        emitState(tone = nextState)
        stateFlow.emit(value = nextState)
    }

    /** Moves to the next latency mode ([emitModeState]); run by app.flows.FirstStateCollector. */
    suspend fun sync() = emitModeState()

    /** Moves to the next latency mode ([emitStateOnce]); run by app.flows.SecondStateCollector. */
    suspend fun refresh() = emitStateOnce()

    /** Moves to the next latency mode ([emitMappedState]); run by app.flows.ThirdStateCollector. */
    suspend fun reload() = emitMappedState()

    /** Switches the controller to [mode], then pushes it to the flow (the tail of the emit* methods). */
    suspend fun applyMode(mode: ConnectionState2) {
        emitState(tone = mode)
        stateFlow.emit(value = mode)
    }

    suspend fun collectState(): MutableStateFlow<ConnectionState2> {
        resolveModeState()
        return stateFlow
    }

    suspend fun resolveModeState(): ConnectionState2 {
        val mode = when (ExperienceStore.instance.latencyController().getMode()) {
            StandardMode -> CrusherThemePresets.STANDARD
            PrimaryMode -> CrusherThemePresets.PRIMARY
            SecondaryMode -> CrusherThemePresets.SECONDARY
            // A controller that reports no mode is treated as standard.
            null -> CrusherThemePresets.STANDARD
        }
        stateFlow.emit(value = mode)
        return mode
    }

    private suspend fun emitState(tone: ConnectionState2) {
        ExperienceStore.instance.latencyController().setMode(
            mode = when (tone) {
                CrusherThemePresets.STANDARD -> StandardMode
                CrusherThemePresets.PRIMARY -> PrimaryMode
                CrusherThemePresets.SECONDARY -> SecondaryMode
                else -> error("Unknown latency mode $tone")
            },
        )
    }
}
