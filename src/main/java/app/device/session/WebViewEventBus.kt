package app.device.session

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import rentanex.model.RawEventForWebView
import java.util.Collections

/**
 * The event bus between the assistant (agent/state/AgentManager) and the RentaNex web view: the
 * role AgentManager's `eventBus` plays, split from the R8-merged RentaNexEventBus name.
 */
class WebViewEventBus {
    /** Events sent while no web view collected [secondary], kept for the next one. */
    val primary: MutableList<RawEventForWebView> = Collections.synchronizedList(mutableListOf())

    /** The events for the attached web view; tryEmit drops nothing while the buffer has room. */
    val secondary = MutableSharedFlow<RawEventForWebView>(extraBufferCapacity = 64)

    /**
     * Hands [collector] the events kept while no web view listened (taking them off [primary]),
     * then the live ones of [secondary]: the web view's replay, as AudioAppScreen runs it.
     */
    suspend fun process(collector: FlowCollector<RawEventForWebView>): Nothing {
        val kept = synchronized(primary) { primary.toList().also { primary.clear() } }
        for (event in kept) collector.emit(event)
        secondary.collect(collector)
    }
}
