package app.onboarding.privacy

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off privacy events from the view model to the screen. Each event is delivered once, to one
 * collector; events sent while nobody collects wait in the buffer.
 */
class EventChannel : Flow<PrivacyEvent> {

    private val channel = Channel<PrivacyEvent>(Channel.BUFFERED)

    suspend fun send(event: PrivacyEvent) {
        channel.send(event)
    }

    override suspend fun collect(collector: FlowCollector<PrivacyEvent>) {
        channel.receiveAsFlow().collect(collector)
    }
}
