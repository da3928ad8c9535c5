package app.voicecontrol2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the receiver's emit returns; always emits an empty list.
 */
suspend fun FlowCollector<List<Any?>>.emitEmptyList() {
    this.emit(emptyList())
}
