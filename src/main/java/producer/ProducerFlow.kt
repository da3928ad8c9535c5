package producer

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A flow whose values a producer block sends from a callback source (kotlinx's callbackFlow): the
 * block runs for each collector, sends into its [ProducerScope] and suspends in awaitClose until
 * the collector stops (app.earbuds.control.StateSyncCoroutine's event-log collector).
 */
class ProducerFlow(block: suspend (ProducerScope<Any?>) -> Unit) : Flow<Any?> by callbackFlow({ block(this) })
