package app.ui5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the store screens' view models: one view state [S] in a StateFlow, replaced with
 * [setState], and a stream of one-shot events ([eventFlow]). Coroutines launched on the view model
 * run in its viewModelScope; their uncaught failures go to [onError].
 */
abstract class StateViewModel<S> : ViewModel(), CoroutineScope {

    private val errorHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }

    /** The first state, read once when [state] is first used. */
    abstract fun createInitialState(): S

    private val _state: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    /** The current view state. */
    val state: StateFlow<S> get() = _state.asStateFlow()

    /** One-shot events for the screen (navigation, dialogs); a slow screen does not block senders. */
    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + errorHandler

    /** Replaces the view state. */
    fun setState(newState: S) {
        _state.value = newState
    }

    /** Called with every uncaught failure of this view model's coroutines; logs it. */
    open fun onError(throwable: Throwable) {
        Logger2.INSTANCE.errorWithCause("An error in ViewModel has occurred", throwable)
    }
}
