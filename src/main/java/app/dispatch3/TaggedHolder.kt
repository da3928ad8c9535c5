/*
 * Packs many unrelated roles into one class: the integer kind, fixed by whichever constructor ran,
 * decides what primary and secondary hold and which methods make sense. Constructors store their
 * collaborators in those two untyped fields, and methods cast them back to the types their own
 * constructor stored, so calling a method meant for another kind fails with a ClassCastException.
 * The roles include a Galois-field polynomial (kind 1), an HTTP/2 frame logger (kind 29), a
 * cross-process file lock (kind 15), a two-level bitmap cache (kind 22), a transport-stream
 * program association section reader (kind 19), a slot reuse policy (kind 10) and several
 * repository or callback wrappers. The companion holds stateless helpers for image sampling, lock
 * acquisition and hex dumps.
 */
package app.dispatch3

import analyticsconnector.ConnectorHandle
import analyticsconnector.ConnectorImpl
import analyticslisteners.EventNamesListener
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Handler
import android.util.Log
import android.view.WindowInsetsAnimation
import androidx.room.b0_2
import androidx.work.impl.WorkDatabase_Impl
import appkit.AppKitRepository
import applogging.AppLogger
import appstate.AppStateRepository
import billinglog.TransportSink
import bitimage.BitGrid
import bitimage.QuadTransform
import bitmaps.BitmapSizes
import bitparse.BitReader
import callbacks.CallbackTarget
import cloud.CloudRepository
import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.E0_2
import com.google.android.gms.internal.play_billing.L0_2
import com.google.android.gms.internal.play_billing.Q0_2
import com.google.common.util.concurrent.n_2
import com.google.zxing.NotFoundException
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.jieli.bluetooth.utils.JL_Log
import commonutil.Utilities
import decoderstats.DecoderCounters
import deferred.DeferredResolver
import detectpoints.DetectedPoint
import devicesdk.CloudRepositoryImpl
import devicesdk.DeviceSdkRepository
import disposal.Cancellable
import eventdestinations.EventDestination
import eventencoding.PayloadEncoding
import eventtransforms.PayloadTransformer
import eventtransport.EventRuntime
import extractoutput.ExtractorSink
import filetransfer.FileTaskRunner
import framecodes.FrameErrorCode
import galois.GaloisField
import gridsample.GridSampling
import grpcframes.ClientTransport
import grpcframes.ConnectionLabel
import grpcframes.SettingParam
import http2.FrameSettings
import injectplatform.PlatformTools
import injectresolve.ComponentResolver
import injectscope.ScopeComponent
import insetscompat.CompatInsets
import io.reactivex.exceptions.CompositeException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import lazylayout.ItemContentFactory
import linking.LinkedComponent
import mediautil.ByteReader
import mediautil.TimeAdjuster
import memcache.BoundedLruCache
import memcache.CacheEntry
import app.cache.key.CacheKey
import app.cache.key.CacheValue
import memcache.StrongCache
import memcache.WeakCache
import narrator.InitNarratorUseCase
import okbytes.ByteSequence
import okbytes.SegmentBuffer
import pmt.PmtReader
import pointpairs.PointTransitions
import preferences.ChangeCollector
import preferences.PreferenceChange
import preferences.PreferenceStore
import rectdetect.WhiteRectangleFinder
import rendering.DispatchTask
import rxerrors.FatalErrors
import sdkclient.DeviceSdkClient
import sessionconfig.SessionConfig
import settingsfeature.SettingsModule
import singleops.ErrorPeekingSingle
import singles.SingleResultObserver
import slotcollections.LinkedSlotStorage
import slotcollections.ObjectCountMap
import storeholders.StoreHolder
import subcompose.SlotIdSet
import subcompose.SlotReusePolicy
import transcriber.InitLiveTranscriberUseCase
import tsextract.SectionPacketReader
import tsextract.SectionReader
import tsextract.TrackIdSource
import tsextract.TransportStreamExtractor
import updates.ApplyChange
import users.UserRepository
import voicecontrol.VoiceControlRepository
import voiceprefs.VoiceControlPreferences

/**
 * Multi-purpose holder: [kind] tells which role an instance plays and which
 * values [primary] and [secondary] hold.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var secondary: Any?,
    @JvmField var primary: Any?
) :
    SlotReusePolicy,
    SingleResultObserver,
    CallbackTarget,
    SectionReader,
    StrongCache,
    ConnectorHandle,
    ChangeCollector,
    RcspCommandCallback {

    /**
     * Kind 20 with both slots null; a caller has to assign primary and secondary before any method
     * casts them.
     */
    constructor() : this(20, null, null)

    /**
     * Takes primary before secondary, the reverse of the primary constructor, and never reads
     * swap; the extra flag gives this overload a signature distinct from the primary
     * constructor's. acquire builds kind 15 through it with the channel in primary and the lock in
     * secondary.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, swap: Boolean) : this(
        kind,
        secondary,
        primary
    )

    constructor(component: LinkedComponent) : this(27, null, null) {
        secondary = component
    }

    /**
     * Kind 14: logEvent and logStatus later read the billing context from primary and send through
     * the sink in secondary.
     */
    constructor(context: Context, billingContext: L0_2) : this(14, null, null) {
        val sink = TransportSink(2)
        // Any throwable from runtime initialization or transport lookup is caught here, so
        // construction still completes; the sink's failed flag records that it happened.
        try {
            EventRuntime.initialize(context)
            sink.transport = EventRuntime.getInstance().newFactory(EventDestination.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), PayloadTransformer(15))
        } catch (e: Throwable) {
            sink.failed = true
        }
        secondary = sink
        primary = billingContext
    }

    /**
     * Kind 4: primary collects name=value strings through addField, and toString prints them after
     * secondary's simple class name in insertion order.
     */
    constructor(instance: Any?) : this(4, null, null) {
        secondary = instance
        primary = ArrayList<String>()
    }

    constructor(context: Context, appKitRepository: AppKitRepository) : this(13, null, null) {
        primary = context
        secondary = appKitRepository
    }

    constructor(repository: VoiceControlRepository, voiceControlPreferences: VoiceControlPreferences) : this(21, null, null) {
        primary = repository
        secondary = voiceControlPreferences
    }

    /**
     * Kind 6: both slots hold values from Utilities.createLazy, each made with its own
     * defaultLazyMode call; the second resolver is built around this holder itself, tagged 6.
     */
    constructor(component: ScopeComponent) : this(6, null, null) {
        val tools = PlatformTools.INSTANCE
        val firstMode = tools.defaultLazyMode()
        primary = Utilities.createLazy(ComponentResolver(firstMode, component, 0))
        val secondMode = tools.defaultLazyMode()
        secondary = Utilities.createLazy(DeferredResolver(6, secondMode, this))
    }

    constructor(userRepository: UserRepository) : this(24, null, null) {
        primary = userRepository
        secondary = b0_2.t(this)
    }

    /**
     * Kind 2: only the cloud and SDK repositories are kept, and the two use-case arguments are not
     * stored. configureSession casts primary to CloudRepositoryImpl, so the cloud repository
     * passed here must be that implementation.
     */
    constructor(
        cloudRepository: CloudRepository,
        sdkRepository: DeviceSdkRepository,
        initLiveTranscriberUseCase: InitLiveTranscriberUseCase,
        initNarratorUseCase: InitNarratorUseCase
    ) : this(2, null, null) {
        primary = cloudRepository
        secondary = sdkRepository
    }

    constructor(controller: StateController?, appStateRepository: AppStateRepository) : this(7, null, null) {
        primary = controller
        secondary = appStateRepository
    }

    /**
     * Kind 0: secondary wraps the same database in an accessor tagged 3.
     */
    constructor(database: WorkDatabase_Impl) : this(0, null, null) {
        primary = database
        secondary = WorkDatabaseAccessor(database, 3)
    }

    /**
     * Kind 29: frame logger writing to the logger named after ClientTransport at the given level.
     * The null check on level runs before anything is stored.
     */
    constructor(level: Level) : this(29, null, null) {
        val logger = Logger.getLogger(ClientTransport::class.java.name)
        Utilities.requireNonNull(level, "level")
        secondary = level
        Utilities.requireNonNull(logger, "logger")
        primary = logger
    }

    /**
     * Kind 1: polynomial whose coefficients run from the highest degree down to the constant term,
     * as getCoefficient reads them from the end. An empty array is rejected, and leading zeros are
     * stripped so index 0 holds the leading coefficient and isZero can test that single entry.
     */
    constructor(field: GaloisField, coefficients: IntArray) : this(1, null, null) {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        primary = field
        val length = coefficients.size
        // Example: [0, 0, 5, 3] gives firstNonZero 2 and stores [5, 3] (degree 1). [0, 0, 0]
        // stores [0], the single form of zero. A one-element [0] skips this branch and is stored
        // as given.
        if (length > 1 && coefficients[0] == 0) {
            // strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val trimmed = IntArray(length - firstNonZero)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.size)
                secondary = trimmed
            }
        } else {
            // Arrays are references in Kotlin, so here secondary shares the caller's array, and
            // later writes to that array change this polynomial.
            secondary = coefficients
        }
    }

    @Throws(NotFoundException::class)
    constructor(image: BitGrid) : this(5, null, null) {
        // Kind 5: countTransitions and isValid read the image from primary; secondary holds a
        // rectangle finder over the same image.
        primary = image
        secondary = WhiteRectangleFinder(image)
    }

    /**
     * Kind 22: bitmaps that fit the LRU's max size live in the LRU in secondary, and larger ones
     * go to the weak cache in primary (see set). The LRU receives this holder as its second
     * argument.
     */
    constructor(maxSize: Int, weakCache: WeakCache) : this(22, null, null) {
        primary = weakCache
        secondary = BoundedLruCache(maxSize, this)
    }

    /**
     * Kind 10: secondary is a scratch count map that every retainSlots call clears and refills, so
     * retainSlots calls on one holder must not overlap.
     */
    constructor(factory: ItemContentFactory) : this(10, null, null) {
        primary = factory
        secondary = ObjectCountMap()
    }

    /**
     * Kind 8: secondary starts as a pattern of 0 encrypted and 0 skipped blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(8, null, null) {
        primary = cryptoInfo
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 17: stores the animation's lower and upper bounds as compat insets; toString prints
     * them as Bounds{lower=… upper=…}.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(17, null, null) {
        primary = CompatInsets.of(bounds.lowerBound)
        secondary = CompatInsets.of(bounds.upperBound)
    }

    /**
     * Kind 19: consume reloads the 4-byte array inside the reader in primary for each 4-byte
     * entry, instead of allocating a reader per entry.
     */
    constructor(extractor: TransportStreamExtractor) : this(19, null, null) {
        secondary = extractor
        primary = BitReader(4, ByteArray(4), 0.toByte(), 2)
    }

    companion object {
        @JvmStatic
        @Throws(NotFoundException::class)
        fun sampleGrid(
            image: BitGrid,
            topLeft: DetectedPoint,
            bottomLeft: DetectedPoint,
            bottomRight: DetectedPoint,
            topRight: DetectedPoint,
            dimensionX: Int,
            dimensionY: Int
        ): BitGrid {
            // Samples at pixel centres, so the unit grid corners become (0.5, 0.5) and (dimension
            // - 0.5). Example: dimensionX 21 puts the right column centres at x 20.5. The corners
            // are passed in the order top-left, top-right, bottom-right, bottom-left on both
            // sides, which is not the parameter order of this method.
            val sampleMaxX = dimensionX - 0.5f
            val sampleMaxY = dimensionY - 0.5f
            return GridSampling.sampleGrid(
                image, dimensionX, dimensionY,
                QuadTransform.quadToQuad(
                    0.5f, 0.5f, sampleMaxX, 0.5f, sampleMaxX, sampleMaxY, 0.5f, sampleMaxY,
                    topLeft.x, topLeft.y, topRight.x, topRight.y,
                    bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y
                )
            )
        }

        /** Hex dump of at most the first 64 bytes of [buffer]. */
        @JvmStatic
        fun describe(buffer: SegmentBuffer): String {
            // Reading everything and writing it straight back leaves the caller's buffer with the
            // same contents while giving a snapshot, and only the copy is consumed. Example: 100
            // bytes print the hex of the first 64 followed by "..."; 64 or fewer print in full.
            val size = buffer.size
            val all = buffer.readByteString()
            buffer.write(all)
            val copy = SegmentBuffer()
            copy.write(all)
            if (size <= 64L) {
                return copy.readByteString().hex()
            }
            return copy.readByteString(Math.min(size, 64L).toInt()).hex() + "..."
        }

        @JvmStatic
        fun acquire(context: Context): TaggedHolder? {
            // Takes an exclusive FileLock on a file in the app's files directory; channel.lock()
            // blocks until no other process holds it. On success the kind-15 holder owns channel
            // and lock, and the caller frees both with releaseAndClose.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                lock = channel.lock()
                return TaggedHolder(15, channel, lock, false)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException (a lock this JVM
                // already holds on the file) are logged and turned into a null result; any other
                // throwable propagates from here.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // Reached only on failure, because success returns inside the try. Whichever of lock
            // and channel was obtained is released or closed, and further IOExceptions are
            // ignored.
            try {
                lock?.release()
            } catch (e: IOException) {
                // ignore
            }
            try {
                channel?.close()
            } catch (e: IOException) {
                // ignore
            }
            return null
        }

        @JvmStatic
        fun distance(a: DetectedPoint, b: DetectedPoint): Int = n_2.o0(DetectedPoint.distance(a, b))

        @JvmStatic
        fun increment(map: HashMap<DetectedPoint, Int>, point: DetectedPoint) {
            // Counts how often a point was seen: an absent key becomes 1, otherwise its count goes
            // up by 1.
            val current = map[point]
            if (current == null) {
                map[point] = 1
            } else {
                map[point] = current + 1
            }
        }
    }

    fun releaseAndClose() {
        // The lock in secondary is released before the channel in primary is closed. Only
        // IOException is caught, and it is logged.
        try {
            val lock = secondary as FileLock
            lock.release()
            val channel = primary as FileChannel
            channel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /** Counts black/white transitions along the line between [from] and [to] (Bresenham walk). */
    fun countTransitions(from: DetectedPoint, to: DetectedPoint): PointTransitions {
        // Coordinates are truncated to ints, so the walk runs over whole pixels.
        var fromX = from.x.toInt()
        var fromY = from.y.toInt()
        var toX = to.x.toInt()
        var toY = to.y.toInt()
        // For steep lines x and y are swapped, so the loop always steps one pixel along the longer
        // axis; each image read swaps them back.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            var tmp = fromX
            fromX = fromY
            fromY = tmp
            tmp = toX
            toX = toY
            toY = tmp
        }

        val dx = Math.abs(toX - fromX)
        val dy = Math.abs(toY - fromY)
        // Starting error at -dx/2 makes y advance once the accumulated slope passes half a pixel.
        // Example from (0,0) to (4,2): dx 4, dy 2, error -2; the pixels read are (0,0), (1,0),
        // (2,1), (3,1), and y advances after the reads at x 1 and 3.
        var error = -dx / 2
        val ystep = if (fromY < toY) 1 else -1
        val xstep = if (fromX < toX) 1 else -1
        var transitions = 0
        val image = primary as BitGrid
        // pixelBefore starts as the start pixel, so the first iteration never counts a transition.
        // The loop stops when x reaches toX, so the end pixel is never read.
        var pixelBefore = image.get(if (steep) fromY else fromX, if (steep) fromX else fromY)
        var x = fromX
        var y = fromY
        while (x != toX) {
            val pixelAtXY = image.get(if (steep) y else x, if (steep) x else y)
            if (pixelAtXY != pixelBefore) {
                transitions++
                pixelBefore = pixelAtXY
            }
            error += dy
            if (error > 0) {
                // Stops early once y already sits on the end row, so y never steps past toY.
                if (y == toY) break
                y += ystep
                error -= dx
            }
            x += xstep
        }
        return PointTransitions(from, to, transitions)
    }

    fun logEvent(event: B0_2?) {
        // Null events are dropped. Otherwise the billing context from primary and the event go
        // into a builder from Q0_2, and the built result is sent through the sink in secondary.
        // Any throwable, including a failed cast, is logged under BillingLogger and never reaches
        // the caller.
        if (event == null) {
            return
        }
        try {
            val builder = Q0_2.q()
            val billingContext = primary as L0_2
            builder.c()
            Q0_2.n(builder.b as Q0_2, billingContext)
            builder.c()
            Q0_2.o(builder.b as Q0_2, event)
            (secondary as TransportSink).send(builder.a() as Q0_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    fun logStatus(status: E0_2?) {
        // Same path as logEvent, but the value is set with Q0_2.p instead of Q0_2.o.
        if (status == null) {
            return
        }
        try {
            val builder = Q0_2.q()
            val billingContext = primary as L0_2
            builder.c()
            Q0_2.n(builder.b as Q0_2, billingContext)
            builder.c()
            Q0_2.p(builder.b as Q0_2, status)
            (secondary as TransportSink).send(builder.a() as Q0_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    fun notifyDisabled(counters: DecoderCounters) {
        // The empty synchronized block takes and releases the counters' monitor before the post. A
        // DispatchTask tagged 3 carrying this holder and the counters is then posted to the
        // handler in primary, and nothing happens when that handler is null.
        synchronized(counters) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(DispatchTask(3, this, counters))
        }
    }

    fun evaluateAt(degree: Int): Int {
        // Evaluates the polynomial at the field element passed as degree. 0 returns the constant
        // term. 1 returns the xor of all coefficients, because field addition is xor and every
        // power of 1 is 1. Any other point uses Horner's rule from the leading coefficient: for
        // [5, 3] at point p the result is multiply(p, 5) xor 3.
        if (degree == 0) {
            return getCoefficient(0)
        }
        val coeffs = secondary as IntArray
        if (degree == 1) {
            var result = 0
            for (c in coeffs) {
                result = result xor c
            }
            return result
        }
        var result = coeffs[0]
        for (i in 1 until coeffs.size) {
            val field = primary as GaloisField
            result = field.multiply(degree, result) xor coeffs[i]
        }
        return result
    }

    fun getCoefficient(degree: Int): Int {
        val coeffs = secondary as IntArray
        // Degree 0 is the last entry. Example: [5, 3] gives 3 for degree 0 and 5 for degree 1. Any
        // degree above getDegree, or a negative one, is out of bounds and throws.
        return coeffs[coeffs.size - 1 - degree]
    }

    fun getDegree(): Int = (secondary as IntArray).size - 1

    /**
     * Depends on the constructor's stripping: only the single-entry form [0] can have a zero first
     * entry.
     */
    fun isZero(): Boolean = (secondary as IntArray)[0] == 0

    fun multiply(scalar: Int): TaggedHolder {
        val field = primary as GaloisField
        // 0 returns the field's zero polynomial and 1 returns this holder itself. Otherwise each
        // coefficient is multiplied in the field, and the result goes back through the stripping
        // constructor.
        if (scalar == 0) return field.zero
        if (scalar == 1) return this
        val coeffs = secondary as IntArray
        val result = IntArray(coeffs.size)
        for (i in coeffs.indices) {
            result[i] = field.multiply(coeffs[i], scalar)
        }
        return TaggedHolder(field, result)
    }

    fun addOrSubtract(other: TaggedHolder): TaggedHolder {
        // In this field addition and subtraction are both xor, so one method does both. Both
        // holders must have fields that are equal by equals.
        val firstField = other.primary as GaloisField
        val thisField = primary as GaloisField
        if (thisField != firstField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (isZero()) return other
        if (other.isZero()) return this

        // Coefficients are aligned at the constant end: the longer array's extra leading entries
        // are copied and the rest are xored. Example: [1, 2, 3] and [4, 5] give diff 1 and [1, 2
        // xor 4, 3 xor 5] = [1, 6, 6]. Equal leading terms cancel to zero, and the constructor
        // then strips them.
        var bigger = secondary as IntArray
        var smaller = other.secondary as IntArray
        if (bigger.size <= smaller.size) {
            val tmp = bigger
            bigger = smaller
            smaller = tmp
        }
        val sum = IntArray(bigger.size)
        val diff = bigger.size - smaller.size
        System.arraycopy(bigger, 0, sum, 0, diff)
        for (i in diff until bigger.size) {
            sum[i] = bigger[i] xor smaller[i - diff]
        }
        return TaggedHolder(thisField, sum)
    }

    fun isEnabled(): Boolean {
        // Kind 29: each frame log method checks this first, so the message is built only when the
        // level is loggable.
        val logger = primary as Logger
        val level = secondary as Level
        return logger.isLoggable(level)
    }

    fun logSettings(connectionId: ConnectionLabel, settings: FrameSettings) {
        if (isEnabled()) {
            val builder = StringBuilder()
            builder.append(connectionId)
            builder.append(" SETTINGS: ack=false settings=")
            // Only parameters whose bit is set are listed, in enum order because the map is an
            // EnumMap; ack is always printed as false.
            val map = EnumMap<SettingParam, Int>(SettingParam::class.java)
            for (param in SettingParam.values()) {
                if (settings.isSet(param.getBit())) {
                    val bit = param.getBit()
                    map[param] = settings.values[bit]
                }
            }
            builder.append(map.toString())
            val msg = builder.toString()
            val logger = primary as Logger
            val level = secondary as Level
            logger.log(level, msg)
        }
    }

    fun logWindowUpdate(connectionId: ConnectionLabel, streamId: Int, windowSizeIncrement: Long) {
        if (isEnabled()) {
            val builder = StringBuilder()
            builder.append(connectionId)
            builder.append(" WINDOW_UPDATE: ")
            builder.append("streamId=")
            builder.append(streamId)
            builder.append(" ")
            builder.append("windowSizeIncrement=")
            builder.append(windowSizeIncrement)
            val msg = builder.toString()
            val logger = primary as Logger
            val level = secondary as Level
            logger.log(level, msg)
        }
    }

    fun logData(connectionId: ConnectionLabel, streamId: Int, source: SegmentBuffer, length: Int, endStream: Boolean) {
        // The bytes part is the hex of at most 64 bytes of source from describe, which leaves
        // source's contents in place.
        if (isEnabled()) {
            val builder = StringBuilder()
            builder.append(connectionId)
            builder.append(" DATA: ")
            builder.append("streamId=")
            builder.append(streamId)
            builder.append(" ")
            builder.append("endStream=")
            builder.append(endStream)
            builder.append(" ")
            builder.append("length=")
            builder.append(length)
            builder.append(" ")
            builder.append("bytes=")
            builder.append(describe(source))
            val msg = builder.toString()
            val logger = primary as Logger
            val level = secondary as Level
            logger.log(level, msg)
        }
    }

    fun logGoAway(connectionId: ConnectionLabel, lastStreamId: Int, errorCode: FrameErrorCode, debugData: ByteSequence) {
        if (isEnabled()) {
            // debugData is copied into a new buffer so describe can dump it. length is the full
            // size, even when the hex is cut at 64 bytes.
            val length = debugData.size()
            val buffer = SegmentBuffer()
            buffer.write(debugData)
            val builder = StringBuilder()
            builder.append(connectionId)
            builder.append(" GO_AWAY: ")
            builder.append("lastStreamId=")
            builder.append(lastStreamId)
            builder.append(" ")
            builder.append("errorCode=")
            builder.append(errorCode)
            builder.append(" ")
            builder.append("length=")
            builder.append(length)
            builder.append(" ")
            builder.append("bytes=")
            builder.append(describe(buffer))
            val msg = builder.toString()
            val logger = primary as Logger
            val level = secondary as Level
            logger.log(level, msg)
        }
    }

    fun logPing(connectionId: ConnectionLabel, l: Long) {
        // ack is always printed as false, and the ping value l is printed after "bytes=".
        if (isEnabled()) {
            val builder = StringBuilder()
            builder.append(connectionId)
            builder.append(" PING: ")
            builder.append("ack=")
            builder.append(false)
            builder.append(" ")
            builder.append("bytes=")
            builder.append(l)
            val msg = builder.toString()
            val logger = primary as Logger
            val level = secondary as Level
            logger.log(level, msg)
        }
    }

    fun logRstStream(connectionId: ConnectionLabel, streamId: Int, errorCode: FrameErrorCode) {
        if (isEnabled()) {
            val builder = StringBuilder()
            builder.append(connectionId)
            builder.append(" RST_STREAM: ")
            builder.append("streamId=")
            builder.append(streamId)
            builder.append(" ")
            builder.append("errorCode=")
            builder.append(errorCode)
            val msg = builder.toString()
            val logger = primary as Logger
            val level = secondary as Level
            logger.log(level, msg)
        }
    }

    private fun polynomialToString(): String {
        // Writes terms from the highest degree down and skips zero coefficients. A coefficient is
        // printed only for the constant term or when it is not 1, as a power of the generator from
        // logTable: exponent 0 prints 1, 1 prints a, otherwise a^e. Example: [1, 0, 2] with
        // logTable[2] equal to 1 prints "x^2 + a".
        val deg = getDegree()
        val result = StringBuilder(8 * deg)
        for (d in deg downTo 0) {
            var coeff = getCoefficient(d)
            if (coeff != 0) {
                if (coeff < 0) {
                    result.append(" - ")
                    coeff = -coeff
                } else if (result.length > 0) {
                    result.append(" + ")
                }
                if (d == 0 || coeff != 1) {
                    val field = primary as GaloisField
                    if (coeff == 0) {
                        throw IllegalArgumentException()
                    }
                    val e = field.logTable[coeff]
                    if (e == 0) result.append('1')
                    else if (e == 1) result.append('a')
                    else {
                        result.append("a^")
                        result.append(e)
                    }
                }
                if (d != 0) {
                    if (d == 1) result.append('x')
                    else {
                        result.append("x^")
                        result.append(d)
                    }
                }
            }
        }
        return result.toString()
    }

    override fun consume(buffer: ByteReader) {
        // Parses a program association section. Table id 0 and the section syntax bit (0x80 of the
        // next byte) are required, otherwise the section is ignored. The remaining 6 header bytes
        // are skipped, and what is left is read as 4-byte entries; any remainder below 4 bytes is
        // ignored.
        if (buffer.readUnsignedByte() != 0) return
        if ((buffer.readUnsignedByte() and 0x80) == 0) return
        buffer.skipBytes(6)
        val count = buffer.bytesLeft() / 4
        val tsPacketContext = secondary as TransportStreamExtractor
        for (i in 0 until count) {
            val key = primary as BitReader
            buffer.readBytes(0, 4, key.data)
            key.setPosition(0)
            // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID. Example:
            // bytes 00 01 E1 00 give program 1 and PID 0x100. Program 0 names the network PID,
            // which is skipped.
            val id = key.readBits(16)
            key.skipBits(3)
            if (id == 0) {
                key.skipBits(13)
            } else {
                val pmt = key.readBits(13)
                // A reader is registered only for a PID without one, so a repeated PID does not
                // raise remainingPmts twice.
                if (tsPacketContext.payloadReaders.get(pmt) == null) {
                    tsPacketContext.payloadReaders.put(pmt, SectionPacketReader(PmtReader(tsPacketContext, pmt)))
                    tsPacketContext.remainingPmts++
                }
            }
        }
        // Unless the extractor's mode is 2, the reader on PID 0 is removed, so later sections
        // there are not parsed.
        if (tsPacketContext.mode != 2) {
            tsPacketContext.payloadReaders.remove(0)
        }
    }

    override fun onError(e: Throwable) {
        // The error consumer runs first. If it throws, the throwable goes to
        // FatalErrors.throwIfFatal, and otherwise it is joined with the original error in a
        // CompositeException, so the observer in primary still receives one error.
        var err = e
        try {
            (secondary as ErrorPeekingSingle).onErrorConsumer.accept(err)
        } catch (t: Throwable) {
            FatalErrors.throwIfFatal(t)
            err = CompositeException(err, t)
        }
        (primary as SingleResultObserver).onError(err)
    }

    /**
     * Subscription and success go straight to the observer in primary; only errors pass through
     * the consumer.
     */
    override fun onSubscribe(disposable: Cancellable) {
        (primary as SingleResultObserver).onSubscribe(disposable)
    }

    override fun onSuccess(value: Any?) {
        (primary as SingleResultObserver).onSuccess(value)
    }

    override fun toString(): String {
        // 25 prints primary, or the default text when primary is null. 17 prints the bounds, 4
        // prints the class name and fields such as Foo{a=1, b=2}, and 1 prints the polynomial; any
        // other kind uses the default.
        return when (kind) {
            25 -> primary as String? ?: super.toString()
            17 -> "Bounds{lower=$primary upper=$secondary}"
            4 -> {
                val sb = StringBuilder(100)
                sb.append(secondary!!::class.java.simpleName).append('{')
                @Suppress("UNCHECKED_CAST")
                val list = primary as ArrayList<String>
                for (j in 0 until list.size) {
                    sb.append(list[j])
                    if (j < list.size - 1) sb.append(", ")
                }
                sb.append('}')
                sb.toString()
            }
            1 -> polynomialToString()
            else -> super.toString()
        }
    }

    override suspend fun emit(value: Any?) {
        // Each collected change is applied to the preference store reached through the settings
        // module in secondary, with null as the update's first argument.
        val change = value as PreferenceChange
        val holder = (secondary as SettingsModule).storeHolder as StoreHolder
        val store = holder.store.value as PreferenceStore
        store.update(null, ApplyChange(change, null))
    }

    override fun trimMemory(trimLevel: Int) {
        // Levels of 40 and up call trimToSize(-1). Levels 10 to 19 trim to half the size read
        // under the cache lock; example: size 900 trims to 450. Every other level leaves the cache
        // alone.
        val lruCache = secondary as BoundedLruCache
        if (trimLevel >= 40) {
            lruCache.trimToSize(-1)
        } else if (trimLevel in 10..19) {
            val size = synchronized(lruCache.lock) { lruCache.size }
            lruCache.trimToSize(size / 2)
        }
    }

    override fun get(key: CacheKey): CacheValue? {
        // Only the LRU is consulted, and a miss returns null. A hit is repackaged as a CacheValue
        // holding the entry's bitmap and extras.
        val cache = secondary as BoundedLruCache
        val result = cache.get(key) as CacheEntry? ?: return null
        return CacheValue(result.bitmap, result.extras)
    }

    /**
     * Nothing to prepare: consume does all its work with the extractor given to the constructor.
     */
    override fun setUp(
        adjuster: TimeAdjuster,
        output: ExtractorSink,
        trackIds: TrackIdSource
    ) {
        // no-op
    }

    override fun set(key: CacheKey, bitmap: Bitmap, metadata: Map<*, *>?) {
        // A bitmap whose allocation size is no larger than the LRU's max size is stored there
        // together with that size. A larger one is removed from the LRU under its key, so no older
        // entry for that key stays there, and then goes to the weak cache with its byte count.
        // Example: with a 4 MB max, a 6 MB bitmap goes to the weak cache.
        val byteCount = BitmapSizes.allocationByteCount(bitmap)
        val lruCache = secondary as BoundedLruCache
        val maxSize = synchronized(lruCache.lock) { lruCache.maxSize }
        if (byteCount <= maxSize) {
            val entry = CacheEntry(bitmap, metadata, byteCount)
            (secondary as BoundedLruCache).put(key, entry)
        } else {
            (secondary as BoundedLruCache).remove(key)
            val callback = primary as WeakCache
            callback.set(key, bitmap, metadata, byteCount)
        }
    }

    override fun registerEventNames(set: HashSet<*>?) {
        // Forwards the names only when the name in primary is not empty, the connector has a
        // non-null listener under it, the name equals one fixed value, and the set is non-null and
        // not empty; in every other case nothing happens.
        val sdkName = primary as String
        val connector = secondary as ConnectorImpl
        if (sdkName.isEmpty()) return
        val listeners = connector.listeners
        if (listeners.containsKey(sdkName) && listeners[sdkName] != null && sdkName == "fiam" &&
            set != null && !set.isEmpty()
        ) {
            (listeners[sdkName] as EventNamesListener).registerEventNames(set)
        }
    }

    override fun areCompatible(other0: Any?, other1: Any?): Boolean {
        // Two slot ids are compatible when the factory gives them equal content types; == also
        // treats two null types as equal.
        val comparator = primary as ItemContentFactory
        return comparator.getContentType(other0) == comparator.getContentType(other1)
    }

    /** Keeps at most 7 reusable slots per content type. */
    override fun retainSlots(slotIds: SlotIdSet) {
        // Walks the linked storage from head until Int.MAX_VALUE ends the list, counting slots per
        // content type. Slots are kept in list order, so with ten slots of one type the first
        // seven stay and the last three are removed.
        val scratchHs = secondary as ObjectCountMap
        scratchHs.clear()
        val storage = slotIds.slots as LinkedSlotStorage
        val keys = storage.keys
        val states = storage.links
        var index = storage.head
        while (index != Int.MAX_VALUE) {
            // The next index is kept in bits 31 to 61 of the link word. It is read before any
            // remove, so removing the current slot does not break the walk.
            val nextIndex = (states[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = keys[index]
            val mapped = (primary as ItemContentFactory).getContentType(slotId)
            val existingIndex = scratchHs.findKeyIndex(mapped)
            // A negative index means this type has not been counted yet, so its count starts at 0.
            val count = if (existingIndex >= 0) scratchHs.values[existingIndex] else 0
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                scratchHs.set(count + 1, mapped)
            }
            index = nextIndex
        }
    }

    suspend fun getEqPresets(): List<Any?> {
        // Returns the preset ids in the order the repository in secondary gives them. Each is
        // logged with its name resolved through the Context in primary, and then the count and the
        // joined list are logged.
        val rawFeatures = (secondary as AppKitRepository).getSupportedEqPresets()
        val names = rawFeatures.map { feature ->
            AppLogger.instance.debug(
                "PLK | GetEqPresetsUseCase | supported EQ: " + feature.id + " -> name: " +
                    (primary as Context).getString(feature.nameRes)
            )
            feature.id
        }
        AppLogger.instance.debug(
            "PLK | GetEqPresetsUseCase | device supports following EQs (" + names.size + "): " + names.joinToString()
        )
        return names
    }

    override fun onCommandResponse(device: BluetoothDevice?, command: CommandBase?) {
        // Null commands are ignored. Status 0 reports success to the callback in primary. Any
        // other status becomes a bad-status error built from the status, command id and sequence
        // number, and goes through onErrCode, so both failure paths end in the same error
        // callback.
        if (command == null) return
        val status = command.status
        if (status == 0) {
            (primary as com.jieli.audio.media_player.c_2).onSuccess()
        } else {
            val error = BaseError.buildResponseBadStatus(status, command.id, command.opCodeSn)
            onErrCode(device, error)
        }
    }

    override fun onErrCode(device: BluetoothDevice?, error: BaseError?) {
        // Null errors are ignored. Otherwise the error is logged under the runner's tag, and only
        // its subCode is passed to the callback in primary.
        if (error == null) return
        JL_Log.i((secondary as FileTaskRunner).tag, "deleteFile", "onErrCode : $error")
        (primary as com.jieli.audio.media_player.c_2).onError(error.subCode)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun configureSession(
        featureId: String,
        webSocketUrl: String,
        sttEncoding: String
    ) {
        // Device id and model fall back to fixed values on any Exception, but a missing package
        // still throws NameNotFoundException. The config is stored before the URL is built, and
        // the URL reads its base URL and encoding back from that config.
        val terminalId: String = try {
            val sdkRepository = secondary as DeviceSdkRepository
            DeviceSdkClient.INSTANCE.getDeviceId() as String
        } catch (e: Exception) {
            AppLogger.instance.error("Failed to get device ID, using fallback value", e)
            "unknown_device"
        }
        val cloudRepository = primary as CloudRepositoryImpl
        val context = cloudRepository.context
        val packageName = context.packageName
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
        // Example: versionName 1.2 with versionCode 12 gives "1.2 (12)".
        val appVersion = "${packageInfo.versionName} (${packageInfo.versionCode})"
        val config = SessionConfig(featureId, webSocketUrl, sttEncoding, packageName, appVersion, terminalId)
        val socketSession = cloudRepository.socketSession
        socketSession.config = config
        val bundleParam = "&bundleId=" + packageName
        val versionParam = "&appVersion=" + appVersion
        val terminalParam = "&terminalId=" + terminalId
        val modelParam = try {
            "&deviceModel=" + DeviceSdkClient.INSTANCE.session().device.getDeviceInfo().model
        } catch (e: Exception) {
            AppLogger.instance.error("Failed to get device model, using fallback value", e)
            "&deviceModel=unknown"
        }
        val ttsParam = "&ttsEnabled=" + true
        val sttParam = "&sttEnabled=" + true
        // Result: base URL, then "?sttEncoding=" and the encoding, then the bundle, version,
        // terminal and model parameters and ttsEnabled=true&sttEnabled=true; values are appended
        // without encoding.
        socketSession.url = config.webSocketUrl + "?sttEncoding=" + config.sttEncoding +
            bundleParam + versionParam + terminalParam + modelParam + ttsParam + sttParam
        socketSession.state.featureId = config.featureId
    }

    fun isValid(point: DetectedPoint): Boolean {
        // True only when x is in [0, width) and y in (0, height), so y = 0 is rejected while x = 0
        // is accepted.
        val x = point.x
        if (x >= 0.0f) {
            val frameSize = primary as BitGrid
            if (x < frameSize.width) {
                val y = point.y
                if (y > 0.0f && y < frameSize.height) return true
            }
        }
        return false
    }

    fun addField(value: Any?, name: String?) {
        // A null name or value each print as "null". Entries are added to the list in primary,
        // which the kind-4 toString joins.
        val keyValue = name + "=" + value.toString()
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<String>).add(keyValue)
    }
}
