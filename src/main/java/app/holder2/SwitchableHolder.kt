/*
 * Stores three untyped slots, primary, secondary and tertiary, plus a fixed kind. Each constructor
 * gives the holder one role by filling the slots with the objects that role needs, and each method
 * casts the slots to the types its role expects. A method therefore works only on an instance
 * built by the matching constructor; on any other instance its casts throw ClassCastException or
 * NullPointerException. The roles include grouping items into a map, timed cue lookup, caption
 * track output, HTTP body conversion, weak resource tracking, layout node invalidation sets, Data
 * Matrix module reading, IME actions, lazy view bindings, device disconnect, analytics storage,
 * agent refresh, billing setup and communicator teardown. Several methods also write back into the
 * slots, so the slots are the only state shared between calls.
 */
package app.holder2

import norratro.DispatchUIAgentManagerEventUseCase
import agents.AgentsRepository
import agentui.AgentListEvent
import analyticsdata.AdvancedAnalyticsRepositoryImpl
import analyticsevents.AnalyticsRecord
import analyticsevents.AppEvent
import analyticsevents.AppOpened
import analyticsevents.CreateProfileRecord
import analyticsevents.EventRecord
import analyticsevents.HeadphoneFirstOpened
import analyticsevents.HeadphoneOpened
import analyticsevents.ProductConnected
import analyticsevents.RegionalSelection
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.room.b0_2
import androidx.work.impl.WorkDatabase_Impl
import appstate.AppStates
import audio.AudioSpec
import audio.AudioStage
import audio.SilenceStage
import audio.SpeedStage
import barcode.ModuleMatrix
import billing.BillingManager
import billingclient.BillingClientImpl
import billingclient.BillingLogs
import billingclient.BillingOutcome
import billingclient.BillingResults
import billingerrors.SetupFailedException
import billingmappers.BillingExceptions
import bindings.BindingLifecycleObserver
import captioncallbacks.SeiCallback
import captions.SeiQueue
import cloudagents.AgentsCloudSource
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.E0_2
import com.google.android.gms.internal.play_billing.G0_2
import com.google.android.gms.internal.play_billing.O0_2
import com.google.android.gms.internal.play_billing.p_2
import com.google.zxing.FormatException
import comm.ListeningThread
import comm.SendingThread
import comm.ThreadTask
import common.CommonUtils
import datamatrix.SymbolVersion
import dbcalls.SuspendingQueries
import defaults.ConfigState
import defaults.DefaultConfig
import delegates.CueSource
import descriptors.TypeClassifier
import devicedata.DefaultDeviceRepository
import devicerepo.DeviceRepository
import devicesupport.AppStateRepository
import devicesupport.DeviceModel
import devicesupport.SupportedDevicesChecker
import devicesupport.SupportedManufacturers
import disconnect.DisconnectCallback
import disconnect.DisconnectStep
import disconnect.StepAdapter
import extraction.ExtractorSink
import extraction.TrackSink
import flowops.FlowOps
import focus.FocusManager
import focus.FocusManagerImpl
import formats.FormatWriter
import functions.FunctionAdapter
import holderinit.HolderInitializer
import holders.ValueHolder
import http.ContentType
import http.HttpBody
import ime.ImeActionCodes
import initializers.DefaultInitializer
import intervals.IntSpan
import io.ConnectionSource
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl
import app.dispatch.ActionLambda
import layoutnodes.InvalidationKind
import layoutnodes.NodeCollection
import layoutnodes.UiNode
import lazyinit.InitializerLambda
import logformat.LogFormat
import logging.Logs
import lunacloud.LunaCloudRepository
import mediaformat.FormatBuilder
import mediaformat.MediaFormat
import mediaformat.MimeTypeNormalizer
import mediaformat.NodeSet
import device.comm.dispatch.AspectRatios
import mediautil.ByteData
import mediautil.TimestampShifter
import playback.DeviceIdListener
import playback.HandlerExecutor
import playback.PlayerImpl
import queues.MessageQueues
import reflection.PropertyRef
import regexmatch.GroupValueList
import resources.CachedResource
import resources.ResourceKey
import resources.ResourceListener
import resources.ResourceReference
import retrofit2.Converter
import rxfunctions.Accumulator
import rxfunctions.Mapper
import rxops.CompletionStage
import rxops.Operation
import rxops.OperatorStage
import rxtypes.SingleValue
import app.build.SchedulerProvider
import serialization.EncodingStrategy
import sorting.CueComparator
import spans.RangeFactory
import subtitles.Extractor
import tasks.HolderTask
import testing.TestsRepository
import textformat.TextFormat
import textinput.TextStyleHolder
import threading.NamedThreadFactory
import timing.MonotonicClock
import tsreader.Listener
import tsreader.TrackIdGenerator
import users.UserRepository
import viewbindings.Binding
import app.luna2.VoiceControlUseCase
import voiceconfig.VoiceControlSettings
import webvtt.TimedCue
import workdata.TrackIndex
import workdata.WorkInsertAdapter
import workdata.WorkStatement
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Every secondary constructor delegates here before it fills any slot, so kind is set first and
 * all three slots start as null.
 */
class SwitchableHolder(
    type: Int,
    hasPrimary: Boolean
) : Accumulator, TrackIndex, CueSource, Extractor, Listener, Converter<Any?, Any?> {

    /**
     * Read only by toString, where the value 9 selects the communicator description; every other
     * kind falls back to the default toString.
     */
    val kind: Int

    /**
     * Each slot's meaning and type depend on the constructor that ran. Methods cast the slots on
     * every access instead of keeping a typed copy, so they always see the latest assignment.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    init {
        kind = type
    }

    /**
     * Stores the three slots exactly as given, under any kind. With kind 9, toString and cancel
     * expect a ListeningThread, a SendingThread and a BluetoothSocket, in that order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, type: Int) : this(type, false) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 17 sets up the three node sets used by enqueue, isQueued and hasPending. Kind 19 sets
     * up the map and reference queue used by activate and cleanupReference. Any other kind sets up
     * the byte stream that append writes to.
     */
    constructor(type: Int) : this(type, false) {
        when (type) {
            17 -> {
                primary = NodeSet(10)
                secondary = NodeSet(10)
                tertiary = NodeSet(10)
            }
            19 -> {
                // The task receives this holder while the constructor is still running, so it can
                // run at the same time as later calls; activate and cleanupReference lock on this
                // holder before touching the shared map.
                val executor: Executor = Executors.newSingleThreadExecutor(NamedThreadFactory(1))
                primary = HashMap<Any?, Any?>()
                secondary = ReferenceQueue<Any?>()
                executor.execute(HolderTask(this, 16))
            }
            else -> {
                primary = SwitchableHolder::class.java.simpleName
                secondary = ByteArrayOutputStream()
                tertiary = byteArrayOf(-2, -36, -70)
            }
        }
    }

    /**
     * Used by convert: primary is the content type of each produced body, secondary the optional
     * encoding strategy, and tertiary a holder whose value is the text format that does the
     * encoding.
     */
    constructor(contentType: ContentType, strategy: EncodingStrategy?, serializer: ValueHolder) : this(24, false) {
        primary = contentType
        secondary = strategy
        tertiary = serializer
    }

    /**
     * Used by refreshAgents; the cloud source stays behind a ValueHolder and is only resolved when
     * a refresh runs.
     */
    constructor(
        agentsRepository: AgentsRepository,
        cloudSource: ValueHolder?,
        dispatchUIAgentManagerEventUseCase: DispatchUIAgentManagerEventUseCase
    ) : this(28, false) {
        primary = agentsRepository
        secondary = cloudSource
        tertiary = dispatchUIAgentManagerEventUseCase
    }

    constructor(userRepository: UserRepository, testsRepository: TestsRepository) : this(29, false) {
        secondary = userRepository
        tertiary = testsRepository
        // Assigned last, so anything b0_2.t reads from this holder already sees both repositories.
        primary = b0_2.t(this)
    }

    /**
     * Used by trackEvent and save: primary decides whether records are stored, secondary owns the
     * DAO used for inserts, and tertiary determines the product id.
     */
    constructor(
        analytics: d1_2?,
        repository: AdvancedAnalyticsRepository,
        supportedDevicesChecker: SupportedDevicesChecker
    ) : this(3, false) {
        primary = analytics
        secondary = repository
        tertiary = supportedDevicesChecker
    }

    constructor(
        voiceControlRepository: VoiceControlUseCase,
        lunaCloudRepository: LunaCloudRepository,
        settings: VoiceControlSettings?
    ) : this(1, false) {
        primary = voiceControlRepository
        secondary = lunaCloudRepository
        tertiary = settings
    }

    /**
     * Used by disconnect; primary must be a DefaultDeviceRepository whenever a device id is
     * passed, because disconnect casts it to that class.
     */
    constructor(
        repository: DeviceRepository,
        appStateRepository: AppStateRepository,
        schedulerProvider: SchedulerProvider
    ) : this(7, false) {
        primary = repository
        secondary = appStateRepository
        tertiary = schedulerProvider
    }

    constructor(source: ConnectionSource?, runner: TaskRunner?) : this(10, false) {
        primary = source
        secondary = runner
        val mark = MonotonicClock.instance.markNow()
        // The clock mark is taken here, at construction, and captured by the lazy initializer; the
        // initializer itself runs only on the first access to the lazy value in tertiary.
        tertiary = lazy(InitializerLambda(8, mark, this))
    }

    constructor(database: WorkDatabase_Impl) : this(6, false) {
        primary = database
        WorkInsertAdapter(database, 4)
        // Both statements use the same database but are created with different codes, 2 and 3, and
        // they live as long as this holder.
        secondary = WorkStatement(database, 2)
        tertiary = WorkStatement(database, 3)
    }

    constructor(fragment: Fragment, viewBindingFactory: (View) -> Binding) : this(11, false) {
        primary = fragment
        secondary = viewBindingFactory
        // The observer is added to the fragment's own lifecycle, not its view lifecycle, and
        // receives this holder; getBinding caches the created binding in tertiary.
        fragment.lifecycle.addObserver(BindingLifecycleObserver(this))
    }

    /**
     * Only primary is set here. Secondary and tertiary stay null until they are assigned, and
     * onImeAction throws UninitializedPropertyAccessException if it reaches either one while it is
     * still null.
     */
    constructor(keyboardController: KeyboardController?) : this(16, false) {
        primary = keyboardController
    }

    /**
     * Checks the symbol size and copies out its data regions. The height must lie in 8..144, and
     * both height and width must be even. The first 30 entries of SymbolVersion.all are then
     * searched for a version whose rows equal the height and whose columns equal the width. Any
     * failed check throws FormatException. On success, tertiary holds the version, primary the
     * data-only matrix, and secondary an empty matrix of the same size that readModuleBit marks as
     * it reads modules.
     */
    @Throws(FormatException::class)
    constructor(bitMatrix: ModuleMatrix) : this(4, false) {
        val dimension = bitMatrix.height
        if (dimension >= 8 && dimension <= 144) {
            val oddBit = dimension and 1
            if (oddBit == 0) {
                val versions = SymbolVersion.all
                if (oddBit == 0) {
                    val width = bitMatrix.width
                    if ((width and 1) == 0) {
                        val candidates = SymbolVersion.all
                        // Requires SymbolVersion.all to hold at least 30 entries; the first
                        // version matching both dimensions wins and the constructor returns from
                        // inside the loop.
                        for (index in 0 until 30) {
                            val version = candidates[index]
                            val rows = version.rows
                            if (rows == dimension) {
                                val columns = version.columns
                                if (columns == width) {
                                    tertiary = version
                                    if (dimension != rows) {
                                        throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
                                    }
                                    // The symbol splits into rowRegions by columnRegions data
                                    // regions; the mapping matrix has their combined size, without
                                    // the border lines around each region.
                                    val regionRows = version.regionRows
                                    val rowRegions = rows / regionRows
                                    val regionColumns = version.regionColumns
                                    val columnRegions = columns / regionColumns
                                    // copy the data regions without their alignment patterns
                                    val mapping = ModuleMatrix(columnRegions * regionColumns, rowRegions * regionRows)
                                    for (rowRegion in 0 until rowRegions) {
                                        val rowOffset = rowRegion * regionRows
                                        for (columnRegion in 0 until columnRegions) {
                                            val columnOffset = columnRegion * regionColumns
                                            for (row in 0 until regionRows) {
                                                // Each region takes up regionRows + 2 source rows,
                                                // one border row on each side, and the + 1 skips the
                                                // top border. For example, with regionRows 10, row 0
                                                // of the second row region is read from source row
                                                // 12 * 1 + 1 + 0 = 13 and written to row 10.
                                                val readRow = (regionRows + 2) * rowRegion + 1 + row
                                                val writeRow = rowOffset + row
                                                for (column in 0 until regionColumns) {
                                                    // ModuleMatrix get and set take the column first and
                                                    // the row second; columns use the same offset rule
                                                    // as rows.
                                                    if (bitMatrix.get((regionColumns + 2) * columnRegion + 1 + column, readRow)) {
                                                        mapping.set(columnOffset + column, writeRow)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    primary = mapping
                                    // Starts with every module unset; readModuleBit sets a module
                                    // here each time it reads that position from primary.
                                    secondary = ModuleMatrix(mapping.width, mapping.height)
                                    return
                                }
                            }
                        }
                        // Reached when no version matched both the height and the width.
                        throw FormatException.getFormatInstance()
                    }
                }
                // Reached when the width is odd.
                throw FormatException.getFormatInstance()
            }
        }
        // Reached when the height is outside 8..144 or is odd.
        throw FormatException.getFormatInstance()
    }

    /**
     * Every element must be a TimedCue. Secondary holds each cue's start and end times interleaved
     * at indexes 2i and 2i + 1, and tertiary holds a sorted copy of all those times for the
     * event-index methods. For example, cues spanning 0 to 5 and 2 to 3 give secondary [0, 5, 2,
     * 3] and tertiary [0, 2, 3, 5].
     */
    constructor(cues: ArrayList<*>) : this(21, false) {
        // The list is copied before it is wrapped, so later changes to the argument do not reach
        // cuesAt.
        primary = Collections.unmodifiableList(ArrayList(cues))
        secondary = LongArray(cues.size * 2)
        for (i in 0 until cues.size) {
            val cue = cues[i] as TimedCue
            val idx = i * 2
            val times = secondary as LongArray
            times[idx] = cue.startTimeUs
            times[idx + 1] = cue.endTimeUs
        }
        val times = secondary as LongArray
        val sorted = Arrays.copyOf(times, times.size)
        tertiary = sorted
        // Sorting after the assignment still affects tertiary because it refers to the same array;
        // secondary keeps the per-cue order that cuesAt depends on.
        Arrays.sort(sorted)
    }

    /**
     * Used by createTracks and consumeUserData: primary lists the caption formats, and secondary
     * receives one track per format, filled later. Tertiary is a queue for user data, with its
     * maximum size set to 3 and a callback that receives this holder.
     */
    constructor(formats: List<*>) : this(23, false) {
        primary = formats
        secondary = arrayOfNulls<TrackSink>(formats.size)
        val queue = SeiQueue(SeiCallback(this, 6))
        tertiary = queue
        queue.setMaxSize(3)
    }

    /**
     * Used by initialize and consume. The format always has the container type video/mp2t and the
     * given sample type, and both pass through MimeTypeNormalizer.
     */
    constructor(mimeType: String?) : this(22, false) {
        val builder = FormatBuilder()
        builder.containerMimeType = MimeTypeNormalizer.normalize("video/mp2t")
        builder.sampleMimeType = MimeTypeNormalizer.normalize(mimeType)
        primary = MediaFormat(builder)
    }

    constructor(
        classifierDescriptor: TypeClassifier,
        arguments: List<*>,
        outerType: SwitchableHolder?
    ) : this(5, false) {
        primary = classifierDescriptor
        secondary = arguments
        tertiary = outerType
    }

    constructor(onChange: Runnable?) : this(18, false) {
        secondary = CopyOnWriteArrayList<Any?>()
        tertiary = HashMap<Any?, Any?>()
        primary = onChange
    }

    constructor(code: Int, name: String?, entries: ArrayList<*>?, data: ByteArray?) : this(26, false) {
        primary = name
        // A null list becomes an empty list; a non-null one is wrapped in a read-only view, not
        // copied, so changes made through the original list still show.
        secondary = if (entries == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(entries)
        tertiary = data
    }

    /**
     * Kind 27 installs three lazy values built on first access, two of them from this holder. Any
     * other kind stores the application context, not the given context, along with the default
     * config and a fresh ConfigState.
     */
    constructor(context: Context, type: Int) : this(type, false) {
        when (type) {
            27 -> {
                primary = lazy(DefaultInitializer(15))
                secondary = lazy(HolderInitializer(0, this))
                tertiary = lazy(HolderInitializer(1, this))
            }
            else -> {
                primary = context.applicationContext
                secondary = DefaultConfig.instance
                tertiary = ConfigState()
            }
        }
    }

    /**
     * Builds the audio chain: the caller's stages come first, followed by a silence stage and a
     * speed stage. The speed stage starts at speed and pitch 1.0, with all specs NOT_SET, empty
     * buffers and a pending output sample rate of -1. With two caller stages the array has four
     * slots: indexes 0 and 1 hold the caller's stages, 2 the silence stage and 3 the speed stage.
     * Secondary and tertiary refer to the same two stage objects as the array.
     */
    constructor(stages: Array<AudioStage>) : this(8, false) {
        val silenceStage = SilenceStage()
        val speedStage = SpeedStage()
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = AudioSpec.NOT_SET
        speedStage.pendingInputSpec = notSet
        speedStage.pendingOutputSpec = notSet
        speedStage.inputSpec = notSet
        speedStage.outputSpec = notSet
        val empty = AudioStage.EMPTY_BUFFER
        speedStage.buffer = empty
        speedStage.shortBuffer = empty.asShortBuffer()
        speedStage.outputBuffer = empty
        speedStage.pendingOutputSampleRate = -1
        val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
        primary = allStages
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        secondary = silenceStage
        tertiary = speedStage
        allStages[stages.size] = silenceStage
        allStages[stages.size + 1] = speedStage
    }

    /**
     * Used by range and groupValues; tertiary stays null until groupValues first creates the list.
     */
    constructor(matcher: Matcher?, input: CharSequence) : this(13, false) {
        primary = matcher
        secondary = input
    }

    /**
     * The context is held weakly, so this holder does not keep it alive. The device id listener is
     * kept in secondary, and its callbacks run through a handler created for the player's looper.
     */
    constructor(player: PlayerImpl, context: Context) : this(25, false) {
        tertiary = player
        primary = WeakReference(context)
        val listener = DeviceIdListener(this)
        secondary = listener
        val handler = player.clock.createHandler(player.looper, null)
        context.registerDeviceIdChangeListener(HandlerExecutor(handler, 0), listener)
    }

    /**
     * Groups items into a map of collections. Tertiary maps an item to its key, primary creates
     * the collection for a key seen for the first time, and secondary maps the item to the value
     * that is added. For example, grouping "ab", "ac" and "b" by first letter while keeping the
     * whole string gives a → [ab, ac] and b → [b]. A key mapped to null counts as absent and gets
     * a fresh collection.
     */
    override fun accept(container: Any?, item: Any?) {
        val map = container as MutableMap<Any?, MutableCollection<Any?>?>
        val keyMapper = tertiary as Mapper
        val key = keyMapper.apply(item)
        val inner: MutableCollection<Any?>? = map[key]
        val target: MutableCollection<Any?>
        if (inner == null) {
            val factory = primary as Mapper
            target = factory.apply(key) as MutableCollection<Any?>
            map.put(key, target)
        } else {
            target = inner
        }
        val valueMapper = secondary as Mapper
        target.add(valueMapper.apply(item))
    }

    /**
     * Searches the sorted times in tertiary with AspectRatios.searchCeil and returns -1 when the
     * result lies past the last time, meaning no later event exists.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val arr = tertiary as LongArray
        val i = AspectRatios.searchCeil(arr, timeUs, false)
        val last = arr.size
        return if (i >= last) -1 else i
    }

    /**
     * Returns the cues active at timeUs, that is, those with start <= timeUs < end. Cues with an
     * explicit line are added in list order. The rest are sorted with CueComparator and appended
     * afterwards with lines -1, -2 and so on, and line type 1. For example, two active cues
     * without a line end up at lines -1 and -2, after all the positioned cues.
     */
    override fun cuesAt(timeUs: Long): List<*> {
        val out = ArrayList<Any?>()
        val secondPass = ArrayList<TimedCue>()

        var i = 0
        while (true) {
            val srcList = primary as List<*>
            val srcLen = srcList.size
            if (i >= srcLen) break

            val idx = i * 2
            val times = secondary as LongArray
            val start = times[idx]
            if (start <= timeUs) {
                val end = times[idx + 1]
                if (timeUs < end) {
                    val container = srcList[i] as TimedCue
                    val cue = container.cue
                    // This equals -Float.MAX_VALUE, the value compared against the cue's line to
                    // find cues without one.
                    val negInf = -3.4028235E38f
                    // cues without an explicit line are placed by their order
                    if (cue.line == negInf) {
                        secondPass.add(container)
                    } else {
                        out.add(cue)
                    }
                }
            }
            i++
        }

        Collections.sort(secondPass, CueComparator(7))

        var j = 0
        while (true) {
            val secondLen = secondPass.size
            if (j >= secondLen) break

            val raw = secondPass[j]
            val cueB = raw.cue.buildUpon()
            // The first sorted cue gets -1, the second -2, and so on, so each unpositioned cue
            // gets a distinct line.
            val negJ = -1 - j
            cueB.line = negJ.toFloat()
            cueB.lineType = 1
            val finished = cueB.build()
            out.add(finished)
            j++
        }

        return out
    }

    /**
     * Must run before consume, which reads the adjuster from secondary and the track from
     * tertiary. A fresh id is generated, a track of type 5 is opened, and the format built in the
     * constructor is written to that track at once.
     */
    override fun initialize(adjuster: TimestampShifter, output: ExtractorSink, idGenerator: TrackIdGenerator) {
        secondary = adjuster
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val track = output.track(idGenerator.trackId, 5)
        tertiary = track
        track.format(primary as MediaFormat)
    }

    /**
     * The serializer's value is read on every call, so later changes to that holder affect later
     * conversions; the encoded value is wrapped with the content type from primary.
     */
    override fun convert(value: Any?): Any? {
        val serializer = tertiary as ValueHolder
        val contentType = primary as ContentType
        val strategy = secondary as EncodingStrategy?
        val body = HttpBody.create(contentType, (serializer.value as TextFormat).encode(strategy, value))
        return body
    }

    /**
     * Both bounds are checked, so index must lie in 0 until the number of stored times; otherwise
     * CommonUtils.checkArgument is passed false.
     */
    override fun eventTime(index: Int): Long {
        val check1 = index >= 0
        CommonUtils.checkArgument(check1)
        val arr = tertiary as LongArray
        val len = arr.size
        val check2 = index < len
        CommonUtils.checkArgument(check2)
        return arr[index]
    }

    /**
     * Counts every start and end time, so n cues give 2n event times, duplicates included.
     */
    override fun eventTimeCount(): Int {
        val arr = tertiary as LongArray
        return arr.size
    }

    /**
     * Writes one sample carrying all remaining bytes. Its time is the last unadjusted timestamp
     * plus the offset when the former is set, and otherwise the adjuster's first sample timestamp;
     * for example, 1000 and an offset of 500 give 1500. If either that time or the offset equals
     * -9223372036854775807, which the code treats as unset, nothing is written. When the offset
     * has changed, the format's subsampleOffsetUs is updated first and the new format is sent to
     * the track.
     */
    override fun consume(data: ByteData) {
        val timeItem = AspectRatios.tag
        val ownerRef = secondary as TimestampShifter

        // Reads both timestamp fields under the adjuster's own lock, so they are taken together.
        val combinedLen = synchronized(ownerRef) {
            val awaitMs = ownerRef.lastUnadjustedTimestampUs
            val unset = -9223372036854775807L
            if (awaitMs != unset) {
                val base = ownerRef.timestampOffsetUs
                awaitMs + base
            } else {
                ownerRef.firstSampleTimestampUs()
            }
        }

        val ownerRef2 = secondary as TimestampShifter
        val localB = ownerRef2
        // The offset is read again under a separate lock, so it can differ from the offset used
        // for the time above if the adjuster changes in between.
        val lenShim: Long = synchronized(localB) {
            ownerRef2.timestampOffsetUs
        }

        if (combinedLen == -9223372036854775807L) return
        if (lenShim == -9223372036854775807L) return

        val lenLines = lenShim
        val primType = primary as MediaFormat
        val cmp = primType
        // The format is rebuilt only when the offset differs from the one already sent, so samples
        // with an unchanged offset do not resend it.
        val neq = lenLines != cmp.subsampleOffsetUs
        if (neq) {
            val builder = primType.buildUpon()
            builder.subsampleOffsetUs = lenLines
            val regen = MediaFormat(builder)
            primary = regen
            val dest = tertiary as TrackSink
            dest.format(regen)
        }

        val alen = data.bytesLeft()
        val tord = tertiary as TrackSink
        tord.sampleData(alen, data)

        tord.sampleMetadata(combinedLen, 1, alen, 0, null)
    }

    /**
     * Replaces the reference for a key with a new one registered on the reference queue in
     * secondary. The displaced reference loses both its resource and its referent, so if it later
     * reaches cleanupReference it has no resource to pass on.
     */
    @Synchronized
    fun activate(key: ResourceKey, resource: CachedResource) {
        val ref = ResourceReference(key, resource, secondary as ReferenceQueue<Any?>)
        val slots = primary as HashMap<ResourceKey, ResourceReference>
        val prev = slots.put(key, ref)

        if (prev != null) {
            prev.resource = null
            prev.clear()
        }
    }

    /**
     * Routes a node into the sets in primary, secondary and tertiary by invalidation ordinal.
     * Ordinal 0 adds it to primary and tertiary, and ordinal 1 to secondary and tertiary. Ordinal
     * 2 adds it to tertiary when the node has a lookahead root and to primary otherwise; ordinal 3
     * applies the same test to choose between tertiary and secondary. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    fun enqueue(node: UiNode, kind: InvalidationKind) {
        val ordinal = kind.ordinal
        val label3 = primary as NodeSet
        val label4 = tertiary as NodeSet

        when (ordinal) {
            0 -> {
                label3.add(node)
                label4.add(node)
            }
            1 -> {
                val label1 = secondary as NodeSet
                label1.add(node)
                label4.add(node)
            }
            2 -> {
                val g = node.lookaheadRoot
                if (g != null) {
                    label4.add(node)
                } else {
                    label3.add(node)
                }
            }
            3 -> {
                val g = node.lookaheadRoot
                if (g != null) {
                    label4.add(node)
                } else {
                    val label2 = secondary as NodeSet
                    label2.add(node)
                }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getValue(thisRef: Any?, property: PropertyRef): Any? {
        throw NullPointerException()
    }

    /**
     * Silently ignores an empty array, a negative offset, a length of zero or less, and a range
     * that ends past the array. For example, offset 2 and length 3 on 8 bytes writes bytes 2, 3
     * and 4. If offset plus length overflows to a negative end, copyOfRange throws; that
     * exception, like any failure of the write, is printed and swallowed.
     */
    fun append(bytes: ByteArray, offset: Int, length: Int) {
        if (bytes.size > 0 && offset >= 0 && length > 0) {
            val end = length + offset
            if (end <= bytes.size) {
                try {
                    (secondary as ByteArrayOutputStream).write(Arrays.copyOfRange(bytes, offset, end))
                    return
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    return
                }
            }
        }
    }

    /**
     * Removes the key's entry under this holder's lock. Then, only for a cacheable reference that
     * still holds its resource, it wraps the resource in a new CachedResource with flags true and
     * false and passes it to the listener in tertiary. The listener is called after the lock is
     * released. Tertiary must hold a ResourceListener by then; the kind 19 constructor does not
     * set one.
     */
    fun cleanupReference(ref: ResourceReference) {
        val resource = synchronized(this) {
            val cursor = primary as HashMap<*, *>
            cursor.remove(ref.key)

            val waiting = ref.cacheable
            // These returns leave the whole method because synchronized is inline, so no listener
            // call happens in these cases.
            if (!waiting) return
            ref.resource ?: return
        }
        val listener = tertiary as ResourceListener
        val cached = CachedResource(resource, true, false, ref.key, listener)
        listener.onResourceReleased(ref.key, cached)
    }

    /**
     * Needs at least 9 bytes, read as two ints and one unsigned byte. Only data whose three header
     * values match the constants below is queued in tertiary under timeUs. The header is read from
     * data before it is queued, and data that does not match is dropped.
     */
    fun consumeUserData(timeUs: Long, data: ByteData) {
        val a = data.bytesLeft()
        if (a < 9) return

        val o = data.readInt()
        val o2 = data.readInt()
        val o3 = data.readUnsignedByte()

        val startCode = 434
        val identifier = 1195456820
        val typeCode = 3

        // only user data with the expected start code, identifier and type is queued
        if (o == startCode && o2 == identifier && o3 == typeCode) {
            val s = tertiary as SeiQueue
            s.add(timeUs, data)
        }
    }

    /**
     * True only for a node without a lookahead root that sits in the primary or secondary set;
     * tertiary is not checked, so a node queued only there reports false.
     */
    fun isQueued(node: UiNode): Boolean {
        val i = if (node.lookaheadRoot == null) 1 else 0
        val i1 = if (!((primary as NodeSet).set as NodeCollection).contains(node) &&
            !((secondary as NodeSet).set as NodeCollection).contains(node)
        ) 0 else 1
        return i == 0 && i1 != 0
    }

    /**
     * Opens one track of type 3 for each format in primary and stores it in secondary at the same
     * index. Each format must use one of the two closed caption MIME types, application/cea-608 or
     * application/cea-708; otherwise CommonUtils.checkArgument is passed false. The emitted format
     * gets a new id and the video/mp2t container, and copies the selection flags, language,
     * accessibility channel and initialization data from the source format.
     */
    fun createTracks(output: ExtractorSink, idGenerator: TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = secondary as Array<TrackSink?>
            if (i >= outputs.size) {
                return
            }
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[i] as MediaFormat
            val mime = format.sampleMimeType
            CommonUtils.checkArgument(
                mime, "Invalid closed caption MIME type provided: %s",
                "application/cea-608" == mime || "application/cea-708" == mime
            )
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.containerMimeType = MimeTypeNormalizer.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypeNormalizer.normalize(mime)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            FormatWriter.attach(builder, track)
            outputs[i] = track
            i++
        }
    }

    /**
     * Tears down the listening thread, the sending thread and the socket in that order, nulling
     * each slot afterwards, so a second call finds nothing left to do. The listening thread is
     * stopped only if it is still running, by clearing its flag and handing a ThreadTask to
     * TaskRunner. The sending thread is marked inactive and both of its queues are emptied. A
     * failed socket close is logged as a warning, and the slot is cleared anyway.
     */
    fun cancel() {
        val label1 = primary as ListeningThread?
        if (label1 != null) {
            val flag = label1.running
            val b = flag.get()
            if (b) {
                flag.set(false)
                val r = TaskRunner.instance()
                r.execute(ThreadTask(label1, 1))
            }
            primary = null
        }

        val sockSend = secondary as SendingThread?
        if (sockSend != null) {
            val done = sockSend.active as AtomicBoolean
            done.set(false)
            val q = sockSend.queues as MessageQueues
            (q.commandQueue as PriorityBlockingQueue<*>).clear()
            (q.responseQueue as PriorityBlockingQueue<*>).clear()

            secondary = null
        }

        val socket: BluetoothSocket? = tertiary as BluetoothSocket?
        if (socket != null) {
            try {
                socket.close()
            } catch (e1: IOException) {
                val msg = e1.message
                Log.w("Communicator", "[cancel] Closing BluetoothSocket failed: $msg")
            }
            tertiary = null
        }
    }

    /**
     * Creates the list over this holder on the first call and caches it in tertiary, so later
     * calls return the same instance.
     */
    fun groupValues(): List<*> {
        if (tertiary as GroupValueList? == null) {
            tertiary = GroupValueList(this)
        }
        val d = tertiary as GroupValueList?
        return d!!
    }

    /**
     * Marks the position in secondary and returns its bit from primary; both matrices are
     * addressed with yy as the column and xx as the row. A negative row wraps by adding size and
     * shifts the column by 4 - ((size + 4) and 7). A negative column then wraps by adding maxVal
     * and shifts the row by 4 - ((maxVal + 4) and 7). For example, row -1 with size 12 becomes row
     * 11, and the column shifts by 4 - (16 and 7) = 4.
     */
    fun readModuleBit(
        x: Int,
        y: Int,
        size: Int,
        maxVal: Int
    ): Boolean {
        var xx = x
        var yy = y

        // negative coordinates wrap around the symbol
        if (xx < 0) {
            xx += size
            val div = 4 - ((size + 4) and 7)
            yy += div
        }

        if (yy < 0) {
            yy += maxVal
            val div = 4 - ((maxVal + 4) and 7)
            xx += div
        }

        val matrix = secondary as ModuleMatrix
        matrix.set(yy, xx)

        val ok = primary as ModuleMatrix
        return ok.get(yy, xx)
    }

    /**
     * Reads eight modules around (x, y) and packs them into a value from 0 to 255, with the first
     * read as the highest bit. The read order is (x-2, y-2), (x-2, y-1), (x-1, y-2), (x-1, y-1),
     * (x-1, y), (x, y-2), (x, y-1), (x, y). For example, if only (x, y) is set the result is 1,
     * and if only (x-2, y-2) is set it is 128. Every read also marks its module in secondary.
     */
    fun getModuleCode(
        x: Int,
        y: Int,
        size: Int,
        maxVal: Int
    ): Int {
        val xm = x - 2
        val ym = y - 2
        var code = if (readModuleBit(xm, ym, size, maxVal)) 1 else 0
        code = code shl 1

        val ym1 = y - 1
        if (readModuleBit(xm, ym1, size, maxVal)) {
            code = code or 1
        }

        code = code shl 1
        val xm1 = x - 1
        if (readModuleBit(xm1, ym, size, maxVal)) {
            code = code or 1
        }

        code = code shl 1
        if (readModuleBit(xm1, ym1, size, maxVal)) {
            code = code or 1
        }

        code = code shl 1
        if (readModuleBit(xm1, y, size, maxVal)) {
            code = code or 1
        }

        code = code shl 1
        if (readModuleBit(x, ym, size, maxVal)) {
            code = code or 1
        }

        code = code shl 1
        if (readModuleBit(x, ym1, size, maxVal)) {
            code = code or 1
        }

        code = code shl 1
        if (readModuleBit(x, y, size, maxVal)) {
            code = code or 1
        }

        return code
    }

    /**
     * First looks up a handler in keyboardActions. Codes 7, 2, 6, 5, 3 and 4 select onDone, onGo,
     * onNext, onPrevious, onSearch and onSend; codes 1 and 0 select none; any other code throws
     * IllegalStateException. A present handler is invoked with this holder, and the method returns
     * true. Otherwise, code 6 moves focus with 1, code 5 moves focus with 2, and code 7 calls
     * asPlainHolder on the controller in primary. Each of these returns true; everything else
     * returns false.
     */
    fun onImeAction(imeAction: Int): Boolean {
        val a1 = ImeActionCodes.matches(imeAction, 7)
        val handler = when {
            // keyboardActions is only called inside the matching branch, so an unset secondary
            // throws only for codes that select a handler.
            a1 -> keyboardActions().onDone
            ImeActionCodes.matches(imeAction, 2) -> keyboardActions().onGo
            ImeActionCodes.matches(imeAction, 6) -> keyboardActions().onNext
            ImeActionCodes.matches(imeAction, 5) -> keyboardActions().onPrevious
            ImeActionCodes.matches(imeAction, 3) -> keyboardActions().onSearch
            ImeActionCodes.matches(imeAction, 4) -> keyboardActions().onSend
            ImeActionCodes.matches(imeAction, 1) || ImeActionCodes.matches(imeAction, 0) -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }

        if (handler != null) {
            handler.invoke(this)
            return true
        }

        when {
            ImeActionCodes.matches(imeAction, 6) -> {
                val holder = tertiary as FocusManager?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                (holder as FocusManagerImpl).moveFocus(1)
                return true
            }

            ImeActionCodes.matches(imeAction, 5) -> {
                val holder = tertiary as FocusManager?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                (holder as FocusManagerImpl).moveFocus(2)
                return true
            }

            // With a null controller this case does nothing, and the method returns false.
            ImeActionCodes.matches(imeAction, 7) -> {
                val controller = primary as KeyboardController?
                if (controller != null) {
                    (controller as KeyboardControllerImpl).asPlainHolder()
                    return true
                }
            }
        }

        return false
    }

    /**
     * Throws UninitializedPropertyAccessException while secondary is null instead of returning
     * null.
     */
    fun keyboardActions(): TextStyleHolder {
        val actions = secondary as TextStyleHolder?
        if (actions == null) {
            throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
        }
        return actions
    }

    /**
     * Turns the current match into a range from start to end, with end excluded; Matcher.start
     * throws IllegalStateException when no match has been made.
     */
    fun range(): IntSpan {
        val matcher = primary as Matcher
        return RangeFactory.until(matcher.start(), matcher.end())
    }

    /**
     * Returns the cached binding when there is one. Otherwise the fragment's view lifecycle must
     * be at least INITIALIZED; the factory in secondary then builds the binding from the
     * fragment's view, and it is cached in tertiary. The cache is checked before the lifecycle, so
     * a cached binding is returned even after the view lifecycle has ended.
     */
    fun getBinding(
        thisRef: Fragment,
        property: PropertyRef
    ): Binding {
        val cached = tertiary as Binding?
        if (cached != null) {
            return cached
        }
        if (!(primary as Fragment).viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        val view = thisRef.requireView()
        val binding = (secondary as Function1<View, *>).invoke(view) as Binding
        tertiary = binding
        return binding
    }

    /**
     * Builds the disconnect operation. The interactor is taken from the app state before
     * DisconnectStep(9) updates it. With a device id, the repository in primary performs the
     * disconnect; without one, the operation starts from that interactor. The result passes
     * through the DisconnectStep(10) adapter, runs on the background scheduler, and is mapped
     * through DisconnectStep(11). The operation completes with a DisconnectCallback that receives
     * this holder.
     */
    fun disconnect(deviceId: String?): Operation {
        LogFormat.logValue("Disconnect | for device: ", deviceId, Logs.app)
        val typed = secondary as AppStateRepository
        val interactor: DeviceInteractor = AppStates.interactorOf(typed.currentState())
        typed.update(DisconnectStep(9))
        val source = if (deviceId != null) {
            val dao = primary as DefaultDeviceRepository
            dao.disconnect(deviceId)
        } else {
            SingleValue.just(interactor)
        }
        val step = DisconnectStep(10)
        val adapter = StepAdapter(step, 6)
        val pipeline = OperatorStage(4, source, adapter).runOn((tertiary as SchedulerProvider).background())
        val errorStep = DisconnectStep(11)
        val operation = pipeline.mapWith(FunctionAdapter(errorStep, 11))
        return CompletionStage(operation, 6).withCallback(DisconnectCallback(this, 1))
    }

    /**
     * Builds an analytics event and hands it to save. A product id is set only when the current
     * device's manufacturer is in SupportedManufacturers.names. It then comes from the first model
     * in the list that the checker supports, so the order of the checks decides between models.
     * The timestamp is the wall-clock time at the call, in milliseconds, stored as a decimal
     * string.
     */
    suspend fun trackEvent(analyticsEvent: AppEvent) {
        val timestamp = System.currentTimeMillis()

        val g_ = tertiary as SupportedDevicesChecker
        val set = SupportedManufacturers.names
        val di: DeviceInfo? = g_.deviceInfoSource.current()

        val productId4: String? = if (if (di != null) set.contains(di.getManufacturer()) else false) {
            when {
                g_.supports(DeviceModel.CHP200) -> "crusher-anc-2"
                g_.supports(DeviceModel.PUSH_ACTIVE) -> "push-active"
                g_.supports(DeviceModel.GRIND) -> "grind"
                g_.supports(DeviceModel.GRIND_FUEL) -> "grind-fuel"
                g_.supports(DeviceModel.T70) -> "rail"
                g_.supports(DeviceModel.T80_PLUS) -> "rail-anc"
                g_.supports(DeviceModel.T99_PLUS) -> "method-360-anc"
                else -> null
            }
        } else {
            null
        }

        val emptyParams = emptyMap<String, Any?>()
        // A ProductConnected event without a product id gets a null name and is logged and dropped
        // below; any event type not listed throws NoWhenBranchMatchedException.
        val pair: Pair<String?, Map<*, *>> = when (analyticsEvent) {
            is HeadphoneOpened -> "headphone-open" to emptyParams
            is HeadphoneFirstOpened -> "headphone-first-open" to emptyParams
            is RegionalSelection -> "app-regional-selection" to emptyParams
            is AppOpened -> "app-open" to emptyParams
            is ProductConnected -> {
                if (productId4 != null) {
                    val nested = mapOf("skdy-product-id" to productId4)
                    val tmpPair = "skdy-product-connected" to nested
                    tmpPair
                } else {
                    null to emptyParams
                }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        val name = pair.first
        val params = pair.second
        if (name == null) {
            Logs.app.log("Event name is null")
            return
        }
        // A missing product id is stored as an empty string.
        save(EventRecord(productId4 ?: "", name, params, timestamp.toString()))
    }

    /**
     * Returns without saving when the gate in primary reports false. A CreateProfileRecord is
     * stored as a fixed CreateProfileEntity(0) and none of its fields are used. An EventRecord
     * keeps its product id, name, timestamp and parameters and is tagged "createEvent". The insert
     * runs through SuspendingQueries.run on the DAO's database, and the call suspends when run
     * returns the suspended marker. Any other record type throws NoWhenBranchMatchedException.
     */
    suspend fun save(record: AnalyticsRecord) {
        val nav = primary as d1_2
        val canN = nav.B()
        if (!canN) {
            Logs.app.log("Advanced analytics is disabled")
            return
        }
        val gen = secondary as AdvancedAnalyticsRepositoryImpl
        val dao = gen.dao
        if (record is CreateProfileRecord) {
            val entity = AdvancedAnalyticsItemEntity.CreateProfileEntity(0)
            val daoImpl = dao as AdvancedAnalyticsDaoImpl
            val insert = ActionLambda(27, daoImpl, entity)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                SuspendingQueries.run(daoImpl.database, continuation, insert, false, true)
            }
        } else {
            if (record !is EventRecord) {
                throw NoWhenBranchMatchedException()
            }
            val parameters = record.parameters
            val timestamp = record.timestamp
            val productId = record.productId
            val name = record.name
            val entity = AdvancedAnalyticsItemEntity.EventEntity(productId, name, timestamp, "createEvent", parameters)
            val daoImpl = dao as AdvancedAnalyticsDaoImpl
            val insert = ActionLambda(26, daoImpl, entity)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                SuspendingQueries.run(daoImpl.database, continuation, insert, false, true)
            }
        }
    }

    /**
     * Does nothing when there is no current agent id or when the agents flow yields no list. The
     * cloud source is resolved from its ValueHolder on each call, and only the flow's first value
     * is dispatched, as an AgentListEvent.
     */
    suspend fun refreshAgents() {
        val agentId = (primary as AgentsRepository).currentAgentId() ?: return
        val cloudSource = (secondary as ValueHolder).value as AgentsCloudSource
        val flow = cloudSource.api.agentsFor(agentId)
        val list = FlowOps.firstOrNull(flow) as List<*>? ?: return
        val event = AgentListEvent(list)
        (tertiary as DispatchUIAgentManagerEventUseCase).dispatch(event)
    }

    /**
     * True when any of the three node sets is non-empty; unlike isQueued, this includes tertiary.
     */
    fun hasPending(): Boolean {
        val g = primary
        val p = g as NodeSet
        val lv = (p.set as NodeCollection).isEmpty()
        if (!lv) return true

        val d = tertiary
        val em = d as NodeSet
        val tv = (em.set as NodeCollection).isEmpty()
        if (!tv) return true

        val e = secondary
        val sm = e as NodeSet
        val dv = (sm.set as NodeCollection).isEmpty()
        return dv.not()
    }

    /**
     * Resumes the continuation in tertiary exactly once. A non-zero setup code fails it with an
     * exception built from that result. On code 0, the outcome is disconnected when the client is
     * not ready; otherwise it reflects whether the feature is enabled. A log entry is sent for
     * that outcome, and the continuation then fails with SetupFailedException or succeeds with the
     * client.
     */
    fun onBillingSetupFinished(billingResult: BillingOutcome) {
        val responseCode = billingResult.responseCode
        val continuation = tertiary as Continuation<Any?>
        if (responseCode == 0) {
            val manager = primary as BillingManager
            val client = secondary as BillingClientImpl
            val outcome: BillingOutcome
            if (!client.isReady()) {
                outcome = BillingResults.disconnected
                if (outcome.responseCode != 0) {
                    client.logFailure(BillingLogs.failure(2, 5, outcome))
                } else {
                    client.logSuccess(BillingLogs.success(5))
                }
            } else {
                val okResult = BillingResults.ok
                outcome = if (client.featureEnabled) {
                    BillingResults.featureSupported
                } else {
                    BillingResults.featureUnsupported
                }
                var failureLog: B0_2? = null
                var successLog: E0_2? = null
                // If building the failure payload throws, the error is logged and logFailure
                // receives null; the success branch below handles its payload the same way with
                // logSuccess.
                if (outcome.responseCode != 0) {
                    val logVersion = BillingLogs.version
                    try {
                        val logBuilder = B0_2.q()
                        val resultBuilder = G0_2.q()
                        val code = outcome.responseCode
                        resultBuilder.c()
                        G0_2.m(resultBuilder.b as G0_2, code)
                        val message = outcome.debugMessage
                        resultBuilder.c()
                        G0_2.n(resultBuilder.b as G0_2, message)
                        resultBuilder.c()
                        G0_2.p(resultBuilder.b as G0_2, 9)
                        logBuilder.c()
                        B0_2.n(logBuilder.b as B0_2, resultBuilder.a() as G0_2)
                        logBuilder.c()
                        B0_2.p(logBuilder.b as B0_2, 5)
                        val sessionBuilder = O0_2.n()
                        sessionBuilder.c()
                        O0_2.m(sessionBuilder.b as O0_2, 2)
                        val session = sessionBuilder.a() as O0_2
                        logBuilder.c()
                        B0_2.o(logBuilder.b as B0_2, session)
                        failureLog = logBuilder.a() as B0_2
                    } catch (e1: Exception) {
                        p_2.f("BillingLogger", "Unable to create logging payload", e1)
                    }
                    client.logFailure(failureLog)
                } else {
                    val logVersion = BillingLogs.version
                    try {
                        val logBuilder = E0_2.o()
                        logBuilder.c()
                        E0_2.n(logBuilder.b as E0_2, 5)
                        val sessionBuilder = O0_2.n()
                        sessionBuilder.c()
                        O0_2.m(sessionBuilder.b as O0_2, 2)
                        val session = sessionBuilder.a() as O0_2
                        logBuilder.c()
                        E0_2.m(logBuilder.b as E0_2, session)
                        successLog = logBuilder.a() as E0_2
                    } catch (e1: Exception) {
                        p_2.f("BillingLogger", "Unable to create logging payload", e1)
                    }
                    client.logSuccess(successLog)
                }
            }
            if (outcome.responseCode != 0) {
                continuation.resumeWith(Result.failure(SetupFailedException()))
            }
            // Assigned between the two resume checks, so the manager keeps the client even when
            // the continuation has just failed.
            manager.client = client
            if (outcome.responseCode == 0) {
                continuation.resumeWith(Result.success(client))
            }
        } else {
            continuation.resumeWith(Result.failure(BillingExceptions.fromResult(billingResult)))
        }
    }

    /**
     * Kind 9 prints the three slots as the communicator's listening thread, sending thread and
     * socket; a slot holding any other type makes its cast throw.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> {
                val sbLabel = StringBuilder()
                sbLabel.append("Communicator{listeningThread=")
                sbLabel.append(primary as ListeningThread?)
                sbLabel.append(", sendingThread=")
                sbLabel.append(secondary as SendingThread?)
                sbLabel.append(", socket=")
                sbLabel.append(tertiary as BluetoothSocket?)
                sbLabel.append("}")
                sbLabel.toString()
            }
            else -> {
                super.toString()
            }
        }
    }
}
