package app.voicecontrol2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty list through the receiver, suspending for as long as emit does.
 */
suspend fun FlowCollector<List<Any?>>.emitEmptySignal() {
    this.emit(emptyList())
}
