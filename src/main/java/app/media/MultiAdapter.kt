/*
 * Packs many unrelated callbacks into one class: Rx observers and mappers, an analytics listener,
 * a one-way binder call, a component supplier and builder, an ID3 header peek and a pointer-change
 * builder. The integer kind picks the behaviour, and target holds the object it works on. Each
 * constructor fixes the kind and, for most kinds, the target, while the (kind, flag) constructor
 * leaves target null for the caller to assign. Methods cast target to the type their kind expects,
 * so calling a method meant for another kind fails with a ClassCastException. Working state lives
 * only in target, which peekMetadata and produce reuse across calls.
 */
package app.media

import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import androidx.work.impl.WorkDatabase
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener as AnalyticsListener
import com.google.android.gms.common.api.Api.Client as ApiClient
import app.binder.ParcelHelper
import app.bindings.BindingProvider
import java.util.Objects as NullChecks
import app.collection.LongMap
import app.common.PointerEventResult
import com.google.android.exoplayer2.C as UuidConstants
import app.context.ScopeRegistry
import com.google.android.exoplayer2.util.ParsableByteArray as EnumEntriesFactory
import app.di4.CoreComponent
import app.di4.ModuleProvider
import com.google.android.exoplayer2.util.Log as Logger2
import com.google.android.gms.common.api.internal.RemoteCall as GmsRemoteCall
import app.dispatch.ContentLambda
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.core.FlowableEmitter
import app.maybe.CombineCoordinator
import com.google.android.exoplayer2.extractor.ExtractorInput as ExtensionInput
import app.fota.FotaRepository
import app.geometry.PositionMapper
import app.holder2.DeviceManager
import app.inappmessaging.AnalyticsSubscription
import di.core.DoubleCheck as SingletonProvider
import app.input.PointerEvent
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.BiConsumer
import app.layout.ItemContent
import app.layout.ItemMeasurer
import app.logging.Logging
import app.maybe.DownstreamReference
import app.maybe.MaybeZipCoordinator
import app.measure.MeasuredItem
import com.google.android.exoplayer2.metadata.id3.Id3Decoder as Continuation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.decoder.DecoderCounters as DecoderStats
import app.pointer.PointerChange
import app.pointer.PointerInputData
import app.pointer.PointerRecord
import io.reactivex.rxjava3.core.CompletableObserver as CompletionObserver
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.SingleObserver
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.common.internal.GmsClient
import android.os.Parcelable as ParcelableRequest
import dagger.hilt.android.internal.managers.ComponentSupplier
import app.service.ServiceProxy
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate as Receiver
import app.setup.SetupInitializer
import app.setup.SetupListener
import app.snapshot.SnapshotScope
import app.logging.LogHolder
import app.streams.ZipCoordinator
import android.content.Context
import app.ui.listeners.DispatchTask
import app.ui.listeners.ServiceController
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.ContentDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.UdpDataSource
import java.io.EOFException
import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.UUID
import app.di3.ServiceComponent2

private typealias ActionLambda = Function<Array<Any>, Any>
private typealias EventEmitter = FlowableEmitter<Any>
private typealias Emitter = io.reactivex.rxjava3.core.Emitter<Any>
private typealias EmitterSource = FlowableOnSubscribe<Any>
private typealias Mapper = Function<Any, Any>
private typealias BiMapper = BiFunction<Any, Any, Any>
private typealias PairConsumer = BiConsumer<Any, Emitter>
private typealias DeviceEventListener = Consumer<Emitter>
private typealias MaybeResultObserver = MaybeObserver<Any>
private typealias SingleResultObserver = SingleObserver<Any>
private typealias TaskResult = TaskCompletionSource<Void?>
private typealias RemoteCall = GmsRemoteCall<ApiClient, TaskResult>
private typealias ServiceClient = GmsClient<*>
private typealias Provider = di.core.Supplier<*>

class MultiAdapter : RemoteCall, SingleResultObserver, MaybeResultObserver, Mapper, EmitterSource,
    AnalyticsListener, BiMapper, ComponentSupplier {

    // Chooses the branch in both apply methods, onComplete, onError, onSubscribe and onSuccess;
    // the other methods ignore it and rely only on the type held in target.
    @JvmField
    val kind: Int

    // The object every method casts and delegates to; its type must match what this kind's methods
    // expect. It stays null after the (kind, flag) constructor until a caller assigns it, as
    // subscribe does for its listener.
    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(manager: DeviceManager?, listener: SetupListener?) {
        kind = 10
        // The scope is taken when the adapter is built, not when the lazy value is first read.
        val scope = ScopeRegistry.INSTANCE.current()
        target = lazy(SetupInitializer(scope, manager, listener, 2))
    }

    constructor(fotaFileRepository: FotaRepository) {
        kind = 24
        target = fotaFileRepository
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 12
        target = workDatabase
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 25 gets a 10-byte buffer that peekMetadata reuses for every tag header; any
            // other kind gets an empty map that produce fills with pointer records.
            25 -> target = EnumEntriesFactory(10)
            else -> target = LongMap(null)
        }
    }

    companion object {
        @JvmStatic
        fun measureItem(adapter: MultiAdapter, index: Int): MeasuredItem {
            val measurer = adapter.target as ItemMeasurer
            val snapshot = SnapshotScope.currentSnapshot()
            val readObserver = if (snapshot != null) snapshot.readObserver() else null
            val previous = SnapshotScope.makeCurrent(snapshot)
            // The item state is read without the current snapshot observing it.
            val content = try {
                measurer.itemState.value as ItemContent
            } finally {
                // Restoring in finally puts the previous snapshot back even when reading or
                // casting the state throws.
                SnapshotScope.restore(snapshot, previous, readObserver)
            }
            val constraints = content.constraints
            val reversed = measurer.reversed
            val lambda = ContentLambda(null, index, content)
            return measurer.itemFactory.create(index, constraints, reversed, lambda)
        }
    }

    // Registers a new kind-18 adapter that wraps the emitter as the analytics listener for origin
    // "fiam"; that adapter's onMessageTriggered then pushes each event string into this emitter.
    // The registration handle is kept on the subscription.
    override fun subscribe(emitter: EventEmitter) {
        Logging.log("Subscribing to analytics events.")
        val subscription = target as AnalyticsSubscription
        val connector = subscription.connector
        val listener = MultiAdapter(18, false)
        listener.target = emitter
        subscription.handle = connector.registerAnalyticsConnectorListener("fiam", listener)
    }

    // Wraps the single value in a one-element array for the coordinator in target: kind 15 uses a
    // MaybeZipCoordinator's zipper, kind 23 a CombineCoordinator's combiner and any other kind a
    // ZipCoordinator's zipper. A null result throws a NullPointerException with the shown message
    // instead of being passed on.
    override fun apply(value: Any): Any {
        when (kind) {
            15 -> {
                val result = ((target as MaybeZipCoordinator).zipper as ActionLambda).apply(arrayOf(value))
                NullChecks.requireNonNull(result, "The zipper returned a null value")
                return result
            }

            23 -> {
                val result = (target as CombineCoordinator).combiner.apply(arrayOf(value))
                NullChecks.requireNonNull(result, "The combiner returned a null value")
                return result
            }

            else -> {
                val result = ((target as ZipCoordinator).zipper as ActionLambda).apply(arrayOf(value))
                NullChecks.requireNonNull(result, "The zipper returned a null value")
                return result
            }
        }
    }

    /**
     * Kind 6 supplies the application's singleton component; `target` is the application, whose
     * context the component's context module keeps. The component manager calls this once and
     * keeps the result.
     */
    override fun get(): Any {
        val application = target as Context
        return ServiceComponent2(app.di3.StatelessModule(), app.di3.AppContextModule(application), app.di3.StatelessModule())
    }

    fun onEnabled(stats: DecoderStats?) {}

    // Runs one generation step: kind 21 hands the state and the emitter to the pair consumer, and
    // any other kind hands only the emitter to the consumer. The state is returned unchanged, so
    // each later step receives the same state object.
    override fun apply(state: Any, emitter: Any): Any {
        when (kind) {
            21 -> {
                val valueEmitter = emitter as Emitter
                (target as PairConsumer).accept(state, valueEmitter)
                return state
            }

            else -> {
                val valueEmitter = emitter as Emitter
                (target as DeviceEventListener).accept(valueEmitter)
                return state
            }
        }
    }

    // Assembles a DeviceManager from the CoreComponent in target and throws IllegalStateException
    // when none was set. Module providers 0 and 2 are wrapped by doubleCheck and stored as primary
    // and secondary, and provider 1 is stored unwrapped as direct. The four bindings are then
    // built over these three providers with indexes 2, 3, 0 and 1, each wrapped by doubleCheck.
    fun build(): DeviceManager {
        val module = target as CoreComponent?
        if (module == null) {
            throw IllegalStateException(CoreComponent::class.java.canonicalName + " must be set")
        }
        val component = DeviceManager(1)
        component.primaryProvider = SingletonProvider.doubleCheck(ModuleProvider(module, 0))
        val secondary = SingletonProvider.doubleCheck(ModuleProvider(module, 2))
        component.secondaryProvider = secondary
        val direct = ModuleProvider(module, 1)
        component.directProvider = direct
        // The bindings read the providers back from the component's fields, so the three provider
        // assignments above must come first.
        val firstPrimary = component.primaryProvider as Provider
        component.firstBinding = SingletonProvider.doubleCheck(BindingProvider(firstPrimary, secondary, direct, 2))
        val secondPrimary = component.primaryProvider as Provider
        val secondSecondary = component.secondaryProvider as Provider
        val secondDirect = component.directProvider as ModuleProvider
        component.secondBinding =
            SingletonProvider.doubleCheck(BindingProvider(secondPrimary, secondSecondary, secondDirect, 3))
        val thirdPrimary = component.primaryProvider as Provider
        val thirdSecondary = component.secondaryProvider as Provider
        val thirdDirect = component.directProvider as ModuleProvider
        component.thirdBinding =
            SingletonProvider.doubleCheck(BindingProvider(thirdPrimary, thirdSecondary, thirdDirect, 0))
        val fourthPrimary = component.primaryProvider as Provider
        val fourthSecondary = component.secondaryProvider as Provider
        val fourthDirect = component.directProvider as ModuleProvider
        component.fourthBinding =
            SingletonProvider.doubleCheck(BindingProvider(fourthPrimary, fourthSecondary, fourthDirect, 1))
        return component
    }

    override fun onMessageTriggered(event: Int, bundle: Bundle?) {
        // Only event 2 is forwarded. getString yields null when the bundle has no "events" key,
        // and that null fails the cast (an emitter takes no null values).
        if (event == 2) {
            val events = bundle!!.getString("events")
            (target as EventEmitter).onNext(events as Any)
        }
    }

    // Sends the parcelable in target to the client's service as a one-way binder transaction with
    // code 1, then completes the task with null. A set result therefore means only that the call
    // was handed to the binder, not that the service handled it.
    @Throws(RemoteException::class)
    override fun accept(client: ApiClient, result: TaskResult) {
        val proxy = (client as ServiceClient).getService() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        val marker = ParcelHelper.MARKER
        val request = target as ParcelableRequest?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY and no reply parcel is passed. The parcel is recycled
            // in finally; if transact throws, the exception propagates and the task result is
            // never set.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        result.setResult(null)
    }

    /** Kind 24 keeps the firmware file repository that FOTA jobs are built on. */
    val fotaHelper: FotaRepository
        get() = target as FotaRepository

    fun getError(): DrmSession.DrmSessionException {
        return target as DrmSession.DrmSessionException
    }

    fun getSchemeUuid(): UUID {
        return UuidConstants.UUID_NIL
    }

    fun getState(): Int {
        return 1
    }

    // Logs the audio sink error and then, when the controller's event dispatcher has a handler,
    // posts a task carrying the error to it. With no handler the error is only logged.
    fun onSinkError(error: Exception?) {
        Logger2.e("MediaCodecAudioRenderer", "Audio sink error", error)

        val eventDispatcher = (target as ServiceController).eventDispatcher
        val handler = eventDispatcher.handler as Handler?

        if (handler != null) {
            handler.post(DispatchTask(eventDispatcher, error, 1))
        }
    }

    fun report(message: String?) {
        // Writes the message to the holder's writer under the holder's tag.
        val holder = target as LogHolder
        holder.writer.write(holder.tag, message)

        val writers = holder.registry.listeners.values

        // The registered entries are only walked, nothing is done with them.
        for (writer in writers) {
        }
    }

    @Throws(
        AssetDataSource.AssetDataSourceException::class,
        ContentDataSource.ContentDataSourceException::class,
        FileDataSource.FileDataSourceException::class,
        HttpDataSource.HttpDataSourceException::class,
        RawResourceDataSource.RawResourceDataSourceException::class,
        UdpDataSource.UdpDataSourceException::class,
        EOFException::class,
        InterruptedIOException::class
    )
    // Peeks consecutive ID3 tags at the start of the input, decodes only the first one with the
    // given frame predicate, and leaves the peek position just past the last tag. Reading stops at
    // end of input before a header or at the first header that is not ID3. An end of input inside
    // a tag body is not caught and propagates as EOFException.
    fun peekMetadata(
        source: ExtensionInput,
        holder: Receiver?
    ): Metadata? {
        var metadata: Metadata? = null
        val factory = target as EnumEntriesFactory
        var totalTagSize = 0
        // Stays 10, the header length, serving both as the peek length and as the offset at which
        // the first tag's payload lands in its buffer.
        var remainingSize = 10

        while (true) {
            try {
                source.peekFully(factory.data, 0, remainingSize, false)
            } catch (e: EOFException) {
                break
            }

            factory.setPosition(0)

            // 4801587 is the "ID3" tag header.
            if (factory.readUnsignedInt24() != 4801587) {
                break
            }

            // Skips the two version bytes and the flags byte, so the reader sits on the four-byte
            // synchsafe size.
            factory.skipBytes(3)

            val tagPayloadSize = factory.readSynchSafeInt()
            // The size excludes the header, so a payload of 1000 gives a tag of 1010 bytes.
            val tagTotalSize = tagPayloadSize + 10

            if (metadata == null) {
                // The decode buffer holds the peeked header followed by the payload, so the
                // decoder sees the whole tag.
                val buffer = ByteArray(tagTotalSize)
                System.arraycopy(factory.data, 0, buffer, 0, 10)

                source.peekFully(buffer, remainingSize, tagPayloadSize, false)

                val continuation = Continuation(holder)
                metadata = continuation.decode(buffer, tagTotalSize)
            } else {
                // Later tags are skipped by moving the peek position past their payloads, so only
                // the first tag's frames are returned.
                source.advancePeekPosition(tagPayloadSize, false)
            }

            totalTagSize += tagTotalSize
        }

        // Example: tags with payloads 100 and 50 give 110 + 60 = 170, so after the reset the peek
        // position is at byte 170; with no tag it stays at 0.
        source.resetPeekPosition()
        source.advancePeekPosition(totalTagSize, false)
        return metadata
    }

    // Turns a pointer event into a map of changes keyed by pointer id. Each change pairs the
    // pointer's current values with the record kept in target from the previous event, and those
    // records are then updated.
    fun produce(event: PointerEvent, positionMapper: PositionMapper): PointerEventResult {
        val pointers = event.pointers as ArrayList<*>
        val size = pointers.size
        val changes = LongMap(size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as PointerInputData
            val pointerId = pointer.id
            val previousRecords = target as LongMap
            val previous = previousRecords.get(pointerId) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer without a record is treated as new: its previous uptime and position equal
            // the current ones and it counts as previously up, so a pointer first seen down reads
            // as just pressed.
            if (previous == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                // Records keep screen positions, so the previous position is mapped into local
                // coordinates before use.
                previousPosition = positionMapper.toLocal(previous.position)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            val history = pointer.history
            val scrollDelta = pointer.scrollDelta
            val originalPosition = pointer.originalPosition
            val id = pointer.id
            val uptime = pointer.uptime
            val position = pointer.position
            val down = pointer.down
            val pressure = pointer.pressure
            val type = pointer.type
            changes.put(
                id,
                PointerChange(
                    id, uptime, position, down, pressure, previousUptime, previousPosition,
                    previousDown, type, history, scrollDelta, originalPosition
                )
            )
            val recordId = pointer.id
            val isDown = pointer.down
            // Only pointers still down keep a record, so a released id is treated as new if it
            // comes back. Example: id 3 down at uptime 100 and again at 116 gives previous uptime
            // 100 and previousDown true on the second event. Once it lifts, its record is removed.
            if (isDown) {
                val recordUptime = pointer.uptime
                val screenPosition = pointer.screenPosition
                previousRecords.put(recordId, PointerRecord(recordUptime, screenPosition, isDown))
            } else {
                previousRecords.remove(recordId)
            }
        }
        return PointerEventResult(2, changes, event)
    }

    fun onDisabled(stats: DecoderStats?) {}

    /**
     * Kind 5 completes its completion observer; every other kind completes downstream.
     */
    override fun onComplete() {
        when (kind) {
            5 -> {
                (target as CompletionObserver).onComplete()
            }

            else -> {
                ((target as DownstreamReference).downstream as MaybeResultObserver).onComplete()
            }
        }
    }

    // Kind 5 passes the error to the completion observer; other kinds pass it to the downstream
    // observer of the reference in target.
    override fun onError(error: Throwable) {
        when (kind) {
            5 -> {
                (target as CompletionObserver).onError(error)
            }

            else -> {
                ((target as DownstreamReference).downstream as MaybeResultObserver).onError(error)
            }
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            5 -> {
                (target as CompletionObserver).onSubscribe(disposable)
            }

            else -> {
                // setOnce keeps the first disposable; a second one is disposed instead of
                // replacing it.
                DisposableHelper.setOnce(target as DownstreamReference, disposable)
            }
        }
    }

    // Kind 5 drops the value and only signals completion; other kinds forward the value
    // downstream.
    override fun onSuccess(value: Any) {
        when (kind) {
            5 -> {
                (target as CompletionObserver).onComplete()
            }

            else -> {
                ((target as DownstreamReference).downstream as MaybeResultObserver).onSuccess(value)
            }
        }
    }
}
