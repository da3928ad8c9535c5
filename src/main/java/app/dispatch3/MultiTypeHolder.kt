/*
 * A single holder class whose role is chosen by an integer kind and whose data sits in two untyped
 * slots, primary and secondary. Each constructor fixes the kind and fills the slots. Each method
 * casts the slots to the types it needs, so a method works only on an instance built by the
 * matching constructor. The roles include a grouped least-recently-used map (kind 19), where
 * putInBucket, removeFromBucket, evictOldest and toString share a circular entry list headed by
 * primary and a key-to-entry map in secondary. Other roles are a work-database tag query, a keyed
 * resource pool, an audio offload check with a cached flag, a scroll animation, and reactive or
 * flow observers that forward to a downstream. toString, emit, onError and onSubscribe branch on
 * kind, and a static visitor walks a layout tree to notify position listeners.
 */
package app.dispatch3

import actions.ActionHolder
import adapters.PredicateAdapter
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.room.RoomDatabase
import androidx.room.b0_2
import androidx.room.j0_2
import androidx.work.impl.WorkDatabase_Impl
import animation.AnimatedValue
import animation.AnimationSupport
import animation.ValueVector
import audiocompat.AudioManagers
import binding.BindingSlot
import binding.BindingSource
import bindings.SessionBinding
import chain.ChainNode
import cloud.CloudRepository
import com.google.common.collect.J_2
import com.google.common.collect.d0_2
import converter.BodySerializer
import core.CoreAccessor
import dbutil.DbQueries
import decoding.DecodingStrategy
import density.ScreenDensity
import devices.DeviceModel
import disposal.TaskHandle
import errors.FatalErrors
import feedback.UserFeedbackPreferences
import feedbackapi.FeedbackSender
import fetch.FetchCallback
import fusion.ObservableConvertible
import grouping.GroupEntry
import grouping.GroupKey
import guards.Guard
import handles.HandleSlots
import headset.HeadsetSdkRepository
import headset.HeadsetStateRepository
import httpbody.HttpBody
import io.mimi.sdk.core.model.MimiUser
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import jobs.CancellableJob
import jobs.JobLauncher
import jobs.JobScope
import jobs.LaunchedJob
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KProperty
import layout.DelegatingChainNode
import layout.LayoutPhase
import layout.LayoutTreeNode
import layout.NodeSupport
import layout.PositionListener
import links.GetAppLinks
import links.GetDeviceLinks
import loading.SourceLoader
import mapping.Mapper
import media.MimeTypeUtil
import media.PlaybackAttributes
import media.TrackFormat
import offload.OffloadSupport
import offloadbuild.OffloadSupportBuilder
import operators.CompletionObservable
import operators.MappedCompletion
import operators.SourceAdapter
import parsing.DateTimeParseError
import parsing.ParseFailure
import parsing.TextLimits
import peeking.SuccessPeek
import platform.PlatformAudio
import pooled.PoolRecord
import pooling.PoolOwner
import pools.KeyedPool
import predicates.ErrorPredicates
import reactive.Completion
import reactive.CompletionObserver
import reactive.TaskScheduler
import reactive.ValueObserver
import requests.LoadRequest
import resources.PooledResource
import retrofit2.Converter
import app.build.SchedulerProvider
import scroll.ScrollAnimationBlock
import scroll.ScrollDefaults
import session.SessionState
import session.StableStatus
import kotlinx.coroutines.flow.FlowCollector as StateCollector
import session.StateStore
import sessiondata.CallMapper
import sessiondata.RepositoryCall
import sessiondata.SessionRepositoryImpl
import app.session.DeviceSessionRepository as SessionRepository
import slots.SequentialSlot
import snapshotops.SnapshotScope
import storeops.StoreOperations
import stores.StoreProvider
import sync.SessionSync
import textformat.TextFormat
import timing.Stamped
import tracking.PoolTracker
import users.UserRepository
import usersync.StateRefreshUpdate
import usersync.StateResetUpdate
import usersync.SyncUserUpdate
import usersync.UserWatcher
import vectors.NodeVector
import webbridge.WebViewBridgeDataSource
import app.quaridex.dispatch.WebViewEventHandler

class MultiTypeHolder : Mapper<Any?, Any?>, CompletionObserver, ValueObserver<Any?>, ParseFailure,
    FetchCallback<Any?>, Converter<Any, Any>, StateCollector<Any?> {
    /**
     * Fixed at construction; toString, emit, onError and onSubscribe pick their branch from it,
     * while most other methods ignore it and simply cast the slots.
     */
    @JvmField val kind: Int
    /**
     * Holds a different type per kind; a Kotlin as-cast of a non-null value of the wrong type
     * throws ClassCastException, so the slots must match the method being called.
     */
    @JvmField var secondary: Any? = null
    @JvmField var primary: Any? = null

    /**
     * Generic constructor that stores both slots exactly as given, for kinds whose slot types are
     * set up by the caller.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 27 keeps only the application context (null when context is null) and leaves secondary
     * null, so getOffloadSupport computes its flag on first use; any other kind needs a non-null
     * context and keeps the Resources and a package name for getStringByName.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                primary = context?.getApplicationContext()
            }

            else -> {
                Guard.notNull(context)
                // The !! throws a NullPointerException here if context is null, whatever the
                // preceding check does.
                val resources: Resources = context!!.getResources()
                primary = resources
                // the package that owns this app's string resources
                secondary = resources.getResourcePackageName(2132017502)
            }
        }
    }

    /**
     * Kind 21 backs convert, which decodes response bodies with this strategy and serializer.
     */
    constructor(strategy: DecodingStrategy, serializer: BodySerializer) {
        this.kind = 21
        primary = strategy
        secondary = serializer
    }

    constructor(userFeedbackPreferences: UserFeedbackPreferences, sender: FeedbackSender) {
        this.kind = 20
        primary = userFeedbackPreferences
        secondary = sender
    }

    /**
     * Kind 9 pairs the repository with a fixed device model in secondary.
     */
    constructor(sdkRepository: HeadsetSdkRepository) {
        this.kind = 9
        primary = sdkRepository
        secondary = DeviceModel.LUNA
    }

    /**
     * The slot order is reversed from the parameter order: the cloud repository goes in primary
     * and the state repository in secondary.
     */
    constructor(stateRepository: HeadsetStateRepository, cloudRepository: CloudRepository) {
        this.kind = 2
        primary = cloudRepository
        secondary = stateRepository
    }

    constructor(getAppLinks: GetAppLinks, getDeviceLinks: GetDeviceLinks) {
        this.kind = 23
        primary = getAppLinks
        secondary = getDeviceLinks
    }

    /**
     * Kind 7 backs buildSessionObservable, which reads the repository from primary and the
     * scheduler provider from secondary.
     */
    constructor(repository: SessionRepository, schedulerProvider: SchedulerProvider) {
        this.kind = 7
        primary = repository
        secondary = schedulerProvider
    }

    constructor(webViewBridgeDataSource: WebViewBridgeDataSource, webViewEventHandler: WebViewEventHandler) {
        this.kind = 22
        primary = webViewBridgeDataSource
        secondary = webViewEventHandler
    }

    /**
     * Kind 0 keeps the database in primary for getDistinctTags.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        primary = database
        secondary = DaoAdapter(database, 6)
        DaoStatement(database, 19)
    }

    /**
     * Kind 15 starts with an empty KeyedPool in primary, which acquirePooled drains.
     */
    constructor(owner: PoolOwner) {
        this.kind = 15
        primary = KeyedPool(1)
        secondary = owner
    }

    /**
     * Kind 13 leaves both slots null; 16 allocates a node vector with room for 16; 19 builds the
     * sentinel head and an empty key map for the grouped map; 29 pairs a byte buffer with a data
     * stream; every other kind gets an idle float animation at 0 that animateBy later replaces.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {}

            16 -> {
                primary = NodeVector(arrayOfNulls<LayoutTreeNode>(16))
            }

            19 -> {
                primary = GroupEntry(null)
                secondary = HashMap<Any?, Any?>()
            }

            29 -> {
                primary = ByteArrayOutputStream(512)
                // Everything written through the DataOutputStream lands in the buffer held in
                // primary, which starts at 512 bytes and grows as needed.
                secondary = DataOutputStream(primary as ByteArrayOutputStream?)
            }

            else -> {
                val converter = AnimationSupport.FLOAT_CONVERTER
                val initial: Float = 0.0f
                secondary = AnimatedValue(
                    converter,
                    initial,
                    converter.toVector.invoke(initial) as ValueVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
        }
    }

    /**
     * Kind 1 binds the same source into two slots that differ only by their index argument.
     */
    constructor(source: BindingSource) {
        this.kind = 1
        primary = BindingSlot(source, 2)
        secondary = BindingSlot(source, 3)
    }

    /**
     * Kind 5 backs getValue, which acts as a property delegate that resolves the core lazily on
     * each read.
     */
    constructor(accessor: CoreAccessor, function: Function1<Any?, Any?>) {
        this.kind = 5
        primary = accessor
        secondary = function
    }

    constructor(items: d0_2, values: IntArray) {
        this.kind = 17
        primary = J_2.q(items)
        secondary = values
    }

    /**
     * Kind 12 backs failInstantParse: primary is the error message and secondary the text being
     * parsed.
     */
    constructor(error: String, detail: String?) {
        this.kind = 12
        primary = error
        secondary = detail
    }

    /**
     * Returns null for anything other than a back-key release, including the back-key press
     * itself; on release it returns true after calling the listener in secondary with the view in
     * primary, or false when no listener is set.
     */
    fun handleBackKey(event: KeyEvent?): Boolean? {
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    val onClickListener = secondary
                    if (onClickListener != null) {
                        (onClickListener as View.OnClickListener).onClick(primary as ViewGroup?)
                        return true
                    }

                    return false
                }
            }
        }

        return null
    }

    override fun toString(): String {
        when (this.kind) {
            // Prints each bucket as {key:count}, from the front of the list (most recently used)
            // to the tail. For example, buckets a with 2 values and b with none give
            // "GroupedLinkedMap( {a:2}, {b:0} )".
            19 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as GroupEntry
                var current = head.next
                var hasEntries = false
                // The list is circular with head as a sentinel, so the walk ends when it comes
                // back to head.
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                // Only strips the trailing ", " when at least one bucket was printed, so an empty
                // map renders as "GroupedLinkedMap(  )".
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            24, 25, 26 -> {
                // Kinds 24 to 26 print the string in primary when it is set, otherwise the default
                // object description.
                val s = this.primary as String?
                return s ?: super.toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /** Removes the last value of the least recently used bucket that still holds one. */
    fun evictOldest(): Any? {
        val head = primary as GroupEntry
        // Starts at the tail, head.prev. Buckets move to the front only through removeFromBucket,
        // and new ones are appended at the tail by putInBucket, so the tail is the oldest use.
        var last = head.prev
        while (true) {
            // Coming back to the head means every bucket was empty, so nothing can be evicted.
            if (last == head) {
                return null
            }
            val values = last.values
            var size = values?.size ?: 0
            var removed: Any? = null
            if (size > 0) {
                // Taking the last element of the ArrayList avoids shifting the others.
                size--
                removed = last.values!!.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // unlink the empty entry and drop its key
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val buckets = secondary as HashMap<Any?, Any?>
            val key = last.key
            buckets.remove(key)
            key.release()
            // last.prev was not changed by the unlink above, so the walk continues toward the head
            // from the removed entry's old predecessor.
            last = last.prev
        }
    }

    /**
     * Reads every distinct tag for the given work spec id, keeping NULL column values as null
     * elements of the result.
     */
    fun getDistinctTags(workSpecId: String?): ArrayList<String?> {
        val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val statement = j0_2.a(1, sql)
        // A null id and a non-null id go through different binding calls on the statement for
        // parameter 1.
        if (workSpecId == null) {
            statement.j(1)
        } else {
            statement.N(1, workSpecId)
        }
        val db: RoomDatabase = primary as WorkDatabase_Impl
        // Called before the query so that a read from inside a suspending transaction is caught at
        // this point.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = DbQueries.query(db, statement, false)
        try {
            // Pre-sized to the row count, so adding rows never grows the list.
            val tags = ArrayList<String?>(cursor.getCount()
            )

            while (cursor.moveToNext()) {
                tags.add(if ((cursor.isNull(0))) null else (cursor.getString(0)))
            }

            return tags
        } finally {
            cursor.close()
            statement.b()
        }
    }

    /**
     * Takes one record for the key from the pool and returns its resource, or null when nothing is
     * pooled under that key.
     */
    fun acquirePooled(i: Int): PooledResource? {
        val pool = primary as KeyedPool
        val key: Int = i
        // Polling the list and removing it when empty happen under the same lock, so the map never
        // keeps an empty list for a key. For example, a key holding one record returns it, and the
        // key is dropped.
        val polled: Any? = synchronized(pool.lock) {
            val list = pool.entries[key] as LinkedList<*>?
            if (list != null) {
                val item = list.poll()
                if (list.isEmpty()) {
                    pool.entries.remove(key)
                }
                item
            } else {
                null
            }
        }
        val record = polled as PoolRecord?
        if (record != null) {
            // The tracker is told about the record only after the lock has been released, and only
            // when a record was actually found.
            PoolTracker.getInstance().untrack(record.token)
        }
        return record?.resource
    }

    /**
     * Instance entry point that delegates to the static tree visitor.
     */
    fun visitNodeTreeOf(node: LayoutTreeNode) {
        visitNodeTree(node)
    }

    /**
     * Always throws: the message joins primary with the input from secondary after
     * TextLimits.truncate with a limit of 64, and wraps the input in quotes.
     */
    override fun failInstantParse(): Nothing {
        throw DateTimeParseError(
            (primary as String?) + " when parsing an Instant from \"" + TextLimits.truncate(64, secondary as String?) + "\""
        )
    }

    /**
     * Pairs the incoming value with the scheduler's current time, measured in the unit held in
     * primary.
     */
    override fun apply(progress: Any?): Any {
        val scheduler = secondary as TaskScheduler
        val timeUnit: TimeUnit = primary as TimeUnit // cast to non-null type
        val now = scheduler.now(timeUnit)
        return Stamped(progress, now, timeUnit)
    }

    /** Returns the last value stored under [key] and marks its bucket as most recently used. */
    fun removeFromBucket(key: GroupKey): Any? {
        val buckets = secondary as HashMap<Any?, Any?>
        // A key with no entry yet gets a new, empty entry, so this call returns null but the
        // bucket now exists and sits at the front.
        var entry = buckets[key] as GroupEntry?
        if (entry == null) {
            entry = GroupEntry(key)
            buckets[key] = entry
        } else {
            // An existing entry keeps its own key, so the key passed in is released.
            key.release()
        }
        // move the entry right after the head
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        // Links the entry between the head and the head's old first entry. entry.next is read from
        // head.next before head.next is overwritten, so the two neighbour updates must follow in
        // this order.
        entry.prev = primary as GroupEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = values?.size ?: 0
        val removed: Any?
        if (size > 0) {
            size--
            removed = entry.values!!.removeAt(size)
        } else {
            removed = null
        }
        return removed
    }

    /**
     * Handles only the result of the request that is still the loader's active load; results from
     * an older or replaced request are dropped by the identity check.
     */
    override fun onResult(data: Any?) {
        val loader = secondary as SourceLoader
        val request = primary as LoadRequest
        val active = loader.activeLoad
        if (active != null && active === request) {
            val policy = loader.helper.cachePolicy
            // Non-null data from a source the cache policy accepts is parked in the loader and the
            // work rescheduled; anything else, including null data, goes straight to the callback
            // under the original key.
            if (data != null && policy.isCacheable(request.fetcher.dataSource())) {
                loader.cachedData = data
                loader.callback.reschedule()
            } else {
                val sourceKey = request.sourceKey
                val fetcher = request.fetcher
                val origin = fetcher.dataSource()
                val originalKey = loader.originalKey
                loader.callback.onFetchReady(sourceKey, data, fetcher, origin, originalKey)
            }
        }
    }

    /**
     * Applies the same active-request check as onResult, so failures of a stale request are
     * ignored.
     */
    override fun onFailure(error: Exception) {
        val loader = secondary as SourceLoader
        val request = primary as LoadRequest
        val active = loader.activeLoad
        if (active != null && active === request) {
            val originalKey = loader.originalKey
            val fetcher = request.fetcher
            val origin = fetcher.dataSource()
            loader.callback.onFetchFailed(originalKey, error, fetcher, origin)
        }
    }

    /**
     * Reads the whole body as text, then decodes it with the strategy in primary through the
     * serializer's text format.
     */
    override fun convert(value: Any): Any? {
        val body = value as HttpBody
        val serializer = secondary as BodySerializer
        val strategy = primary as DecodingStrategy
        val text = body.string()
        return (serializer.format as TextFormat).decode(strategy, text)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Acts only when there is no user and the status is StableStatus; it then resets the
            // auth store entry and refreshes the data store entry, both under the binding's key.
            24 -> {
                val state = value as SessionState
                if (state.user != null || state.status != StableStatus) {
                    return
                }
                val binding = secondary as SessionBinding
                val authStore = (binding.stores as StoreProvider).authStore.value as StateStore
                authStore.update(binding.key as String?, StateResetUpdate(2, null))
                val dataStore = ((secondary as SessionBinding).stores as StoreProvider).dataStore.value as StateStore
                val current = secondary as SessionBinding
                dataStore.update(current.key as String?, StateRefreshUpdate(2, null))
            }

            25 -> {
                val state = value as SessionState
                val watcher = secondary as UserWatcher
                // The data store is updated only when either check on the new state and the
                // previous user passes.
                if (b0_2.w(state, watcher.lastUser as MimiUser?) || b0_2.x(state, watcher.lastUser as MimiUser?)) {
                    val repository = watcher.repository as UserRepository
                    StoreOperations.update(repository.stores.dataStore.value as StateStore, ActionHolder(repository, 26))
                }
                (secondary as UserWatcher).lastUser = state.user as MimiUser?
            }

            else -> {
                val state = value as SessionState
                // Only a signed-in user in a stable state triggers a sync update of the data
                // store.
                if (state.user != null && state.status == StableStatus) {
                    val sync = secondary as SessionSync
                    val store = (sync.stores as StoreProvider).dataStore.value as StateStore
                    store.update(null, SyncUserUpdate(sync, state, null))
                }
            }
        }
    }

    /**
     * Chains two repository loads, each mapped through its own call, and runs the second only
     * after the first completes.
     */
    fun buildSessionObservable(): SourceAdapter {
        val repository = primary as SessionRepository as SessionRepositoryImpl
        val firstSource = repository.load()
        val firstCall = RepositoryCall(repository, 5)
        val firstMapper = CallMapper(firstCall, 9)
        val firstStep: Completion = MappedCompletion(4, firstSource, firstMapper)
        val secondSource = repository.load()
        val secondCall = RepositoryCall(repository, 6)
        val secondMapper = CallMapper(secondCall, 10)
        val secondStep = MappedCompletion(4, secondSource, secondMapper)
        val chained = firstStep.andThen(SourceAdapter(secondStep, 6))
            .timeout(5L, TimeUnit.SECONDS, (secondary as SchedulerProvider).background())
        val predicates = ErrorPredicates(24)
        val guarded = chained.handleErrors(PredicateAdapter(predicates, 16))
        // Reuses the source's own observable form when it has one, otherwise wraps the completion;
        // limit(1L) caps the result at one item.
        val observable = (if (guarded is ObservableConvertible) (guarded as ObservableConvertible).toObservable() else CompletionObservable(guarded, 0)).limit(1L)
        return SourceAdapter(observable, 3)
    }

    /**
     * Delegate getter that throws IllegalStateException when the accessor in primary yields no
     * core, and otherwise applies the function in secondary to that core.
     */
    fun getValue(property: KProperty<*>): Any? {
        val core = (primary as CoreAccessor).invoke()
        if (core == null) {
            throw IllegalStateException("You need to call start(context, environment, clientId, clientSecret) on MimiCore.")
        }
        return (secondary as Function1<Any?, Any?>).invoke(core)
    }

    /** Adds [value] to the bucket of [key], creating the bucket at the tail when missing. */
    fun putInBucket(key: GroupKey, value: Any?) {
        val buckets = secondary as HashMap<Any?, Any?>
        var entry = buckets[key] as GroupEntry?
        if (entry == null) {
            entry = GroupEntry(key)
            entry.prev = entry
            val head = primary as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            buckets[key] = entry
        } else {
            key.release()
        }
        // The value list is created on the first put, so a bucket created only by removeFromBucket
        // has a null list until then.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    fun getStringByName(tag: String): String? {
        // Looks the name up as a string resource in the package kept in secondary; getIdentifier
        // returns 0 when no such resource exists.
        val index: Int = (primary as Resources).getIdentifier(tag, "string", secondary as String?)
        if (index == 0) return null
        return (primary as Resources).getString(index)
    }

    fun getOffloadSupport(format: TrackFormat, attributes: PlaybackAttributes): OffloadSupport {
        val sdk = Build.VERSION.SDK_INT
        val sampleRate = format.sampleRate
        // A sample rate of -1 returns UNSUPPORTED before any other check, and before the flag is
        // computed.
        if (sampleRate == -1) {
            return OffloadSupport.UNSUPPORTED
        }
        // The variable-rate flag is read from the audio manager parameters at most once per
        // instance; after that the Boolean stored in secondary is reused.
        val cached = secondary as Boolean?
        val variableRateSupported: Boolean
        if (cached != null) {
            variableRateSupported = cached
        } else {
            // queried once, then cached in secondary
            val context = primary as Context?
            if (context != null) {
                val parameters = AudioManagers.get(context).getParameters("offloadVariableRateSupported")
                secondary = parameters != null && parameters == "offloadVariableRateSupported=1"
            } else {
                // Without a context the flag is cached as false, so speed change is never reported
                // for this instance.
                secondary = false
            }
            variableRateSupported = secondary as Boolean
        }
        // The !! throws if the format has no sample MIME type.
        val mimeType = format.sampleMimeType!!
        val encoding = MimeTypeUtil.encodingOf(mimeType, format.codecs)
        // An encoding of 0, or an SDK level below the encoding's minimum, falls through to
        // UNSUPPORTED.
        if (encoding != 0 && sdk >= PlatformAudio.minSdkFor(encoding)) {
            val channelMask = PlatformAudio.channelMaskFor(format.channelCount)
            if (channelMask == 0) {
                return OffloadSupport.UNSUPPORTED
            }
            val audioFormat: AudioFormat
            try {
                audioFormat = AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelMask)
                    .setEncoding(encoding)
                    .build()
            } catch (e: IllegalArgumentException) {
                return OffloadSupport.UNSUPPORTED
            }
            if (sdk >= 31) {
                // On API 31 and above, a result of 0 means not supported, and 2 means gapless
                // offload is supported.
                val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.toPlatform())
                val support: OffloadSupport
                if (playbackOffloadSupport == 0) {
                    support = OffloadSupport.UNSUPPORTED
                } else {
                    val builder = OffloadSupportBuilder()
                    // Gapless is reported only above API 32. For example, a result of 2 gives
                    // gapless true on SDK 33 but false on SDK 32.
                    val gapless = sdk > 32 && playbackOffloadSupport == 2
                    builder.formatSupported = true
                    builder.gaplessSupported = gapless
                    builder.speedChangeSupported = variableRateSupported
                    support = builder.build()
                }
                return support
            }
            val support: OffloadSupport
            // Before API 31 only a yes or no is available, so gapless is left at the builder's
            // default.
            if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.toPlatform())) {
                support = OffloadSupport.UNSUPPORTED
            } else {
                val builder = OffloadSupportBuilder()
                builder.formatSupported = true
                builder.speedChangeSupported = variableRateSupported
                support = builder.build()
            }
            return support
        }
        return OffloadSupport.UNSUPPORTED
    }

    /** Returns the loaded text, or the string resource [resId] when loading fails or yields null. */
    suspend fun resolveString(context: Context, resId: Int, loader: suspend () -> Any?): String {
        var text: String? = try {
            loader() as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // Any other exception from the loader, as well as a null result, falls back to the string
        // resource.
        if (text == null) {
            text = context.getString(resId)
        }
        return text
    }

    /**
     * Ignores deltas at or below the scroll threshold converted to pixels; larger ones restart the
     * scroll animation.
     */
    fun animateBy(delta: Float, density: ScreenDensity, scope: JobScope) {
        if (delta <= density.toPx(ScrollDefaults.THRESHOLD)) {
            return
        }
        val snapshot = SnapshotScope.current()
        val observer = snapshot?.readObserver()
        val previous = SnapshotScope.enter(snapshot)
        try {
            // Reads the current animated value inside the entered snapshot, before the previous
            // job is cancelled.
            val current = ((secondary as AnimatedValue).state.value as Number).toFloat()
            val job: CancellableJob? = primary as LaunchedJob?
            job?.cancel(null)
            val animation = secondary as AnimatedValue
            // A running animation continues from its current value minus the delta; for example,
            // current -10 and delta 50 restart at -60. An idle one starts fresh at -delta.
            if (animation.isRunning) {
                secondary = AnimationSupport.copyState(animation, current - delta, 0.0f, 30)
            } else {
                secondary = AnimatedValue(AnimationSupport.FLOAT_CONVERTER, -delta, null, 60)
            }
            // The new job is kept in primary so the next call can cancel it.
            primary = JobLauncher.launch(scope, null, null, ScrollAnimationBlock(this, null), 3)
        } finally {
            // Runs even if launching throws, restoring the previous snapshot and its read
            // observer.
            SnapshotScope.leave(snapshot, previous, observer)
        }
    }

    /**
     * Completion always goes to the observer in secondary, whatever the kind.
     */
    override fun onComplete() {
        (secondary as CompletionObserver).onComplete()
    }

    /**
     * Kind 6 reports errors to the completion observer in secondary; every other kind reports them
     * to the downstream value observer in primary.
     */
    override fun onError(error: Throwable) {
        when (kind) {
            6 -> (secondary as CompletionObserver).onError(error)
            else -> (primary as ValueObserver<Any?>).onError(error)
        }
    }

    override fun onSubscribe(handle: TaskHandle) {
        when (kind) {
            6 -> {
                // Kind 6 hands the new handle to HandleSlots.replace together with the sequential
                // slot held in primary.
                HandleSlots.replace(primary as SequentialSlot, handle)
            }
            else -> (primary as ValueObserver<Any?>).onSubscribe(handle)
        }
    }

    /**
     * The peek action runs before delivery. If it throws, fatal errors are rethrown and any other
     * error goes to the downstream's onError, and the value itself is never delivered.
     */
    override fun onSuccess(value: Any?) {
        val downstream = primary as ValueObserver<Any?>
        try {
            (secondary as SuccessPeek).onSuccessAction.accept(value)
        } catch (error: Throwable) {
            FatalErrors.rethrowIfFatal(error)
            downstream.onError(error)
            return
        }
        downstream.onSuccess(value)
    }

    companion object {
        /**
         * Notifies position listeners (kind bit 0x100) of an idle, placed node,
         * then does the same for all of its children.
         */
        @JvmStatic
        fun visitNodeTree(node: LayoutTreeNode) {
            // A node with a dispatch count of 0 is skipped together with its whole subtree.
            if (node.dispatchCount > 0) {
                // Listeners are notified only when the node is idle, has no pending measure or
                // layout, is not deactivated, and is placed.
                if (node.layoutInfo.phase == LayoutPhase.Idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.isDeactivated && node.isPlaced()) {
                    var chain: ChainNode? = node.modifierChain.head as ChainNode
                    // The head's aggregate kinds tell whether any node in the chain carries the
                    // 0x100 bit, so a chain without it is skipped in one test.
                    if ((chain!!.aggregateKinds and 0x100) != 0) {
                        while (chain != null) {
                            if ((chain.kinds and 0x100) != 0) {
                                var current: ChainNode? = chain
                                var stack: NodeVector<ChainNode>? = null
                                // Depth-first walk over delegates. With exactly one matching
                                // delegate the walk moves onto it directly; with two or more,
                                // current and every matching delegate are pushed onto the stack
                                // and then popped one by one.
                                while (current != null) {
                                    if (current is PositionListener) {
                                        current.onPositioned(NodeSupport.requireCoordinator(current, 256))
                                    } else if ((current.kinds and 0x100) != 0 && current is DelegatingChainNode) {
                                        var delegate: ChainNode? = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x100) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.next
                                        }
                                        if (count == 1) {
                                            // Continues with the single matching delegate without
                                            // popping the stack.
                                            continue
                                        }
                                    }
                                    current = NodeSupport.pop(stack)
                                }
                            }
                            // Stops scanning once no later node in the chain carries the bit.
                            if ((chain.aggregateKinds and 0x100) == 0) {
                                break
                            }
                            chain = chain.next
                        }
                    }
                }
                // Cleared for every visited node with a nonzero dispatch count, even when the
                // state checks above skipped its listeners.
                node.needsPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    visitNodeTree(content[i] as LayoutTreeNode)
                }
            }
        }
    }
}
