/*
 * Defines one class whose integer kind picks its role, with role-specific state held in three
 * untyped slots (primary, secondary, tertiary). The roles are a timed cue index, media event
 * forwarding, a line reader, Bluetooth command callbacks, object pooling, codec access, image
 * header probing, Java-to-Kotlin type translation, a font result cache, a locale cache and a
 * service definition builder. A constructor fills the slots, and every method casts them to the
 * types its role stored, so a method called on an instance built for another role throws
 * ClassCastException. Some roles keep state across calls: the lookahead line, the current event
 * dispatchers, the font cache and the cached locale list.
 */
package app.device.session

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Choreographer
import animation.FrameDriver
import annotations.AnnotationDescriptor
import annotations.Annotations
import annotations.CompositeAnnotations
import annotations.NoAnnotations
import arraymap.SimpleMap
import audiosink.StreamEventCallback
import audiotrack.TrackHolder
import browse.BrowsePath
import browse.BrowseRequest
import browser.FileBrowseManager
import builtins.BuiltinPackages
import builtins.ReflectionTypes
import bytepool.BytePool
import captions.Caption
import captions.RetryContinuationHolder
import checks.Checks
import clientinfo.ClientInfo
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog as L_2
import com.rentenia.sdk.android.utils.SafeContinuation
import com.bumptech.glide.load.ImageHeaderParser
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.GetTargetInfoCmd
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.jieli.bluetooth.utils.JL_Log
import descnames.DescriptorNames
import descriptors.ClassDescriptor
import app.metadata.TypeParameterDescriptor
import dispatch.EventDispatcher
import flow2.FlowListener
import erasure.UpperBoundEraser
import errors.ErrorKind
import errors.ErrorTypes
import executors.HandlerExecutor
import exoutil.Check
import exoutil.Platform
import filebrowse.FormatCallback
import filedesc.DescriptorRewinder
import flows.Flows
import fontcache.CachedFont
import fontcache.FontCacheKey
import fontcache.FontSpec
import fontcache.LocalWriter
import framing.FrameTask
import handlers.Handlers
import helpers.Helpers
import imagedecode.RecyclableInputStream
import imagedecode.SheetViewModel
import imagedecode.SyncLock
import imageheader.HeaderParser
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiUser
import javaload.JavaComponents
import javaload.LazyAnnotations
import javaload.TypeParameterResolver
import javatypes.JavaType
import jieli.JieliDevice
import jvm.JvmPrimitive
import norrotro.JavaResolveContext
import lazyvalue.LazyValue
import loading.ResourceLoader
import locale.AppLocale
import locale.AppLocaleList
import logout.LogOutEventFlow
import lookup.LookupLocation
import lrucache.BoundedCache
import mapping.ClassMap
import mapping.JavaToKotlinMapper
import mediasource.CompositeSource
import mediasource.EmitContinuation
import mediasource.LoadData
import mediasource.LoadInfo
import mediasource.MaskingTimeline
import mediasource.PeriodId
import mimiuser.UpdateGroupsUseCase
import moduleutil.ModuleUtils
import names.ClassId
import names.FqName
import names.Name
import nullability.NullabilityNames
import overflow.BufferPolicy
import personalization.PersonalizationRepository
import pooling.ConcurrentPool
import pooling.ObjectFactory
import app.pool.ObjectPool
import presets.UpDownPresetRepository
import reflectbase.ListFactory
import reflectjava.ArrayJavaType
import reflectjava.ClassifierJavaType
import reflectjava.PrimitiveJavaType
import reflectjava.ReflectClass
import reflectjava.ReflectTypeParameter
import reflectjava.WildcardJavaType
import scopes.MemberScope
import servicelife.DispatchRunnable
import twilight.TwilightState
import typeattrs.BoundComputation
import typeattrs.Flexibility
import typeattrs.JavaNames
import typeattrs.JavaTypeAttrs
import typeattrs.RawProjections
import typeattrs.RawType
import types.KotlinType
import types.LazyWrappedType
import types.SimpleType
import types.StarProjections
import types.TypeConstructor
import types.TypeFactory
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeUsage
import types.UnwrappedType
import types.Variance
import usercalls.UserCall
import userrepo.UserRepository
import usertasks.UserTaskFactory
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.NoSuchElementException

// One class serving several roles; `kind` selects the role and what the three slots hold.
class SheetFragment : FormatCallback, SheetViewModel, EmitContinuation, FlowListener, RcspCommandCallback,
    RetryContinuationHolder {

    /**
     * Role selector read by onErrCode and onCommandResponse (27 versus anything else) and set by
     * each constructor; the generic constructors accept any value, so only the shown assignments
     * fix which layout a kind has.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Role-dependent slot, for example the codec for kind 4, the resolve context for kind 6, the
     * unmodifiable cue list for kind 29 and the byte pool for kind 7.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role-dependent slot, for example the start/end pair array for kind 29, the type
     * parameter resolver for kind 6 and the method map for kind 23.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third role-dependent slot, for example the sorted event times for kind 29, the lookahead
     * line for kind 10 and the lock for kinds 18 and 21.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only kind and leaves all three slots null; flag just tells this overload apart from the
     * one-argument constructor.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The arguments are stored out of order: first goes to tertiary, second to primary and third
     * to secondary, unlike the five-argument overload below.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        tertiary = first
        primary = second
        secondary = third
    }

    /**
     * Stores the arguments in order (first to primary, second to secondary, third to tertiary);
     * flag only selects this overload.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(userRepository: UserRepository, updateGroupsUseCase: UpdateGroupsUseCase) {
        kind = 1
        primary = userRepository
        secondary = updateGroupsUseCase
    }

    constructor(userRepository: UserRepository, personalizationRepository: PersonalizationRepository) {
        kind = 0
        primary = userRepository
        secondary = personalizationRepository
        // tertiary holds whatever androidx.room.b0_2.t returns for this instance, computed once at
        // construction.
        tertiary = androidx.room.b0_2.t(this)
    }

    /**
     * Kind 28 layout read by onCommandResponse and onErrCode: primary is failed on error, tertiary
     * names the command in logs and messages, and secondary is run on success.
     */
    constructor(continuation: SafeContinuation<*>, name: String?, onSent: (() -> Unit)?) {
        kind = 28
        primary = continuation
        tertiary = name
        secondary = onSent
    }

    /**
     * Kinds 16, 18, 21 and 26 get the layouts below, and every other kind falls into the else
     * branch, where tertiary is a state flow built over the same list stored in secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                tertiary = ClientInfo.version
                primary = "Android"
                secondary = ClientInfo.platformVersion
            }
            18 -> {
                // Kind 18 is the font cache used by runCached and storeResult: non-null results go
                // to the bounded cache and null results to the map, both guarded by the lock in
                // tertiary.
                primary = BoundedCache(16)
                secondary = SimpleMap()
                tertiary = SyncLock(28)
            }
            // Kind 21 keeps only the lock; currentLocales fills primary and secondary lazily on
            // its first call.
            21 -> tertiary = SyncLock(28)
            26 -> {
                // Only primary uses DROP_LATEST; secondary and tertiary share the DROP_OLDEST
                // policy.
                primary = Flows.sharedFlow(0, Int.MAX_VALUE, BufferPolicy.DROP_LATEST, 1)
                val policy = BufferPolicy.DROP_OLDEST
                secondary = Flows.sharedFlow(0, Int.MAX_VALUE, policy, 1)
                tertiary = Flows.sharedFlow(0, Int.MAX_VALUE, policy, 1)
            }
            else -> {
                primary = ArrayList<Any?>()
                val items = ArrayList<Any?>()
                secondary = items
                tertiary = Flows.stateFlow(items)
            }
        }
    }

    constructor(userForcedLogOutEventFlow: LogOutEventFlow, loader: ResourceLoader) {
        kind = 17
        primary = userForcedLogOutEventFlow
        secondary = loader
    }

    constructor(usersApiClient: UsersApiClient, userRepository: UserRepository) {
        kind = 9
        secondary = usersApiClient
        // primary receives the repository even though the API client is passed first, which
        // matches kinds 0 and 1 where primary is also the user repository.
        primary = userRepository
        tertiary = androidx.room.b0_2.t(this)
    }

    constructor(personalizationApiClient: PersonalizationApiClient, upDownPresetRepository: UpDownPresetRepository) {
        kind = 8
        primary = personalizationApiClient
        secondary = upDownPresetRepository
        tertiary = androidx.room.b0_2.t(this)
    }

    constructor(owner: androidx.lifecycle.N_2) {
        kind = 13
        primary = androidx.lifecycle.M_2(owner, true)
        // The no-argument Handler binds to the Looper of the constructing thread, so observe posts
        // back to that thread.
        secondary = Handler()
    }

    /**
     * Kind 29 timed cue list. Every element must be a CueEntry or the cast throws, and primary is
     * an unmodifiable copy, so later changes to entries do not reach it.
     */
    constructor(entries: ArrayList<*>) {
        kind = 29
        primary = Collections.unmodifiableList(ArrayList<Any?>(entries))
        // Pairs are laid out as [start0, end0, start1, end1, ...], so entry i occupies indices 2i
        // and 2i+1; getCuesAt relies on this order.
        secondary = LongArray(entries.size * 2)
        for (i in 0 until entries.size) {
            val entry = entries[i] as CueEntry
            val index = i * 2
            val times = secondary as LongArray
            times[index] = entry.startTimeUs
            times[index + 1] = entry.endTimeUs
        }
        val times = secondary as LongArray
        // The copy is sorted, not secondary itself, because getCuesAt still needs the pairing; for
        // entries [0,5] and [2,3], secondary is [0,5,2,3] and tertiary is [0,2,3,5].
        val sortedTimes = Arrays.copyOf(times, times.size)
        tertiary = sortedTimes
        Arrays.sort(sortedTimes)
    }

    constructor(context: JavaResolveContext, typeParameterResolver: TypeParameterResolver) {
        kind = 6
        primary = context
        secondary = typeParameterResolver
        val projections = RawProjections()
        // The eraser is kept for computeSimpleType, which passes it to RawProjections.compute when
        // it erases type arguments.
        tertiary = UpperBoundEraser(projections)
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 24
        tertiary = TwilightState(3)
        primary = context
        secondary = locationManager
    }

    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: BytePool) {
        kind = 7
        // Both the pool and the parser list are checked before storing, so a null argument fails
        // here rather than later inside readOrientation or readImageType.
        Checks.notNull(pool, "Argument must not be null")
        primary = pool
        Checks.notNull(parsers, "Argument must not be null")
        secondary = parsers
        // Wrapping the descriptor lets decodeBitmap and the header readers rewind it before every
        // read, so each consumer starts from the beginning of the file.
        tertiary = DescriptorRewinder(descriptor)
    }

    constructor(codec: MediaCodec) {
        kind = 4
        primary = codec
        // Below SDK 21 the codec exposes its buffers as arrays, which are cached here; from 21 on,
        // both slots stay null and dequeueOutput never refreshes tertiary.
        if (Platform.sdkLevel < 21) {
            secondary = codec.inputBuffers
            tertiary = codec.outputBuffers
        }
    }

    constructor(serviceDescriptor: io.grpc.l0_2) {
        kind = 23
        // The method map starts empty and is only read by buildDefinition; primary is set to the
        // descriptor, so the branch of buildDefinition that builds a descriptor when primary is
        // null does not run for this constructor.
        secondary = HashMap<Any?, Any?>()
        Helpers.checkNotNull(serviceDescriptor, "serviceDescriptor")
        primary = serviceDescriptor
        tertiary = serviceDescriptor.a_3
    }

    constructor(writer: LocalWriter, parent: SheetFragment?) {
        kind = 22
        primary = writer
        secondary = parent
        // Snapshot of the writer's value at construction; isReady compares against it by identity
        // to tell whether the writer has changed since.
        tertiary = writer.value
    }

    constructor(driver: FrameDriver) {
        kind = 20
        primary = driver
        secondary = Choreographer.getInstance()
        // The frame task is created with this instance, so it can reach the driver and the
        // Choreographer held here.
        tertiary = FrameTask(this, 1)
    }

    constructor(source: CompositeSource) {
        kind = 19
        tertiary = source
        // Both dispatchers start with window 0 and no period; updateDispatchers replaces them once
        // events name a different window or period.
        primary = EventDispatcher(source.sourceEvents.listeners, 0, null)
        secondary = EventDispatcher(source.drmEvents.listeners, 0, null)
    }

    constructor(trackHolder: TrackHolder) {
        kind = 2
        tertiary = trackHolder
        // The stream event callback is registered on the audio track with an executor over this
        // handler, so its events arrive on that handler's thread.
        val handler = Handlers.create(null) as Handler
        primary = handler
        val callback = StreamEventCallback(this, 1)
        secondary = callback
        trackHolder.audioTrack.registerStreamEventCallback(HandlerExecutor(handler, 1), callback)
    }

    constructor(pending: ArrayDeque<*>, reader: BufferedReader) {
        kind = 10
        secondary = pending
        // tertiary stays null until hasNextLine fills it with a lookahead line.
        primary = reader
    }

    /**
     * Scans every entry linearly, treating an entry as active when start <= timeUs < end (the end
     * is exclusive). Positioned cues are added in entry order. Unpositioned ones are sorted with
     * EntryComparator(0) and appended afterwards with lines -1, -2, ... so they stack. Example: at
     * 4, with [0,5] unpositioned and [1,6] positioned, the result is the positioned cue followed
     * by the other cue with line -1. The result is empty when nothing is active.
     */
    override fun getCuesAt(timeUs: Long): List<Caption> {
        val cues = ArrayList<Caption>()
        val unpositioned = ArrayList<CueEntry>()
        var index = 0
        while (true) {
            val list = primary as List<*>
            if (index < list.size) {
                val times = secondary as LongArray
                if (times[index * 2] <= timeUs && timeUs < times[(index * 2) + 1]) {
                    val entry = list[index] as CueEntry
                    val cue = entry.cue
                    // Cues without a line position are stacked after sorting.
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(entry)
                    } else {
                        cues.add(cue)
                    }
                }
                index++
            } else {
                Collections.sort(unpositioned, EntryComparator(0))
                for (i in unpositioned.indices) {
                    val builder = unpositioned[i].cue.buildUpon()
                    // The i-th sorted unpositioned cue gets line -(i+1), for example -1, -2, -3,
                    // so no two of them share a line.
                    builder.line = (-1 - i).toFloat()
                    builder.lineType = 1
                    cues.add(builder.build())
                }
                return cues
            }
        }
    }

    /**
     * Nothing is buffered in this role, so there is nothing to flush.
     */
    override fun flush() {}

    /**
     * Each load callback first calls updateDispatchers so that primary is addressed to this window
     * and the mapped period before the event is sent, then passes the data through adjustRange.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        updateDispatchers(windowIndex, periodId)
        (primary as EventDispatcher).downstreamFormatChanged(adjustRange(loadData))
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        updateDispatchers(windowIndex, periodId)
        (primary as EventDispatcher).loadCompleted(loadInfo, adjustRange(loadData))
    }

    override fun onLoadError(
        windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData,
        error: IOException, wasCanceled: Boolean
    ) {
        updateDispatchers(windowIndex, periodId)
        (primary as EventDispatcher).loadError(loadInfo, adjustRange(loadData), error, wasCanceled)
    }

    override fun onLoadCanceled(
        windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo,
        loadData: LoadData
    ) {
        updateDispatchers(windowIndex, periodId)
        (primary as EventDispatcher).loadCanceled(loadInfo, adjustRange(loadData))
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        updateDispatchers(windowIndex, periodId)
        (primary as EventDispatcher).loadStarted(loadInfo, adjustRange(loadData))
    }

    /**
     * Returns true once the writer's value differs from the snapshot. While it is unchanged,
     * readiness is inherited from the parent chain, and a missing parent means false. Example: an
     * unchanged child over a changed parent is ready, while an unchanged child whose whole chain
     * is unchanged is not.
     */
    fun isReady(): Boolean {
        if ((primary as LocalWriter).value === tertiary) {
            val parent = secondary as SheetFragment?
            if (parent == null || !parent.isReady()) {
                return false
            }
        }
        return true
    }

    fun setParameters2(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    /**
     * Index into the sorted event times; Check.argument rejects negatives and values >= size
     * before the array is read.
     */
    override fun getTimeUs(index: Int): Long {
        Check.argument(index >= 0)
        val times = tertiary as LongArray
        Check.argument(index < times.size)
        return times[index]
    }

    /**
     * searchCeil's result is kept only while it is inside the array; a result equal to the size
     * means no event time is left, which is reported as -1.
     */
    override fun indexOf(timeUs: Long): Int {
        val times = tertiary as LongArray
        val indexSmallestElementAtLeast = Platform.searchCeil(times, timeUs, false)
        return if (indexSmallestElementAtLeast < times.size) indexSmallestElementAtLeast else -1
    }

    override fun size2(): Int {
        return (tertiary as LongArray).size
    }

    /**
     * Each success removes any pending 4112 message and posts a new one carrying mode as arg1
     * after 20000 ms, so the delay restarts on every success. Mode 0 then tells the callback that
     * reading has started, and other modes are only logged.
     */
    override fun onSuccess() {
        val request = primary as BrowseRequest
        val mode = request.mode
        val fileBrowseManager = tertiary as FileBrowseManager
        val handler = fileBrowseManager.handler
        handler.removeMessages(4112)
        handler.sendMessageDelayed(handler.obtainMessage(4112, mode, 0), 20000L)
        if (request.mode == 0) {
            JL_Log.d("FileBrowseManager", "sendPathDataToDevice", "Ready to receive file data.")
            fileBrowseManager.callback.onFileReadStart()
            return
        }
        JL_Log.d("FileBrowseManager", "sendPathDataToDevice", "Ready to play music.")
    }

    /**
     * Kind 27 requires a non-null error (the !! throws otherwise) and fails the continuation in
     * tertiary. Every other kind fails the continuation in primary, with tertiary as the command
     * name; a null error shows up as null code, opCode and message in the text.
     */
    override fun onErrCode(bluetoothDevice: BluetoothDevice?, baseError: BaseError?) {
        if (kind == 27) {
            val error = baseError!!
            val msdkException = MsdkException(
                "Can't get device info code = ${error.code}, opCode = ${error.opCode}. ${error.message}"
            )
            (tertiary as SafeContinuation<*>).continueWithFailure(msdkException)
            return
        }
        val code = baseError?.code
        val opCode = baseError?.opCode
        val message = baseError?.message
        val msdkException2 = MsdkException(
            "${tertiary as String?} failed with state code = $code, opCode = $opCode. $message"
        )
        (primary as SafeContinuation<*>).continueWithFailure(msdkException2)
    }

    /**
     * Keeps one lookahead line in tertiary and fills it from three sources in order: an existing
     * lookahead, then the pending deque (taken as is, untrimmed), then the reader. Reader lines
     * are trimmed of characters up to the space character, and blank lines are skipped. At end of
     * stream tertiary is left null and the method returns false.
     */
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        if (tertiary != null) {
            return true
        }
        val arrayDeque = secondary as ArrayDeque<*>
        if (!arrayDeque.isEmpty()) {
            tertiary = arrayDeque.poll() as String
            return true
        }
        while (true) {
            val line = (primary as BufferedReader).readLine()
            // tertiary briefly holds the untrimmed line, so on end of stream it ends up null,
            // which keeps later calls reading from the reader.
            tertiary = line
            if (line == null) {
                return false
            }
            val trimmed = line.trim { it <= ' ' }
            tertiary = trimmed
            if (!trimmed.isEmpty()) {
                return true
            }
        }
    }

    /**
     * Clears the lookahead so the next call advances. It never returns null: an exhausted source
     * throws NoSuchElementException instead.
     */
    @Throws(IOException::class)
    fun nextLine(): String? {
        if (hasNextLine()) {
            val line = tertiary as String
            tertiary = null
            return line
        }
        throw NoSuchElementException()
    }

    /**
     * The offset is always 0, and the argument order here (size before flags) differs from
     * MediaCodec.queueInputBuffer, which takes presentation time before flags.
     */
    fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Rewinds before decoding so earlier header reads on the same descriptor do not shift where
     * the bitmap is read from.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (tertiary as DescriptorRewinder).rewind().fileDescriptor,
            null, options
        )
    }

    /**
     * Logs the request and the optional browse path, then reports mode 0 as a read failure and any
     * other mode as a failed play result.
     */
    override fun onError(code: Int) {
        val request = primary as BrowseRequest
        JL_Log.d(
            "FileBrowseManager", "sendPathDataToDevice",
            "onError : code = " + code + ", data = " + request + ", " + (secondary as BrowsePath?)
        )
        val mode = request.mode
        val fileBrowseManager = tertiary as FileBrowseManager
        if (mode == 0) {
            fileBrowseManager.onReadFailed(code)
        } else {
            fileBrowseManager.notifyPlayResult(false)
        }
    }

    /**
     * Takes an object from the pool and falls back to the factory when the pool returns null;
     * creation is logged only when the tag is loggable at level 2, Log.VERBOSE. ConcurrentPool
     * objects get their flag cleared on the way out, and release sets it again.
     */
    @Suppress("UNCHECKED_CAST")
    fun acquire(): Any? {
        var acquired = (tertiary as ObjectPool<Any?>).acquire()
        if (acquired == null) {
            acquired = (primary as ObjectFactory<*>).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + acquired!!.javaClass)
            }
        }
        if (acquired is ConcurrentPool) {
            acquired.getFlag().flagValue = false
        }
        return acquired
    }

    fun adjustRange(loadData: LoadData): LoadData {
        val startMs = loadData.startMs
        val mappedStartMs = loadData.startMs
        val endMs = loadData.endMs
        if (mappedStartMs == startMs && endMs == endMs) {
            return loadData
        }
        return LoadData(loadData.dataType, loadData.trackType, mappedStartMs, endMs)
    }

    /**
     * Kind 27: a non-zero status is reported as error 12296. Types 2 and 0 are parsed into
     * DeviceInfo, a missing response gives 12292, and any other type completes nothing. Other
     * kinds count success only for a non-null command with status 0 and then run the optional
     * callback; failures go to onErrCode with the status, or -1 for a null command.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCommandResponse(bluetoothDevice: BluetoothDevice?, commandBase: CommandBase?) {
        if (kind == 27) {
            val command = commandBase!!
            if (command.status != 0) {
                onErrCode(bluetoothDevice, BaseError(12296, "Device reply a bad status: ${command.status}"))
            } else if (command.type == 2 || command.type == 0) {
                val response = (command as GetTargetInfoCmd).response
                if (response == null) {
                    onErrCode(bluetoothDevice, BaseError(12292, "Response data is error."))
                } else {
                    val versionName = response.versionName
                    // The firmware version is the part after the separator dot.
                    val firmwareVersion = versionName.substring(Jw.k.H0(response.versionName, ".", 0, false, 6) + 1)
                    val protocolVersion = response.protocolVersion
                    val device = primary as JieliDevice
                    // Model name and manufacturer come from the device config when present and
                    // fall back to a fixed string otherwise; the hardware version is fixed at
                    // 1.0.0.
                    val modelName = device.config?.model?.modelNames?.let { bv.o_2.z0(it) as String? } ?: "JieLi"
                    val serialNumber = Jw.r_2.q0(8, "0")
                    val gender = Gender.OTHER
                    // The address comes from the manager's currently connected device, not from
                    // the bluetoothDevice argument.
                    val address = (secondary as JL_BluetoothManager).connectedDevice.address
                    val chipset = device.config?.model?.chipset?.name ?: "JL7016"
                    val manufacturer = device.config?.model?.manufacturer?.manufacturerName
                        ?.let { bv.o_2.z0(it) as String? } ?: "JieLi"
                    val info = DeviceInfo(
                        manufacturer = manufacturer,
                        model = modelName,
                        protocolVersion = protocolVersion,
                        firmwareVersion = firmwareVersion,
                        hardwareVersion = "1.0.0",
                        serialNumber = serialNumber,
                        address = address,
                        chipset = chipset,
                        gender = gender
                    )
                    L_2.d("Received $response")
                    (tertiary as SafeContinuation<DeviceInfo>).continueWithSuccess(info)
                }
            }
        } else {
            val result = commandBase != null && commandBase.status == 0
            L_2.d("${tertiary as String?} send successfully: $result")
            if (commandBase != null && commandBase.status == 0) {
                (secondary as (() -> Unit)?)?.invoke()
            } else {
                onErrCode(bluetoothDevice, BaseError(commandBase?.status ?: -1))
            }
        }
    }

    fun setScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * The flag is set before the object is registered with the flag holder and offered to the
     * pool, so the pool never sees it still marked as in use; the pool's answer is returned
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun release(obj: Any?): Boolean {
        if (obj is ConcurrentPool) {
            obj.getFlag().flagValue = true
        }
        (secondary as ConcurrentPool.PoolFlag).registerObject(obj)
        return (tertiary as ObjectPool<Any?>).release(obj)
    }

    fun releaseOutput(index: Int, render: Boolean) {
        (primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    /**
     * Runs any still-stored runnable directly before creating the new one, so an earlier event is
     * delivered before a later one. The new runnable is posted at the front of the handler queue
     * and kept in tertiary, so the next call can run it too.
     */
    fun observe(event: androidx.lifecycle.B_2) {
        val pending = tertiary as DispatchRunnable?
        pending?.run()
        val runnable = DispatchRunnable(primary as androidx.lifecycle.M_2, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Maps the period uid and rebuilds each dispatcher only when its window index or mapped period
     * differs, so repeated events for the same window and period reuse the existing objects.
     * Example: two events for window 1 and the same period create new dispatchers once, and a
     * later event for window 2 replaces them again.
     */
    fun updateDispatchers(windowIndex: Int, periodId: PeriodId?) {
        val source = tertiary as CompositeSource
        val mappedId: PeriodId?
        if (periodId != null) {
            val replacedUid = source.timeline.replacedUid
            val periodUid = periodId.periodUid
            // The replaced period uid is reported as the placeholder uid.
            mappedId = periodId.withPeriodUid(
                if (replacedUid != null && replacedUid == periodUid) MaskingTimeline.PLACEHOLDER_UID else periodUid
            )
        } else {
            mappedId = null
        }
        val events = primary as EventDispatcher
        if (events.windowIndex != windowIndex || !Platform.equalsNullable(events.periodId, mappedId)) {
            primary = EventDispatcher(source.sourceEvents.listeners, windowIndex, mappedId)
        }
        val drmEvents = secondary as EventDispatcher
        if (drmEvents.windowIndex != windowIndex || !Platform.equalsNullable(drmEvents.periodId, mappedId)) {
            secondary = EventDispatcher(source.drmEvents.listeners, windowIndex, mappedId)
        }
    }

    /**
     * Looks up the bounded cache, then the map, which holds null results so they are remembered
     * without going through the bound. load() runs outside the lock, so a slow load does not block
     * other lookups, but two callers that miss at the same time can both load, and the later put
     * wins.
     */
    suspend fun runCached(font: FontSpec, loader: ResourceLoader, load: suspend () -> Any?): Any? {
        val key = FontCacheKey(font)
        synchronized(tertiary as SyncLock) {
            var cached = (primary as BoundedCache).get(key) as CachedFont?
            if (cached == null) {
                cached = (secondary as SimpleMap).get(key) as CachedFont?
            }
            if (cached != null) {
                return cached.result
            }
        }
        val result = load()
        synchronized(tertiary as SyncLock) {
            if (result == null) {
                (secondary as SimpleMap).put(key, CachedFont(null))
            } else {
                (primary as BoundedCache).put(key, CachedFont(result))
            }
        }
        return result
    }

    /**
     * Primitive components other than void map to the built-in primitive array, with both sets of
     * annotations combined. Outside annotation parameters that array becomes flexible between its
     * non-null and nullable forms. Other components are translated with COMMON usage. In an
     * annotation parameter the array is out-variant for varargs and invariant otherwise.
     * Elsewhere, for example a Java String[], the result ranges from an invariant array of the
     * component to a nullable out-projected array of it.
     */
    fun transformArrayType(arrayType: ArrayJavaType, attrs: JavaTypeAttrs, isVararg: Boolean): UnwrappedType {
        val componentType = arrayType.componentType
        val primitiveComponent = componentType as? PrimitiveJavaType
        val primitiveType = if (primitiveComponent != null) {
            val componentClass = primitiveComponent.type
            // A void component leaves primitiveType null, so it takes the general path and its
            // component becomes Unit through transformJavaType.
            if (componentClass != Void.TYPE) JvmPrimitive.get(componentClass.name).primitiveType else null
        } else {
            null
        }
        val context = primary as JavaResolveContext
        val annotations = LazyAnnotations(context, arrayType, true)
        val components = context.components as JavaComponents
        val forAnnotation = attrs.isForAnnotationParameter
        if (primitiveType != null) {
            val arrayKotlinType = components.module.builtIns.primitiveArrayKotlinType(primitiveType)
            val annotated = Helpers.replaceAnnotations(
                arrayKotlinType,
                CompositeAnnotations(arrayOf<Annotations>(arrayKotlinType.annotations, annotations))
            )
            val simpleType = annotated as SimpleType
            return if (!forAnnotation) TypeFactory.flexibleType(simpleType, simpleType.makeNullableAsSpecified(true)) else simpleType
        }
        val componentKotlinType = transformJavaType(
            componentType, Helpers.attributesOf(TypeUsage.COMMON, forAnnotation, false, null, 6)
        )
        if (forAnnotation) {
            val variance = if (isVararg) Variance.OUT_VARIANCE else Variance.INVARIANT
            return components.module.builtIns.arrayType(variance, componentKotlinType, annotations)
        }
        return TypeFactory.flexibleType(
            components.module.builtIns.arrayType(Variance.INVARIANT, componentKotlinType, annotations),
            components.module.builtIns.arrayType(Variance.OUT_VARIANCE, componentKotlinType, annotations)
                .makeNullableAsSpecified(true)
        )
    }

    /**
     * Dispatches on the Java type's kind. Void maps to Unit and other primitives to their
     * built-ins. A wildcard maps to its bound, or to nullable Any when unbounded, and a null type
     * also maps to nullable Any. An unknown subclass throws UnsupportedOperationException.
     */
    fun transformJavaType(javaType: JavaType?, attrs: JavaTypeAttrs): KotlinType {
        val context = primary as JavaResolveContext
        val result: KotlinType
        if (javaType is PrimitiveJavaType) {
            val javaClass = javaType.type
            val primitiveType = if (javaClass != Void.TYPE) JvmPrimitive.get(javaClass.name).primitiveType else null
            result = if (primitiveType != null) {
                (context.components as JavaComponents).module.builtIns.primitiveKotlinType(primitiveType)
            } else {
                (context.components as JavaComponents).module.builtIns.unitType()
            }
        } else if (javaType is ClassifierJavaType) {
            // Raw types, and types outside annotation arguments and supertypes, get lower and upper bounds.
            var flexible = false
            if (!attrs.isForAnnotationParameter) {
                if (attrs.usage != TypeUsage.SUPERTYPE) {
                    flexible = true
                }
            }
            // Raw types always get a lower/upper pair, even in annotation parameters and
            // supertypes, and that pair becomes a RawType rather than a plain flexible type.
            val isRaw = javaType.isRaw()
            val reflectType = javaType.reflectType
            if (!isRaw && !flexible) {
                result = computeSimpleType(javaType, attrs, null)
                    ?: ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            } else {
                val lower = computeSimpleType(javaType, attrs.withFlexibility(Flexibility.FLEXIBLE_LOWER_BOUND), null)
                if (lower == null) {
                    result = ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
                } else {
                    // The lower result is passed in, so computeSimpleType can reuse it for the
                    // upper bound instead of rebuilding the arguments; a null from either bound
                    // becomes an error type naming the reflected type.
                    val upper = computeSimpleType(javaType, attrs.withFlexibility(Flexibility.FLEXIBLE_UPPER_BOUND), lower)
                    result = if (upper == null) {
                        ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
                    } else if (isRaw) {
                        RawType(lower, upper)
                    } else {
                        TypeFactory.flexibleType(lower, upper)
                    }
                }
            }
        } else if (javaType is ArrayJavaType) {
            result = transformArrayType(javaType, attrs, false)
        } else if (javaType is WildcardJavaType) {
            val bound = javaType.bound()
            result = if (bound != null) {
                transformJavaType(bound, attrs)
            } else {
                (context.components as JavaComponents).module.builtIns.nullableAnyType()
            }
        } else {
            if (javaType != null) {
                throw UnsupportedOperationException("Unsupported type: $javaType")
            }
            result = (context.components as JavaComponents).module.builtIns.nullableAnyType()
        }
        return result
    }

    /**
     * Resolves the classifier to a type constructor and then builds the arguments. A type
     * parameter resolved to null returns null, which callers turn into an error type, while an
     * unresolvable class throws. Attributes come from lowerResult when given, so both bounds share
     * them, and otherwise from lazily read annotations.
     */
    fun computeSimpleType(javaType: ClassifierJavaType, attrs: JavaTypeAttrs, lowerResult: SimpleType?): SimpleType? {
        val context = primary as JavaResolveContext
        val attributes = lowerResult?.attributes()
            ?: TypeFactory.attributesOf(LazyAnnotations(context, javaType, false))
        val classifier = javaType.classifier
            ?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
        val usage = attrs.usage
        val flexibility = attrs.flexibility
        val forAnnotation = attrs.isForAnnotationParameter
        val constructor: TypeConstructor?
        if (classifier is ReflectClass) {
            val fqName = classifier.fqName()
                ?: throw AssertionError("Class type should have a FQ name: $classifier")
            var descriptor: ClassDescriptor?
            if (forAnnotation && fqName == JavaNames.CLASS) {
                // In annotation arguments this class resolves through the reflection types.
                val reflectionTypes = (context.components as JavaComponents).reflectionTypes
                val property = ReflectionTypes.PROPERTIES[0]
                val className = Name.identifier(com.google.common.util.concurrent.m_2.f(property.name))
                val found = ((reflectionTypes.scope as LazyValue).value as MemberScope)
                    .getContributedClassifier(className, LookupLocation.FROM_REFLECTION)
                descriptor = found as? ClassDescriptor
                if (descriptor == null) {
                    val classId = ClassId(BuiltinPackages.REFLECT, className)
                    val typeParameterCounts = ListFactory.of(1)
                    descriptor = reflectionTypes.notFoundClasses.findClass(classId, typeParameterCounts)
                }
            } else {
                descriptor = JavaToKotlinMapper.mapJavaToKotlin(fqName, (context.components as JavaComponents).module.builtIns)
                if (descriptor != null) {
                    val readOnlyToMutable = ClassMap.readOnlyToMutable
                    // Read-only collection classes are turned into their mutable form for the
                    // upper bound and supertype cases. For the other cases this happens only when
                    // the argument picked by bv.o_2.I0 is a bounded wildcard whose bv.m_2.t0 upper
                    // bound is Object and the mutable class's first parameter is not out-variant.
                    if (readOnlyToMutable.containsKey(DescriptorNames.fqNameOf(descriptor))) {
                        if (flexibility != Flexibility.FLEXIBLE_LOWER_BOUND && usage != TypeUsage.SUPERTYPE) {
                            val argument = bv.o_2.I0(javaType.typeArguments()) as JavaType?
                            val wildcard = argument as? WildcardJavaType
                            if (wildcard != null && wildcard.bound() != null) {
                                val upperBounds = wildcard.reflectType.upperBounds
                                if (bv.m_2.t0(upperBounds) == Any::class.java) {
                                    val mutableFqName = readOnlyToMutable.get(DescriptorNames.fqNameOf(descriptor)) as FqName?
                                        ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
                                    val parameters = ModuleUtils.builtInsOf(descriptor).classByFqName(mutableFqName)
                                        .typeConstructor().parameters
                                    val parameter = bv.o_2.I0(parameters) as TypeParameterDescriptor?
                                    if (parameter != null) {
                                        val variance = parameter.variance()
                                        if (variance != null && variance != Variance.OUT_VARIANCE) {
                                            descriptor = JavaToKotlinMapper.convertToMutable(descriptor)
                                        }
                                    }
                                }
                            }
                        } else {
                            descriptor = JavaToKotlinMapper.convertToMutable(descriptor)
                        }
                    }
                }
            }
            // Only classes the built-in mapping did not produce are resolved through the
            // components' resolver; a null from there throws below.
            if (descriptor == null) {
                val resolverHolder = (context.components as JavaComponents).resolverHolder
                descriptor = resolverHolder.resolver.resolveClass(classifier)
            }
            constructor = descriptor?.typeConstructor()
                ?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
        } else {
            if (classifier !is ReflectTypeParameter) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            val typeParameter = (secondary as TypeParameterResolver).resolveTypeParameter(classifier)
            constructor = typeParameter?.typeConstructor()
        }
        if (constructor == null) {
            return null
        }
        // Lower bounds are never nullable, and upper or plain types are nullable unless they are
        // used in an annotation parameter or as a supertype.
        val makeNullable = if (flexibility == Flexibility.FLEXIBLE_LOWER_BOUND) {
            false
        } else {
            !forAnnotation && usage != TypeUsage.SUPERTYPE
        }
        // When the upper bound has the same constructor as the lower one and the type is not raw,
        // the lower type made nullable is reused, which skips rebuilding the arguments.
        if (lowerResult != null && lowerResult.constructor() == constructor && !javaType.isRaw() && makeNullable) {
            return lowerResult.makeNullableAsSpecified(true)
        }
        // Raw types and missing type arguments get erased projections.
        val useErasedArguments = if (!javaType.isRaw()) {
            if (javaType.typeArguments().isEmpty()) constructor.parameters.isNotEmpty() else false
        } else {
            true
        }
        val parameters = constructor.parameters
        val arguments: List<TypeProjection>
        if (useErasedArguments) {
            arguments = parameters.map { parameter ->
                if (Helpers.hasRecursiveBound(parameter, null, attrs.visitedTypeParameters)) {
                    StarProjections.make(parameter, attrs)
                } else {
                    val storageManager = (context.components as JavaComponents).storageManager
                    val computation = BoundComputation(this, parameter, attrs, constructor, javaType)
                    val erasedUpperBound = LazyWrappedType(storageManager, computation)
                    RawProjections.compute(
                        parameter,
                        JavaTypeAttrs.copyOf(attrs, null, javaType.isRaw(), null, null, 59),
                        tertiary as UpperBoundEraser,
                        erasedUpperBound
                    )
                }
            }
        } else if (parameters.size == javaType.typeArguments().size) {
            val projections = bv.o_2.k1(javaType.typeArguments()).map { indexed ->
                val argument = indexed.b as JavaType?
                val parameter = parameters[indexed.a]
                val argumentAttrs = Helpers.attributesOf(TypeUsage.COMMON, false, false, null, 7)
                val projection: TypeProjection
                if (argument is WildcardJavaType) {
                    val bound = argument.bound()
                    val upperBounds = argument.reflectType.upperBounds
                    // The variance is out when bv.m_2.t0 of the wildcard's upper bounds is not
                    // Object, and in otherwise. The bound is kept only if the parameter is
                    // invariant or has that same variance; any other combination becomes a star
                    // projection.
                    val variance = if (bv.m_2.t0(upperBounds) != Any::class.java) {
                        Variance.OUT_VARIANCE
                    } else {
                        Variance.IN_VARIANCE
                    }
                    if (bound != null && (parameter.variance() == Variance.INVARIANT || variance == parameter.variance())) {
                        if (argument.bound() == null) {
                            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
                        }
                        // The first nullability annotation found on the wildcard is added to the
                        // bound's annotations, so the projected type keeps the nullability written
                        // on the wildcard.
                        var nullabilityAnnotation: AnnotationDescriptor? = null
                        for (annotation in LazyAnnotations(context, argument, false)) {
                            val candidate = annotation as AnnotationDescriptor
                            if (NullabilityNames.ANNOTATIONS.any { candidate.fqName() == it }) {
                                nullabilityAnnotation = candidate
                                break
                            }
                        }
                        var boundType = transformJavaType(bound, Helpers.attributesOf(TypeUsage.COMMON, false, false, null, 7))
                        if (nullabilityAnnotation != null) {
                            val merged = bv.o_2.O0(boundType.annotations, nullabilityAnnotation)
                            boundType = Helpers.replaceAnnotations(
                                boundType,
                                if (merged.isEmpty()) NoAnnotations.INSTANCE else CompositeAnnotations(merged, 0)
                            )
                        }
                        projection = Helpers.projectionOf(boundType, variance, parameter)
                    } else {
                        projection = StarProjections.make(parameter, argumentAttrs)
                    }
                } else {
                    // Plain arguments are always invariant and are translated with fresh COMMON
                    // attributes, not the caller's attrs.
                    projection = TypeProjectionImpl(transformJavaType(argument, argumentAttrs), Variance.INVARIANT)
                }
                projection
            }
            arguments = bv.o_2.f1(projections)
        } else {
            val errorProjections = parameters.map { parameter ->
                TypeProjectionImpl(
                    ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.name.asString())
                )
            }
            arguments = bv.o_2.f1(errorProjections)
        }
        return TypeFactory.simpleType(arguments, attributes, constructor, makeNullable)
    }

    /**
     * Builds a descriptor from the bound methods when primary is null, using tertiary as its name.
     * Every descriptor entry must then find a bound method under its key that holds the very same
     * instance, and any bound method left over throws. The checks work on a copy, so secondary is
     * not changed, and the returned definition holds an unmodifiable copy of the map.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildDefinition(): io.grpc.k0_2 {
        val methods = secondary as HashMap<*, *>
        var descriptor = primary as io.grpc.l0_2?
        if (descriptor == null) {
            val methodDescriptors = ArrayList<Any?>(methods.size)
            for (boundMethod in methods.values) {
                methodDescriptors.add((boundMethod as io.grpc.j0_2).a)
            }
            val builder = io.grpc.l0_2.a(tertiary as String)
            (builder.entries as ArrayList<Any?>).addAll(methodDescriptors)
            descriptor = io.grpc.l0_2(builder)
        }
        val unmatched = HashMap<Any?, Any?>(methods)
        for (method in descriptor.b as List<io.grpc.c0_2>) {
            val boundMethod = unmatched.remove(method.b) as io.grpc.j0_2?
            val name = method.b
            if (boundMethod == null) {
                throw IllegalStateException("No method bound for descriptor entry $name")
            }
            if (boundMethod.a !== method) {
                throw IllegalStateException("Bound method for $name not same instance as method in service descriptor")
            }
        }
        if (unmatched.size > 0) {
            throw IllegalStateException(
                "No entry in descriptor matching bound method " + (unmatched.values.iterator().next() as io.grpc.j0_2).a.b
            )
        }
        val definition = io.grpc.k0_2(descriptor, Collections.unmodifiableMap(HashMap<Any?, Any?>(methods)))
        return definition
    }

    /**
     * Tries the parsers in list order, each on a fresh stream from the rewound descriptor, and
     * returns the first result other than -1, or -1 when the list is empty or no parser knows the
     * orientation. The stream is closed and the descriptor rewound after every attempt. On an
     * exception this cleanup runs first and the exception is then rethrown.
     */
    @Throws(IOException::class)
    override fun readOrientation(): Int {
        val rewinder = tertiary as DescriptorRewinder
        val pool = primary as BytePool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        var index = 0
        while (true) {
            // orientation is reset on every pass, so an empty or exhausted list returns -1 and not
            // a value left from an earlier parser.
            var orientation = -1
            if (index >= size) {
                return orientation
            }
            val parser = parsers[index] as HeaderParser
            var stream: RecyclableInputStream? = null
            try {
                stream = RecyclableInputStream(FileInputStream(rewinder.rewind().fileDescriptor), pool)
                orientation = parser.getOrientation(stream, pool)
            } catch (e: Throwable) {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (ignored: IOException) {
                    }
                }
                rewinder.rewind()
                throw e
            }
            try {
                stream?.close()
            } catch (ignored: IOException) {
            }
            rewinder.rewind()
            if (orientation != -1) {
                return orientation
            }
            index++
        }
    }

    /**
     * Works like readOrientation, but the first type other than UNKNOWN wins, and UNKNOWN is
     * returned when no parser recognises the data.
     */
    @Throws(IOException::class)
    override fun readImageType(): ImageHeaderParser.ImageType {
        val rewinder = tertiary as DescriptorRewinder
        val pool = primary as BytePool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        var index = 0
        while (true) {
            if (index >= size) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val parser = parsers[index] as HeaderParser
            var stream: RecyclableInputStream? = null
            val type: ImageHeaderParser.ImageType
            try {
                stream = RecyclableInputStream(FileInputStream(rewinder.rewind().fileDescriptor), pool)
                type = parser.getType(stream)
            } catch (e: Throwable) {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (ignored: IOException) {
                    }
                }
                rewinder.rewind()
                throw e
            }
            try {
                stream?.close()
            } catch (ignored: IOException) {
            }
            rewinder.rewind()
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
            index++
        }
    }

    /**
     * Polls with a zero timeout, so it never waits. The -3 result is swallowed, with the cached
     * output buffers refreshed on SDK below 21, and polling continues; any other index, including
     * other negative codes, goes back to the caller.
     */
    fun dequeueOutput(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            val codec = primary as MediaCodec
            index = codec.dequeueOutputBuffer(info, 0L)
            // -3 signals changed output buffers.
            if (index == -3 && Platform.sdkLevel < 21) {
                tertiary = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    /**
     * The cache is keyed by the identity of the platform LocaleList: when getDefault returns the
     * same instance as last time, the earlier list is reused, and otherwise a new list is built
     * and both slots are replaced under the lock.
     */
    fun currentLocales(): AppLocaleList {
        val platformLocales = LocaleList.getDefault()
        return synchronized(tertiary as SyncLock) {
            val cached = secondary as AppLocaleList?
            if (cached == null || platformLocales !== primary) {
                val size = platformLocales.size()
                val locales = ArrayList<AppLocale>(size)
                for (i in 0 until size) {
                    locales.add(AppLocale(platformLocales.get(i)))
                }
                val localeList = AppLocaleList(locales)
                primary = platformLocales
                secondary = localeList
                return localeList
            }
            cached
        }
    }

    /**
     * Reads the current user first, then gets the call from a UserTaskFactory built with this
     * instance and index, and runs the call on that user.
     */
    suspend fun loadUser(index: Int): MimiUser {
        val user = (primary as UserRepository).currentUser()
        val task = UserTaskFactory(this, index, 1)
        return (task.invoke() as UserCall).execute(user) as MimiUser
    }

    companion object {
        @JvmField
        var instance: SheetFragment? = null

        /**
         * Applies the same storing rule as the second half of runCached, for callers that load on
         * their own; cache must have the kind 18 layout of bounded cache, map and lock.
         */
        @JvmStatic
        fun storeResult(cache: SheetFragment, font: FontSpec, loader: ResourceLoader, result: Any?) {
            val key = FontCacheKey(font)
            synchronized(cache.tertiary as SyncLock) {
                if (result == null) {
                    (cache.secondary as SimpleMap).put(key, CachedFont(null))
                } else {
                    (cache.primary as BoundedCache).put(key, CachedFont(result))
                }
            }
        }
    }
}
