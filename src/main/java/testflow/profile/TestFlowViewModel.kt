package testflow.profile

import androidx.lifecycle.ViewModel
import app.profile.personalized.events.PersonalizedEvent
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Testflow viewmodel.
 */
internal class TestFlowViewModel : ViewModel() {
    private val log by Log

    /**
     * Sends never suspend: only the newest unconsumed result is kept.
     */
    val channel = Channel<String?>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * receiveAsFlow delivers each value to one collector only.
     */
    val eventFlow = channel.receiveAsFlow().onEach { log.v("eventFlow: $it") }

    /**
     * What the personalized screen shows for the last test flow result (PersonalizedFragment
     * collects it while started): a result's levels, a PTT result, or null for none.
     */
    val state = MutableStateFlow<PersonalizedEvent?>(null)
}
