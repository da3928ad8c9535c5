package app.dispatch3

import analytics2.AnalyticsReporter
import app.build.SchedulerProvider
import app.device.sync.SyncStrategyRunner
import app.device.sync.SyncTarget
import app.rentenia.session.DeviceSessionManager
import app.session.Collectable
import headphone.playback.AnalyticsEvent
import headphone.playback.AppStateSnapshot
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * A pair of collaborators under one name: the dependency-injected form keeps the two objects it is
 * built from; the collector form (kind, tag, target) forwards each value it collects to the target.
 */
open class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField val flag: Boolean,
) : FlowCollector<Any?> {

    constructor(primary: Any?, secondary: Any?) : this(-1, primary, secondary, false)

    /** The last value collected. */
    @JvmField
    var latest: Any? = null

    /** Hands the value to the target when it collects values itself, and keeps it as latest. */
    override suspend fun emit(value: Any?) {
        latest = value
        @Suppress("UNCHECKED_CAST")
        (secondary as? FlowCollector<Any?>)?.emit(value)
    }

    /**
     * The analytics form (analytics reporter, app configuration; ServiceComponent2.createWorkDispatcher):
     * logs [event] through the reporter.
     */
    fun logAnalyticsEvent(event: AnalyticsEvent) {
        (primary as AnalyticsReporter).logEvent(event)
    }

    /**
     * The session use case (device session, schedulers): initialises the device SDK on the io
     * scheduler.
     */
    fun sync(): Completable =
        ((primary as DeviceSessionManager).initSdk() as Completable).subscribeOn((secondary as SchedulerProvider).io())

    /**
     * The session use case: runs the sync pipeline of [target] over the app states of the device
     * session. With [checkConnected] the pipelines that guard the connection fail while the headset
     * is disconnected.
     */
    suspend fun sync(checkConnected: Boolean = false, target: SyncTarget): Any? = coroutineScope {
        val store = (primary as DeviceSessionManager).appStateRepository
        val session = object : Collectable {
            override fun flow(): Flow<AppStateSnapshot> = store.observe()

            override fun connectionFlow(): Flow<AppStateSnapshot> =
                store.observe().distinctUntilChangedBy { it.connectionState }
        }
        SyncStrategyRunner(target, session, checkConnected)(this)
    }
}
