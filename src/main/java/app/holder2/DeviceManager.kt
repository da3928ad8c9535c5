package app.holder2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.build.SchedulerProvider
import app.connection.SnapshotReducer
import app.connection.deviceInfoCoroutine
import app.connection.runConnectionState
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import app.rentenia.session.DeviceSessionManager
import app.state.StateSelectors
import headphone.playback.ExperienceLibraryReady
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import rentenia.device.EventBus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.ConcurrentHashMap

/**
 * One class for several managers that share this name; `kind` tells which one an instance is.
 *
 * - `DeviceManager(kind)` is a component whose provider and binding slots its builder fills in
 *   (MultiAdapter.build) and whose lazies the provider lambdas read back.
 * - `DeviceManager(context, kind)` is the process-wide device client kept in [instance]: it keeps
 *   the registered command dispatchers, the main-thread handler and a background executor.
 * - The seven-argument constructors make the app's connection manager: it initialises a device,
 *   loads its capabilities and reports connection changes to analytics.
 *
 * The untyped slots hold what each role's callers cast them to.
 */
class DeviceManager {

    @JvmField
    val kind: Int

    // ── component slots ──────────────────────────────────────────────────────────────────────
    @JvmField var primaryProvider: Any? = null
    @JvmField var secondaryProvider: Any? = null
    @JvmField var directProvider: Any? = null
    @JvmField var firstBinding: Any? = null
    @JvmField var secondBinding: Any? = null
    @JvmField var thirdBinding: Any? = null
    @JvmField var fourthBinding: Any? = null
    @JvmField var dispatchers: Any? = null
    @JvmField var dispatchersLazy: Any? = null
    @JvmField var coroutineDispatchers: Any? = null
    @JvmField var errorHandler: Any? = null
    @JvmField var sharedEvents: Any? = null
    @JvmField var eventManagerLazy: Any? = null
    @JvmField var sharedFlowHolder: Any? = null
    @JvmField var assistantSyncLazy: Any? = null
    @JvmField var rentaNex: Any? = null

    // ── storage slots (lazies read by the storage and client factories) ──────────────────────
    @JvmField var context: Any? = null
    @JvmField var secureStore: Any? = null
    @JvmField var authStore: Any? = null
    @JvmField var groupStore: Any? = null
    @JvmField var upDownPresetStore: Any? = null
    @JvmField var baseUrlBroker: Any? = null
    @JvmField var emptyProvider: Any? = null
    @JvmField var instance: Lazy<Any?> = lazyOf(null)

    // ── device client ────────────────────────────────────────────────────────────────────────
    /** The object whose gateway leads to the main-thread handler. */
    @JvmField var delegate: Any? = null
    @JvmField var plugins: Any? = null
    @JvmField val commandCallback = CommandCallback()
    private val commandDispatchers = CopyOnWriteArrayList<Any>()
    private var mainHandler: Handler? = null
    private var background: ExecutorService? = null
    private var timer: ScheduledExecutorService? = null
    private val timeoutIds = AtomicLong()
    private val scheduled = ConcurrentHashMap<Long, ScheduledFuture<*>>()

    // ── connection manager ───────────────────────────────────────────────────────────────────
    @JvmField var deviceApi: Any? = null
    @JvmField var socketProvider: Any? = null
    @JvmField var eventHolder: Any? = null
    @JvmField var analyticsController: Any? = null
    @JvmField var stateStore: Any? = null
    @JvmField var source: Any? = null
    @JvmField var capabilityLoader: Any? = null
    @JvmField var switchableHolder: Any? = null
    @JvmField var deviceScanner: Any? = null
    @JvmField var floatingWidget: Any? = null
    @JvmField var eventBus: EventBus = EventBus()
    @JvmField var schedulerProvider: SchedulerProvider = SchedulerProvider()
    @JvmField internal var repository: app.rentenia.session.DeviceRepository? = null

    /** The address last passed to [connect]. */
    @Volatile
    var currentAddress: String? = null
        private set

    /** The device last passed to [initialize]. */
    @Volatile
    var currentDevice: DeviceInteractor? = null
        private set

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    /** Connection manager built by the view-model factory. */
    internal constructor(
        context: Context,
        deviceInfoCache: Any?,
        profileManager: app.rentenia.session.DeviceRepository,
        deviceScanner: Any?,
        notificationFilter: SchedulerProvider,
        floatingWidget: Any?,
        devicesDialogDelegate: EventBus
    ) {
        kind = 7
        this.context = context
        this.deviceApi = deviceInfoCache
        this.repository = profileManager
        this.deviceScanner = deviceScanner
        this.schedulerProvider = notificationFilter
        this.floatingWidget = floatingWidget
        this.eventBus = devicesDialogDelegate
    }

    /** Connection manager built by the service component (createDataSyncService). */
    constructor(
        socketProvider: Any?,
        eventHolder: Any?,
        analyticsController: Any?,
        stateStore: Any?,
        schedulerProvider: SchedulerProvider,
        capabilityLoader: Any?,
        switchableHolder: Any?
    ) {
        kind = 6
        this.socketProvider = socketProvider
        this.eventHolder = eventHolder
        this.analyticsController = analyticsController
        this.stateStore = stateStore
        this.source = stateStore
        // The connected state goes to the app's state store, where the screens read it.
        this.eventBus = stateStore as EventBus
        this.schedulerProvider = schedulerProvider
        this.capabilityLoader = capabilityLoader
        this.switchableHolder = switchableHolder
    }

    // ── connection manager ───────────────────────────────────────────────────────────────────

    /** Makes [device] the current device and connects it (its errors are the connect errors). */
    fun initialize(device: DeviceInteractor): Completable = Completable.fromAction {
        currentDevice = device
    }.andThen(device.connect())

    /** Initialises [interactor], then loads its capabilities and publishes them. */
    fun handleDevice(interactor: DeviceInteractor): Completable =
        initialize(interactor).andThen(rxCompletable {
            deviceInfoCoroutine(currentAddress ?: interactor.toString(), this@DeviceManager, interactor)
        })

    /** Reports the connection state of [address] (session events and analytics). */
    fun onConnected(address: String, connected: Boolean): Completable = rxCompletable {
        runConnectionState(address, connected, this@DeviceManager)
    }

    /**
     * Connects [address]: the headset of the app state, or else the one the device session finds
     * for the address, is set up, then the connection is reported.
     */
    fun connect(address: String, connected: Boolean): Completable {
        currentAddress = address
        // A connection change is in progress (as the connect flow marks it) until the app state's watch
        // has run the connected callbacks (ConnectionReady ends it); a failed connect ends it too, and so
        // does a connect while the experience library is ready (the watch runs no callbacks then).
        eventBus.post(SnapshotReducer(5))
        val device = StateSelectors.activeInteractor(eventBus.currentState())
        val interactor = if (device != null) Single.just(device) else (socketProvider as DeviceSessionManager).connectInteractor(address)
        return interactor.flatMapCompletable { handleDevice(it) }.andThen(onConnected(address, connected))
            .doOnError { eventBus.post(SnapshotReducer(2)) }
            .doOnComplete { if (eventBus.currentState().experienceLibState is ExperienceLibraryReady) eventBus.post(SnapshotReducer(2)) }
    }

    // ── device client ────────────────────────────────────────────────────────────────────────

    fun registerDispatcher(dispatcher: Any) {
        commandDispatchers.addIfAbsent(dispatcher)
    }

    fun unregisterDispatcher(dispatcher: Any) {
        commandDispatchers.remove(dispatcher)
    }

    /** The command dispatchers registered now, in registration order. */
    fun dispatchers(): List<Any> = ArrayList(commandDispatchers)

    /** Runs [task] on the main thread. */
    fun post(task: Runnable) {
        val handler = synchronized(this) {
            mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }
        }
        handler.post(task)
    }

    /** Runs [task] on this client's background thread. */
    fun execute2(task: Runnable) {
        val executor = synchronized(this) {
            background ?: Executors.newSingleThreadExecutor().also { background = it }
        }
        executor.execute(task)
    }

    /** Runs [task] after [delayMillis] ms; returns an id that [cancel] takes. */
    fun schedule(task: Runnable, delayMillis: Long): Long {
        val executor = synchronized(this) {
            timer ?: Executors.newSingleThreadScheduledExecutor().also { timer = it }
        }
        val id = timeoutIds.incrementAndGet()
        synchronized(scheduled) {
            scheduled[id] = executor.schedule({
                synchronized(scheduled) { scheduled.remove(id) }
                task.run()
            }, delayMillis, TimeUnit.MILLISECONDS)
        }
        return id
    }

    /** Cancels work scheduled under [timeoutId] if it has not run yet. */
    fun cancel(timeoutId: Long) {
        scheduled.remove(timeoutId)?.cancel(false)
    }

    /** What the command callback knows: the device the commands go to. */
    class CommandCallback {
        @Volatile
        @JvmField
        var activeDevice: Any? = null
    }

    companion object {
        /** The process-wide device client; created on first connection. */
        @JvmField
        @Volatile
        var instance: DeviceManager? = null

        @JvmStatic
        fun instance(): DeviceManager =
            instance ?: throw IllegalStateException("DeviceManager is not initialized")

        @JvmStatic
        fun getInstance(): DeviceManager = instance()

        /** The device client, through which work is posted and run in the background. */
        @JvmStatic
        val gateway: DeviceManager
            get() = instance()

        /** The device client, which schedules delayed work. */
        @JvmStatic
        fun scheduler(): DeviceManager = instance()
    }
}
