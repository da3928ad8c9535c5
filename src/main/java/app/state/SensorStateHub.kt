package app.state

import app.command.model.LabeledItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.command.VoiceConfiguration as RenteniaRawValues

/**
 * Internal state container holding shared state flows and event streams.
 */
class SensorStateHub {

    /** Latest device state. */
    val latestDevice = MutableStateFlow<RenteniaRawValues?>(null)

    /** Command-related state. */
    val pendingCommand = MutableStateFlow<RenteniaRawValues?>(null)

    /** Queue of dispatched commands. */
    val commandQueue = MutableSharedFlow<app.command.model.LabeledItem>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /** Queue for results. */
    val resultQueue = MutableSharedFlow<Pair<Any, Any>?>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /** Queue for event dispatch. */
    val eventQueue = MutableSharedFlow<Triple<Any, Any, Any?>?>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /** Whether a non-reentrant command is currently executing. */
    val busy = MutableStateFlow(false)

    /** Whether voice control is switched on (the enable and disable actions' name for [busy]). */
    val isActive: MutableStateFlow<Boolean> get() = busy

    /** The enable action's name for [busy]. */
    val enabledState: MutableStateFlow<Boolean> get() = busy

    /** Most recently dispatched command. */
    val errorState = MutableStateFlow<LabeledItem?>(null)

    /**
     * Records the command in [errorState] and dispatches it onto the [commandQueue].
     *
     * @param command The identified command to execute.
     */
    suspend fun dispatchCommand(command: app.command.model.LabeledItem) {
        // Recorded first, so observers of errorState already hold the command by the time
        // commandQueue collectors receive it.
        errorState.emit(command)
        // The unbounded buffer means this never suspends; with no active collector and replay = 0
        // the command is dropped, though errorState still holds it.
        commandQueue.emit(command)
    }

    /**
     * Returns the current value of [busy].
     */
    fun isBusy(): Boolean = busy.value

    /** The voice configuration applied to the recogniser (the recognition actions' name for [latestDevice]). */
    val configuration: MutableStateFlow<RenteniaRawValues?> get() = latestDevice

    /** The wake word heard last (the recognition actions' name for [errorState]). */
    val currentWakeWord: MutableStateFlow<LabeledItem?> get() = errorState

    /** Records [wakeWord] as the one heard last (see [dispatchCommand]). */
    suspend fun setWakeWord(wakeWord: LabeledItem) = dispatchCommand(wakeWord)

    /** The remote commands that the recogniser heard, in order (emitted by the command recognition). */
    val recognizedCommands = MutableSharedFlow<app.command.model.RemoteCommand>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
}
