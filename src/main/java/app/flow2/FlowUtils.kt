package app.flow2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn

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
}
