package app.flow2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take

/** Static entry points onto kotlinx.coroutines.flow for the Java view models. */
object FlowUtils {
    /** Collects [flow] in [scope] until the scope ends. */
    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun collectIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun flowOn(flow: Flow<*>, context: CoroutineContext): Flow<*> = flow.flowOn(context)

    /** Shares [flow] in [scope] with no replay (the view models' state and photo streams). */
    @JvmStatic
    fun shareIn(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted): FlowCollectorRef =
        FlowCollectorRef(flow.shareIn(scope, started, 0))

    @JvmStatic
    fun share(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted): FlowCollectorRef =
        shareIn(flow, scope, started)

    @JvmStatic
    fun stateIn(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted): FlowCollectorRef =
        shareIn(flow, scope, started)

    /** MutableSharedFlow with its Kotlin defaults: bit 0 of [mask] set means [replay] takes its default, 0. */
    @JvmStatic
    fun sharedFlowOf(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow, mask: Int): EventChannel =
        EventChannel(
            MutableSharedFlow(if (mask and 1 != 0) 0 else replay, extraBufferCapacity, onBufferOverflow)
        )

    @JvmStatic
    fun stateOf(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun createState(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /** Each value of either flow, once both have emitted, as the pair of their latest values. */
    @JvmStatic
    fun combineFlows(first: Flow<*>, second: Flow<*>): Flow<Pair<Any?, Any?>> =
        combine(first, second) { a, b -> Pair(a, b) }

    /** Collects [flow] into [collector] until the flow completes. */
    @JvmStatic
    suspend fun collectInto(flow: Flow<*>, collector: FlowCollector<*>) {
        @Suppress("UNCHECKED_CAST")
        flow.collect(collector as FlowCollector<Any?>)
    }

    /** A flow over a callback: [block] runs in the flow's producer scope, sends the values and awaits the close. */
    @JvmStatic
    fun callbackFlow(block: suspend (CoroutineScope) -> Unit): Flow<Any?> =
        kotlinx.coroutines.flow.callbackFlow<Any?> { block(this) }

    /** The first [count] values of [flow]; the flow is cancelled after them. */
    @JvmStatic
    fun limit(flow: Flow<*>, count: Int): Flow<Any?> = flow.take(count)
}
