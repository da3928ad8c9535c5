/*
 * Packs many unrelated helpers into one class. Each constructor records a kind number and fills
 * four untyped slots, and most methods cast those slots back to the types their matching
 * constructor stored, so a method works only on holders built for it. visitEnd and parse are the
 * only methods that read kind, and each uses it to choose between two slot layouts. The roles
 * include forwarding media-source events, decoding PGS and VobSub subtitles, collecting annotation
 * arguments, animating vectors one component at a time, dispatching pointer events, running store
 * initialization once, and gluing agent and chat use cases together. Several methods fill a null
 * slot on their first call and reuse it afterwards, so that state persists between calls.
 */
package components

import norratro.AgentSelectedEvent
import norratro.AgentStatusEvent
import norratro.AgentsListEvent
import norratro.UserMessageEvent
import agents.AgentsRepository
import app.appkit2.AnalyticsEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioTrack
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.autofill.AutofillManager
import animation.AnimVector
import animation.FloatSpec
import animation.VectorizedSpec
import anims.SpecLookup
import annotationdesc.AnnotationDescriptorRef
import appmodel.AgentAction
import appmodel.ManifestData
import argvisit.ArgumentsCollector
import arrays.CompactMap
import arrays.LongKeyedArray
import audiosink.RoutingListener
import autofill.AutofillHandler
import autofill.AutofillNodes
import bits.BitReader
import chat.ChatDataSource
import chatmodel.ChatMessage
import chatmodel.Sender
import com.google.android.gms.internal.measurement.X0_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.common.collect.ImmutableList
import commands.Command
import compact.ListCompactor
import compare.ObjectUtils
import compose.HostView
import app.dispatch.ExperienceConfigApi
import constants.AnnotationValue
import constants.ClassLiteralInfo
import constants.EnumValue
import constants.KClassConstant
import constants.NormalClassRef
import constants.TypedArrayValue
import crash.StackTraceTrimmer
import cues.CueData
import deferred.CompletableValue
import deferred.Deferreds
import descriptors.ClassDescriptorRef
import descriptors.SourceConstants
import events.DrmEventListener
import events.ListenerDispatcher
import events.ParameterLookup
import flowutil.FlowAwait
import functions.FunctionRef
import handlers.ProcessingHandler
import handlers.ResultHandler
import hub.Registrar
import imageloader.LoaderOptions
import imagerequest.RequestDefaults
import io.grpc.LoadBalancerRegistry
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.Inflater
import lambdas.BoundCallback
import layout.LayoutCoords
import loadbalance.ChannelState
import loadbalance.PolicySelection
import loading.AnnotationCollector
import locking.Locks
import locking.SimpleMutex
import logging.LogRequest
import manifest.GetAudioAppManifestDataUseCase
import mediasource.LoadData
import mediasource.LoadInfo
import mediasource.PeriodId
import mediasource.SourceEventListener
import mediautil.ByteScanner
import mediautil.MediaLog
import mediautil.MediaUtils
import mediautil.ResultConsumer
import app.audio.flow.SendUserMessageUseCase
import names.ClassRef
import names.SimpleName
import nodes.LinkedNode
import outlined.OutlinedLog
import params.TypedDescriptor
import personalization.LoadPersonalizationVisualizationUseCase
import pgs.PgsCueBuilder
import playlist.EventFlags
import playlist.SourceHolder
import playlist.SourceList
import pointer.DispatchCallback
import pointer.DispatchState
import pointer.InteropFilter
import pointer.MotionEvents
import pointer.PointerChange
import pointer.PointerEvent
import queue.CommandQueue
import reflectvisit.ArgumentVisitor
import reflectvisit.ArrayVisitor
import reflectvisit.Signature
import registry.MultiHandler
import selection.GroupInfo
import session.Phase
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase
import shared.SharedHolder
import sources.SourceRef
import speech.SpeechInputConfig
import storage.FileStore
import storage.InitBlock
import storage.StoreState
import stt.OnClientSttRepository
import subtitleparse.CueParser
import subtitleparse.ParseOptions
import subtitleparse.TimedCues
import tracking.AnalyticsTracker
import uievents.DispatchUIAgentManagerEventUseCase
import users.UserRepository
import vobsub.VobsubCueBuilder

/**
 * The class implements six interfaces, but each kind supports only the callbacks that fit its slot
 * layout. A callback invoked on a holder of another kind throws at its first slot cast.
 */
@Suppress("UNCHECKED_CAST")
class ComponentHolder :
    SourceEventListener,
    DrmEventListener,
    CueParser,
    ArrayVisitor,
    AutofillHandler,
    VectorizedSpec {
    /**
     * Set by every constructor and never changed afterwards. visitEnd treats 15 as its special
     * case and parse treats 4 as its special case; every other kind falls to their else branches.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Slot contents depend on kind. For kinds 4 and 5 it holds the input ByteScanner; for kinds 28
     * and 26 it holds the SpecLookup; for kind 3 it holds layout coordinates assigned from
     * outside, which dispatch requires to be non-null.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Replaced by updateDispatchers for kind 1. For spec-based kinds it is filled lazily by
     * valueAt, and hasWakeLockPermission caches its Boolean result here.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Serves as the reused result vector of velocityAt, and hasAccessNetworkStatePermission caches
     * its Boolean result here. Both fill it only while it is null.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * parse creates an Inflater here on first use for kinds 4 and 5, and endVelocity caches its
     * result vector here.
     */
    @JvmField
    var quaternary: Any? = null

    companion object {
        /**
         * Backing field for instance. It is public and mutable, so assigning it directly replaces
         * the object that the getter returns.
         */
        @JvmField
        var sharedInstance: ComponentHolder? = null

        /**
         * The getter is synchronized, so concurrent first calls create only one holder. That
         * holder is built with kind 0, which falls into the else branch of the Int constructor:
         * the first three slots are null and quaternary is an empty ArrayDeque.
         */
        @JvmStatic
        @get:Synchronized
        val instance: ComponentHolder
            get() {
                if (sharedInstance == null) {
                    sharedInstance = ComponentHolder(0)
                }

                return requireNotNull(sharedInstance)
            }
    }

    /**
     * Stores the five arguments exactly as given, with no checks. The caller is responsible for
     * supplying a layout that matches the methods it will call on this holder.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    constructor(
        agentsRepository: AgentsRepository,
        getAudioAppManifestDataUseCase: GetAudioAppManifestDataUseCase,
        dispatchUIAgentManagerEventUseCase: DispatchUIAgentManagerEventUseCase,
        notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
    ) {
        // Kind 6 is the layout loadAgentState reads: repository, manifest use case, UI event
        // dispatcher and settings notifier, in that order.
        this.kind = 6
        this.primary = agentsRepository
        this.secondary = getAudioAppManifestDataUseCase
        this.tertiary = dispatchUIAgentManagerEventUseCase
        this.quaternary = notifyAllAgentsSettingsUpdatedUseCase
    }

    constructor(
        userRepository: UserRepository,
        loadPersonalizationVisualizationUseCase: LoadPersonalizationVisualizationUseCase,
    ) {
        // The remaining slots are filled first. primary is assigned last from a call that receives
        // this holder, and quaternary stays null for kind 8.
        this.kind = 8
        this.secondary = userRepository
        this.tertiary = loadPersonalizationVisualizationUseCase
        this.primary = androidx.room.b0_2.t(this)
    }

    constructor(
        featureId: String,
        agentsRepository: AgentsRepository,
        d: SharedHolder,
        dispatchUIAgentManagerEventUseCase: DispatchUIAgentManagerEventUseCase,
    ) {
        // Kind 7 is the layout regenerateMessage reads. The feature id in primary is sent as an
        // analytics property, and the holder in tertiary must wrap a ChatDataSource.
        this.kind = 7
        this.primary = featureId
        this.secondary = agentsRepository
        this.tertiary = d
        this.quaternary = dispatchUIAgentManagerEventUseCase
    }

    constructor(
        onClientSttRepository: OnClientSttRepository,
        c: ExperienceConfigApi,
        d: SpeechInputConfig,
        sendUserMessageUseCase: SendUserMessageUseCase,
    ) {
        this.kind = 2
        this.primary = onClientSttRepository
        this.secondary = c
        this.tertiary = d
        this.quaternary = sendUserMessageUseCase
    }

    constructor(
        repository: UserRepository,
        authApiClient: AuthApiClient,
        usersApiClient: UsersApiClient,
    ) {
        // Follows the same order as kind 8: primary comes last, from a call that receives this
        // holder. Here the repository is stored in quaternary instead of secondary.
        this.kind = 12
        this.secondary = authApiClient
        this.tertiary = usersApiClient
        this.quaternary = repository
        this.primary = androidx.room.b0_2.t(this)
    }

    constructor(throwable: Throwable, trimmer: StackTraceTrimmer) {
        this.kind = 22
        // localizedMessage may be null, so primary can be null for kind 22. secondary stores the
        // class name as a string rather than the class object.
        this.primary = throwable.localizedMessage
        this.secondary = throwable.javaClass.name
        this.tertiary = trimmer.trim(throwable.stackTrace)
        // Each link of the cause chain gets its own nested holder. A throwable with two causes
        // yields holders nested two levels deep through quaternary, and a null cause ends the
        // recursion.
        val cause = throwable.cause
        // Nested holder for the cause chain
        this.quaternary = if (cause != null) ComponentHolder(cause, trimmer) else null
    }

    constructor(
        b1: HostView,
        c: AutofillNodes,
    ) {
        this.kind = 23
        this.primary = b1
        this.secondary = c
        // error throws IllegalStateException when the system has no AutofillManager. This happens
        // before the view is modified.
        val autofillManager =
            b1.context.getSystemService(AutofillManager::class.java)
                ?: error("Autofill service could not be located.")
        this.tertiary = autofillManager
        // The view is marked important for autofill before its autofillId is read. requireNotNull
        // then throws IllegalArgumentException if the id is still null.
        b1.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        this.quaternary =
            requireNotNull(b1.autofillId) {
                "Required value was null."
            }
    }

    constructor(e1: InteropFilter) {
        // primary, the layout coordinates, stays null until it is assigned from outside.
        // dispatchCancel and dispatchToView throw until that has happened. The state starts as
        // Unknown rather than NotDispatching.
        this.kind = 3
        this.quaternary = e1
        this.secondary = DispatchState.Unknown
    }

    /**
     * Kind 5 builds a VobSub decoder from the index text in list[0], which must be a ByteArray.
     * Only lines starting with "palette: " or "size: " are read; any other line is ignored.
     */
    constructor(list: List<*>) {
        this.kind = 5
        this.primary = ByteScanner()
        this.secondary = ByteScanner()
        val cueBuilder = VobsubCueBuilder()
        this.tertiary = cueBuilder

        // The trim predicate removes spaces and every control character at both ends of the text,
        // not only whitespace.
        val content = String(list[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }

        // The pattern splits on both bare newlines and carriage-return plus newline pairs, so
        // either line ending gives the same lines.
        for (s in content.split("\\r?\\n".toRegex())) {
            if (s.startsWith("palette: ")) {
                // 9 is the length of "palette: ". The line "palette: 000000, ff0000" becomes two
                // entries, which parse as 0 and 16711680 after trimming.
                val split1 = s.substring(9).split(",")

                // A fresh array sized to the entry count is created for every palette line, so if
                // there are several palette lines the last one wins.
                cueBuilder.palette = IntArray(split1.size)

                for (index in split1.indices) {
                    val palette = cueBuilder.palette
                    val value = split1[index].trim { it <= ' ' }
                    var color: Int
                    try {
                        color = Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                        MediaLog.warn("VobsubParser", "Parsing color failed", e)
                        color = 0
                    }
                    palette[index] = color
                }
            } else if (s.startsWith("size: ")) {
                // "size: 720x480" splits into "720" and "480". Input such as "720x480x1" or "720"
                // has the wrong part count and is only logged.
                val split1 = s.substring(6).trim { it <= ' ' }.split("x")
                if (split1.size != 2) {
                    MediaLog.warn("VobsubParser", "Ignoring malformed IDX size line: '$s'")
                } else {
                    try {
                        // If the height fails to parse after the width succeeded, planeWidth keeps
                        // the new value but hasPlane is not set by this line.
                        cueBuilder.planeWidth = Integer.parseInt(split1[0])
                        cueBuilder.planeHeight = Integer.parseInt(split1[1])
                        cueBuilder.hasPlane = true
                    } catch (e: RuntimeException) {
                        MediaLog.warn("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    constructor(y_: Registrar) {
        // The registrar is given the same queue that handleLogRequest enqueues into, together with
        // a ProcessingHandler bound to this holder. tertiary stays null.
        this.kind = 21
        this.primary = MultiHandler(14)
        val packetBuffer = CommandQueue(6)
        this.secondary = packetBuffer
        val processingHandler = ProcessingHandler(this)
        this.quaternary = ResultHandler(this)
        y_.setQueue(packetBuffer)
        y_.setHandler(processingHandler)
    }

    constructor(
        e1: PolicySelection,
        b1: EventFlags,
    ) {
        this.kind = 13
        this.quaternary = e1
        this.primary = b1
        // The provider is stored in tertiary before the null check. A missing provider therefore
        // throws IllegalStateException, and secondary is assigned only when a provider was found.
        val factory = e1.registry as LoadBalancerRegistry
        val policy = e1.policyName as String
        val value = factory.getProvider(policy)
        this.tertiary = value
        if (value == null) {
            error(
                "Could not find policy '$policy'. Make sure its implementation is either registered " +
                    "to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider " +
                    "from your jar files.",
            )
        }
        this.secondary = value.d(b1)
    }

    constructor(context: Context) {
        this.kind = 18
        // Stores the application context rather than the given one, so the holder does not keep
        // the passed context alive. tertiary starts null.
        this.primary = context.applicationContext
        this.secondary = RequestDefaults.DEFAULT
        this.tertiary = null
        this.quaternary = LoaderOptions()
    }

    constructor(b_: AnnotationCollector, c: Signature) {
        this.kind = 15
        // The same collector is stored in two slots: visitParameterAnnotation reads quaternary and
        // visitEnd reads tertiary. secondary gathers the annotations of the member identified by
        // the signature in primary.
        this.quaternary = b_
        this.tertiary = b_
        this.primary = c
        this.secondary = ArrayList<Any?>()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 4 is the PGS decoder. It holds an input scanner, a scratch scanner that
            // receives inflated data, and a cue builder; parse creates the Inflater in quaternary
            // when it first needs it.
            4 -> {
                this.primary = ByteScanner()
                this.secondary = ByteScanner()
                this.tertiary = PgsCueBuilder(0)
            }

            // Builds a root scope in tertiary that defines "require" and "runtime.counter", with a
            // child scope in secondary. evaluate passes the root scope to a2.q and hands values to
            // primary.
            19 -> {
                val evaluator = androidx.room.p_2(3)
                this.primary = evaluator
                val scope = LinkedNode(null, evaluator)
                this.tertiary = scope
                this.secondary = scope.createChild()
                val registry = x1_2(4)
                this.quaternary = registry
                scope.define("require", Z3_2(registry))
                (registry.b as HashMap<Any?, Any?>)["internal.platform"] = c0_2.a
                scope.define("runtime.counter", h_2(0.0))
            }

            24 -> {
                this.primary = CompactMap(0)
                this.secondary = SparseArray<Any?>()
                this.tertiary = LongKeyedArray(null)
                this.quaternary = CompactMap(0)
            }

            // Kind 25 starts in Phase.START, with both flags false and the counter at zero. The
            // atomic containers let the values be updated from several threads.
            25 -> {
                this.primary = AtomicReference(Phase.START)
                this.secondary = AtomicBoolean(false)
                this.tertiary = AtomicInteger(0)
                this.quaternary = AtomicBoolean(false)
            }

            else -> {
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.quaternary = ArrayDeque<Any>()
            }
        }
    }

    constructor(
        b1: MultiHandler,
        d1: SimpleName?,
        e1: ArgumentsCollector,
    ) {
        // Kind 16 collects the elements of one array-valued annotation argument. visit, visitEnum
        // and visitClassLiteral append to the list in primary, and visitEnd turns that list into
        // an argument value for the name in tertiary.
        this.kind = 16
        this.secondary = b1
        this.tertiary = d1
        this.quaternary = e1
        this.primary = ArrayList<Any?>()
    }

    constructor(
        b1: Any?,
        n_: FunctionRef,
        n_1: FunctionRef,
        e1: FunctionRef,
    ) {
        this.kind = 11
        this.primary = b1
        this.secondary = n_
        this.tertiary = n_1
        this.quaternary = e1
    }

    constructor(e1: FileStore, list: List<*>) {
        this.kind = 17
        this.quaternary = e1
        this.primary = Locks.newMutex()
        this.secondary = Deferreds.create()
        // toList copies the tasks, so later changes to the caller's list do not affect
        // runInitTasks. An empty list makes runInitTasks skip the locked path.
        this.tertiary = list.toList()
    }

    constructor(
        e1: SourceList,
        b1: SourceHolder,
    ) {
        this.kind = 1
        // The dispatchers in secondary and tertiary start as the SourceList's own dispatchers.
        // updateDispatchers later swaps them for copies bound to a specific window and period.
        this.quaternary = e1
        this.secondary = e1.sourceEventDispatcher as ListenerDispatcher
        this.tertiary = e1.drmEventDispatcher as ListenerDispatcher
        this.primary = b1
    }

    constructor(
        audioTrack: AudioTrack,
        c: SharedHolder,
    ) {
        this.kind = 9
        this.primary = audioTrack
        this.secondary = c
        // The routing listener is registered once, at construction, and runs on the handler kept
        // in tertiary. It receives this holder, so it can reach the AudioTrack and the shared
        // holder in the other slots.
        val handler = MediaUtils.createHandler(null)
        this.tertiary = handler
        val listener = RoutingListener(this)
        this.quaternary = listener
        audioTrack.addOnRoutingChangedListener(listener, handler)
    }

    constructor(b1: SpecLookup) {
        this.kind = 28
        this.primary = b1
    }

    /**
     * Wraps a single FloatSpec so that every component of a vector animates with that spec,
     * through the SpecLookup-based methods.
     */
    constructor(b_: FloatSpec) : this(SpecLookup(b_, 26))

    constructor(
        b1: GroupInfo,
        c: BooleanArray,
    ) {
        // The given BooleanArray is kept as is, and two fresh arrays matching the group size start
        // all false. For a group of size 3, both new arrays have three false entries.
        this.kind = 20
        this.primary = b1
        this.secondary = c
        val size = b1.size
        this.tertiary = BooleanArray(size)
        this.quaternary = BooleanArray(size)
    }

    constructor(e1: ChannelState) {
        this.kind = 14
        this.quaternary = e1
        // Kind 14 keeps a plain Object in primary, usable as a lock, and an empty set in secondary
        // next to the channel state.
        this.primary = Any()
        this.secondary = HashSet<Any?>()
    }

    /**
     * Makes the dispatchers in secondary and tertiary match the event's window and period, and
     * returns false when the event's period is no longer active. Every onLoad and onFormatChanged
     * callback calls this first and drops the event when it returns false.
     */
    fun updateDispatchers(
        i1: Int,
        q_: PeriodId?,
    ): Boolean {
        val eventDispatcher = this.primary as SourceHolder

        var mediaPeriodId: PeriodId? = null

        // A null period id skips the search entirely, so window-level events always pass with a
        // null id.
        if (q_ != null) {
            var i = 0
            while (i < eventDispatcher.activePeriodIds.size) {
                val previouslyAssignedId = eventDispatcher.activePeriodIds[i] as PeriodId
                // Periods are matched only by window sequence number, and the first active match
                // wins. The id passed on takes the caller's own period uid, paired with the
                // holder's uid, so it can be told apart from ids of other holders.
                if (previouslyAssignedId.windowSequenceNumber == q_.windowSequenceNumber) {
                    mediaPeriodId = q_.copyWithPeriodUid(
                        android.util.Pair.create(
                            eventDispatcher.uid,
                            q_.periodUid,
                        ),
                    )
                    break
                }
                i++
            }
            // A non-null id with no active match means the period has already been released. The
            // event is dropped and both dispatchers are left unchanged.
            if (mediaPeriodId == null) {
                return false
            }
        }

        // Local indices are shifted by the holder's first window. For example, i1 = 2 with
        // firstWindowIndex = 5 gives window 7.
        val windowIndex = i1 + eventDispatcher.firstWindowIndex
        val eventLoadStarted = this.quaternary as SourceList

        val mediaPeriodInfo = this.secondary as ListenerDispatcher
        // A new dispatcher is built only when the window or period differs. It reuses the
        // SourceList's listener list, so listeners registered later are still reached.
        if (mediaPeriodInfo.windowIndex != windowIndex || !ObjectUtils.areEqual(mediaPeriodInfo.mediaPeriodId, mediaPeriodId)) {
            this.secondary = ListenerDispatcher(
                (eventLoadStarted.sourceEventDispatcher as ListenerDispatcher).listenerAndHandlers, windowIndex, mediaPeriodId,
            )
        }

        val drmPeriodInfo = this.tertiary as ListenerDispatcher
        // The DRM dispatcher is checked independently of the source dispatcher, so either one may
        // be rebuilt while the other is kept.
        if (drmPeriodInfo.windowIndex != windowIndex || !ObjectUtils.areEqual(drmPeriodInfo.mediaPeriodId, mediaPeriodId)) {
            this.tertiary = ListenerDispatcher(
                (eventLoadStarted.drmEventDispatcher as ListenerDispatcher).listenerAndHandlers, windowIndex, mediaPeriodId,
            )
        }

        return true
    }

    /**
     * The request argument is never read. Each call flushes the MultiHandler first, then enqueues
     * Command(11) on the queue that was handed to the registrar at construction.
     */
    fun handleLogRequest(request: LogRequest) {
        (this.primary as MultiHandler).flush()
        (this.secondary as CommandQueue).enqueue(Command(11))
    }

    /**
     * Runs runInitTasks at most once across concurrent callers, using double-checked locking: a
     * lock-free check first, then a second check under the mutex. If runInitTasks throws, the
     * value is not completed and the finally block releases the mutex, so the next call tries
     * again.
     */
    suspend fun ensureInitialized() {
        val finished = this.secondary as CompletableValue
        if (finished.isCompleted()) {
            return
        }
        val mutex = this.primary as SimpleMutex
        mutex.lock(null)
        try {
            if (!finished.isCompleted()) {
                runInitTasks()
                finished.complete(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Sends a cancel only when a dispatch is in progress, with the callback built for the filter
     * and the final flag set to true. The state always ends as NotDispatching, even when nothing
     * was sent.
     */
    fun dispatchCancel(i_: PointerEvent) {
        if (this.secondary as DispatchState == DispatchState.Dispatching) {
            // A null layout-coordinates slot throws only when a cancel actually has to be
            // dispatched; otherwise it is not read.
            val layoutCoordinates = this.primary as LayoutCoords?
                ?: throw IllegalStateException("layoutCoordinates not set")
            MotionEvents.dispatch(
                i_,
                layoutCoordinates.toRootOffset(0L),
                DispatchCallback(this.quaternary as InteropFilter, 1),
                true,
            )
        }
        this.secondary = DispatchState.NotDispatching
    }

    /**
     * Collects annotations on parameter i1 under a key formed from the member signature plus "@"
     * and the index. A value of "m(I)V" with i1 = 1 becomes "m(I)V@1".
     */
    fun visitParameterAnnotation(
        i1: Int,
        b_: ClassRef,
        a_: SourceRef,
    ): ArgumentsCollector? {
        val signature = this.primary as Signature
        val key = Signature(signature.value + "@" + i1)

        val collector = this.quaternary as AnnotationCollector
        val map = collector.memberAnnotations as HashMap<Any?, Any?>
        // The list is created on the first annotation for a key and then shared by later calls, so
        // several annotations on one parameter accumulate in the same list.
        var list = map[key] as MutableList<Any?>?

        if (list == null) {
            list = ArrayList()
            map[key] = list
        }

        return (collector.loader as MultiHandler).loadAnnotationIfNotSpecial(b_, a_, list)
    }

    fun evaluate(
        f_2: LinkedNode,
        vararg x0_s: X0_2,
    ): o_2 {
        var o_: o_2 = o_2.U
        for (x0_ in x0_s) {
            o_ = a2.d(x0_)
            a2.q(this.tertiary as LinkedNode)
            if (o_ is p_2 || o_ is n_2) {
                o_ = (this.primary as androidx.room.p_2).I(f_2, o_)
            }
        }
        return o_
    }

    /**
     * Handles a nested annotation inside an array argument for kind 16. The loader fills a fresh
     * list, and the returned node links that list, the loader's visitor and this holder as its
     * owner.
     */
    override fun visitAnnotation(
        b_: ClassRef,
    ): ArgumentVisitor {
        val list = ArrayList<Any?>()

        val source = SourceConstants.EMPTY

        val j_ = (this.secondary as MultiHandler).loadAnnotation(b_, source, list)

        val result = LinkedNode()
        result.visitor = j_
        result.owner = this
        result.elements = list
        result.delegate = j_
        return result
    }

    /**
     * Kind 15 stores its member's annotation list only when it is non-empty, so members without
     * annotations get no map entry. Every other kind is treated as the kind 16 layout.
     */
    override fun visitEnd() {
        when (this.kind) {
            15 -> {
                val annotations = this.secondary as ArrayList<Any?>
                if (annotations.isNotEmpty()) {
                    ((this.tertiary as AnnotationCollector).memberAnnotations as HashMap<Any?, Any?>)[
                        this.primary as Signature,
                    ] = annotations
                }
                return
            }

            else -> {
                val elements = this.primary as ArrayList<Any?>
                val collector = this.quaternary as ArgumentsCollector
                val channel = this.tertiary as SimpleName?

                if (channel != null) {
                    val parameter = ParameterLookup.findParameterByName(
                        channel,
                        collector.descriptor as ClassDescriptorRef,
                    )

                    if (parameter != null) {
                        val arguments = collector.arguments as HashMap<Any?, Any?>
                        // The declared parameter type is attached to the compacted elements, so
                        // the stored value records its element type even when the array is empty.
                        val compacted = ListCompactor.compact(elements)
                        val type = (parameter as TypedDescriptor).type
                        arguments[channel] = TypedArrayValue(compacted, type)
                    } else if ((collector.loader as MultiHandler).isRepeatableWithImplicitContainer(collector.classId as ClassRef) &&
                        channel.asString() == "value"
                    ) {
                        val annotationValues = ArrayList<AnnotationValue>()
                        for (next in elements) {
                            if (next is AnnotationValue) {
                                annotationValues.add(next)
                            }
                        }
                        val result = collector.result as MutableCollection<Any?>
                        for (value in annotationValues) {
                            result.add(value.value as AnnotationDescriptorRef)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Turns a primitive or string element into a constant through the loader, using the argument
     * name, and appends it to the element list.
     */
    override fun visit(o: Any?) {
        (this.primary as ArrayList<Any?>).add(
            MultiHandler.createConstant(
                this.secondary as MultiHandler,
                this.tertiary as SimpleName?,
                o,
            ),
        )
    }

    /**
     * The duration of the whole vector is the longest duration among its components. A vector with
     * three components whose spans are 100, 300 and 200 nanoseconds returns 300, and an empty
     * vector returns 0.
     */
    override fun durationNanos(
        s_: AnimVector,
        s_1: AnimVector,
        s_2: AnimVector,
    ): Long {
        val b = s_.size()
        var i1 = 0
        var maxValue = 0L
        while (i1 < b) {
            maxValue =
                Math.max(
                    maxValue,
                    (this.primary as SpecLookup).get(i1).durationNanos(
                        s_.get(i1),
                        s_1.get(i1),
                        s_2.get(i1),
                    ),
                )
            i1++
        }
        return maxValue
    }

    /**
     * Both branches decode one sample, bytes i1 up to i1 + i2 of bs, into cues and pass them to
     * f_. A sample whose first byte is 120 is first run through the Inflater; if inflateIfNeeded
     * returns true, decoding continues on the scratch buffer.
     */
    override fun parse(
        bs: ByteArray,
        i1: Int,
        i2: Int,
        h_: ParseOptions?,
        f_: ResultConsumer,
    ) {
        when (this.kind) {
            4 -> {
                val c = this.primary as ByteScanner

                // The limit is the absolute end offset i1 + i2, not the length, because the
                // position is then set to i1 inside the same array.
                c.resetData(i1 + i2, bs)

                c.setPosition(i1)

                if (this.quaternary == null) {
                    this.quaternary = Inflater()
                }
                val inflater = this.quaternary as Inflater

                if (c.bytesLeft() > 0 && c.peekUnsignedByte() == 120) {
                    val inflated = this.secondary as ByteScanner
                    if (MediaUtils.inflateIfNeeded(c, inflated, inflater)) {
                        c.resetData(inflated.limit, inflated.data)
                    }
                }

                // Every builder field is cleared at the start of a sample, so no partly received
                // data carries over from the previous sample.
                val c2 = this.tertiary as PgsCueBuilder

                c2.planeWidth = 0
                c2.planeHeight = 0

                c2.bitmapX = 0
                c2.bitmapY = 0

                c2.bitmapWidth = 0
                c2.bitmapHeight = 0

                val bitmapData = c2.bitmapData as ByteScanner
                bitmapData.resetLimit(0)

                c2.colorsSet = false

                val s = ArrayList<CueData>()

                // Each segment is a type byte, a two-byte length and a payload. Three bytes is the
                // smallest header, so any shorter tail is ignored.
                while (c.bytesLeft() >= 3) {
                    val c1 = c.limit
                    val l1 = c.readUnsignedByte()
                    val p_ = c.readUnsignedShort()
                    val i3 = c.position + p_

                    val qVar: CueData?

                    if (i3 > c1) {
                        c.setPosition(c1)
                        qVar = null
                    } else {
                        val iArr = c2.colors
                        if (l1 != 128) {
                            when (l1) {
                                // Palette: YCbCr entries converted to ARGB
                                20 ->
                                    if (p_ % 5 == 2) {
                                        c.skipBytes(2)

                                        Arrays.fill(iArr, 0)

                                        val i5 = p_ / 5
                                        var i7 = 0

                                        while (i7 < i5) {
                                            val f1 = c.readUnsignedByte()
                                            val f2 = c.readUnsignedByte()
                                            val f3 = c.readUnsignedByte()
                                            val l2 = c.readUnsignedByte()
                                            val f4 = c.readUnsignedByte()
                                            val d = f2.toDouble()
                                            val cr = (f3 - 128).toDouble()
                                            val cb = (l2 - 128).toDouble()

                                            // Entries whose index falls outside the colors array
                                            // are read and then dropped.
                                            if (f1 < iArr.size) {
                                                iArr[f1] =
                                                    (MediaUtils.clamp((1.402 * cr + d).toInt(), 0, 255) shl 16) or
                                                        (f4 shl 24) or
                                                        (MediaUtils.clamp((d - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                                                        MediaUtils.clamp((cb * 1.772 + d).toInt(), 0, 255)
                                            }
                                            i7++
                                        }
                                        c2.colorsSet = true
                                    }

                                // Bitmap data, possibly spread over several sections
                                21 ->
                                    if (p_ >= 4) {
                                        c.skipBytes(3)
                                        val isBaseSection = (c.readUnsignedByte() and 128) != 0
                                        var i6 = p_ - 4
                                        var valid = true
                                        if (isBaseSection) {
                                            if (i6 < 7) {
                                                valid = false
                                            } else {
                                                val z = c.readUnsignedInt24()
                                                if (z < 4) {
                                                    valid = false
                                                } else {
                                                    c2.bitmapWidth = c.readUnsignedShort()
                                                    c2.bitmapHeight = c.readUnsignedShort()

                                                    bitmapData.resetLimit(z - 4)
                                                    // In a first section, 11 header bytes precede the
                                                    // pixels. With length 100 and total 500, the limit
                                                    // becomes 496 and 89 bytes are copied now; later
                                                    // sections append their bytes at the current
                                                    // position.
                                                    i6 = p_ - 11
                                                }
                                            }
                                        }
                                        if (valid) {
                                            val i8 = bitmapData.position
                                            val i9 = bitmapData.limit
                                            if (i8 < i9 && i6 > 0) {
                                                // Copying is capped by the space left in the buffer,
                                                // so extra bytes in a section are skipped rather
                                                // than overflowing it.
                                                val min = Math.min(i6, i9 - i8)
                                                c.readBytes(i8, min, bitmapData.data)
                                                bitmapData.setPosition(i8 + min)
                                            }
                                        }
                                    }

                                22 ->
                                    if (p_ >= 19) {
                                        c2.planeWidth = c.readUnsignedShort()
                                        c2.planeHeight = c.readUnsignedShort()

                                        c.skipBytes(11)

                                        c2.bitmapX = c.readUnsignedShort()
                                        c2.bitmapY = c.readUnsignedShort()
                                    }

                                else -> {}
                            }
                            // Only type 128 can produce a cue. For every other type, the reader is
                            // still moved to the segment end afterwards, whatever the payload did
                            // or did not read.
                            qVar = null
                        } else {
                            // A cue is built only when the sizes and position are known, the
                            // bitmap buffer has been completely filled, and a palette has arrived.
                            // Otherwise type 128 yields nothing but still resets the builder.
                            if (c2.planeWidth != 0 &&
                                c2.planeHeight != 0 &&
                                c2.bitmapWidth != 0 &&
                                c2.bitmapHeight != 0 &&
                                bitmapData.limit != 0 &&
                                bitmapData.position == bitmapData.limit &&
                                c2.colorsSet
                            ) {
                                bitmapData.setPosition(0)

                                val i10 = c2.bitmapWidth * c2.bitmapHeight
                                val iArr2 = IntArray(i10)

                                // Run-length encoded pixel indices
                                var i11 = 0
                                // A non-zero byte is one pixel of that palette index. A zero
                                // followed by zero writes nothing. A zero followed by a flags byte
                                // encodes a run: its low 6 bits are the length, extended by a
                                // following byte when bit 64 is set, and the colour is index 0
                                // unless bit 128 is set, in which case the next byte gives the
                                // index. The bytes 0, 131, 7 therefore paint three pixels with
                                // colors[7].
                                while (i11 < i10) {
                                    val f5 = bitmapData.readUnsignedByte()
                                    if (f5 != 0) {
                                        iArr2[i11] = iArr[f5]
                                        i11++
                                    } else {
                                        val f6 = bitmapData.readUnsignedByte()
                                        if (f6 != 0) {
                                            val i14 =
                                                if ((f6 and 64) == 0) {
                                                    f6 and 63
                                                } else {
                                                    ((f6 and 63) shl 8) or bitmapData.readUnsignedByte()
                                                }

                                            val i15 =
                                                if ((f6 and 128) == 0) {
                                                    iArr[0]
                                                } else {
                                                    iArr[bitmapData.readUnsignedByte()]
                                                }

                                            // Runs are cut off at the pixel count, so a run that
                                            // overflows the image cannot write past the array.
                                            val i16 = Math.min(i14 + i11, i10)

                                            Arrays.fill(iArr2, i11, i16, i15)

                                            i11 = i16
                                        }
                                    }
                                }
                                val createBitmap =
                                    Bitmap.createBitmap(
                                        iArr2,
                                        c2.bitmapWidth,
                                        c2.bitmapHeight,
                                        Bitmap.Config.ARGB_8888,
                                    )

                                // Position and size are expressed as fractions of the plane. A 960
                                // by 120 bitmap at (480, 900) on a 1920 by 1080 plane gives left
                                // 0.25, top about 0.833, width 0.5 and height about 0.111.
                                val f = c2.bitmapX.toFloat()
                                val f12 = c2.planeWidth.toFloat()
                                val f13 = c2.bitmapY.toFloat()
                                val f14 = c2.planeHeight.toFloat()
                                val f15 = c2.bitmapWidth / f12
                                val f16 = c2.bitmapHeight / f14

                                qVar = CueData(
                                    null, null, null, createBitmap, f13 / f14, 0, 0, f / f12, 0,
                                    Int.MIN_VALUE, -3.4028235E38f, f15, f16, false, -16777216,
                                    Int.MIN_VALUE, 0.0f, 0,
                                )
                            } else {
                                qVar = null
                            }

                            // The builder is cleared after each type 128 segment, so one sample
                            // can produce several cues, one per completed set of segments.
                            c2.planeWidth = 0
                            c2.planeHeight = 0
                            c2.bitmapX = 0
                            c2.bitmapY = 0
                            c2.bitmapWidth = 0
                            c2.bitmapHeight = 0
                            bitmapData.resetLimit(0)
                            c2.colorsSet = false
                        }
                        // The next segment starts at the declared end of this one, regardless of
                        // how many payload bytes were actually read.
                        c.setPosition(i3)
                    }
                    if (qVar != null) {
                        s.add(qVar)
                    }
                }
                f_.accept(
                    TimedCues(
                        -9223372036854775807L, -9223372036854775807L,
                        s,
                    ),
                )
                return
            }

            else -> {
                val c = this.primary as ByteScanner

                c.resetData(i1 + i2, bs)

                c.setPosition(i1)

                if (this.quaternary == null) {
                    this.quaternary = Inflater()
                }
                val inflater = this.quaternary as Inflater

                if (c.bytesLeft() > 0 && c.peekUnsignedByte() == 120) {
                    val inflated = this.secondary as ByteScanner
                    if (MediaUtils.inflateIfNeeded(c, inflated, inflater)) {
                        c.resetData(inflated.limit, inflated.data)
                    }
                }

                // Only the per-packet fields are cleared here. The palette and plane size read
                // from the index text at construction are kept for every packet.
                val cueBuilder = this.tertiary as VobsubCueBuilder
                cueBuilder.hasColors = false
                cueBuilder.boundingBox = null
                cueBuilder.dataOffset0 = -1
                cueBuilder.dataOffset1 = -1

                val size = c.bytesLeft()
                var qVar: CueData? = null

                // The packet is decoded only when its first two bytes equal the number of bytes
                // remaining, counting those two bytes. Any other packet returns an empty cue list.
                if (size >= 2 && c.readUnsignedShort() == size) {
                    if (cueBuilder.palette == null) {
                        MediaLog.warn("VobsubParser", "Skipping SPU (no palette)")
                    } else if (cueBuilder.hasPlane) {
                        // Offsets inside the packet are relative to its first byte, and baseOffset
                        // records that byte's position. The second two-byte value points to the
                        // first control sequence.
                        val baseOffset = c.position - 2
                        c.setPosition(c.readUnsignedShort() + baseOffset)
                        // Walk the control sequences
                        while (c.bytesLeft() >= 4) {
                            val sequenceStart = c.position
                            c.skipBytes(2)
                            val nextSequence = c.readUnsignedShort() + baseOffset
                            // A sequence counts as the last one when its next-offset points to
                            // itself or reaches the limit. Its commands then run up to the end of
                            // the data.
                            val hasNext = nextSequence != sequenceStart && nextSequence < c.limit
                            val sequenceEnd = if (hasNext) nextSequence else c.limit
                            var keepParsing = true
                            while (c.position < sequenceEnd && keepParsing) {
                                val command = c.readUnsignedByte()
                                keepParsing =
                                    if (command != 255) {
                                        val colors = cueBuilder.colors
                                        when (command) {
                                            0, 1, 2 -> true

                                            3 ->
                                                if (c.bytesLeft() < 2) {
                                                    MediaLog.warn("VobsubParser", "Incomplete color command")
                                                    false
                                                } else {
                                                    val first = c.readUnsignedByte()
                                                    val second = c.readUnsignedByte()
                                                    // Each nibble is an index into the palette read from
                                                    // the index text. The high nibble of the first byte
                                                    // fills colors[3] and the low nibble of the second
                                                    // byte fills colors[0].
                                                    colors[3] = VobsubCueBuilder.getColor(first shr 4, cueBuilder.palette)
                                                    colors[2] = VobsubCueBuilder.getColor(first and 0xf, cueBuilder.palette)
                                                    colors[1] = VobsubCueBuilder.getColor(second shr 4, cueBuilder.palette)
                                                    colors[0] = VobsubCueBuilder.getColor(second and 0xf, cueBuilder.palette)
                                                    cueBuilder.hasColors = true
                                                    true
                                                }

                                            4 ->
                                                if (c.bytesLeft() < 2) {
                                                    MediaLog.warn("VobsubParser", "Incomplete alpha command")
                                                    false
                                                } else if (!cueBuilder.hasColors) {
                                                    MediaLog.warn(
                                                        "VobsubParser",
                                                        "Ignoring alpha command before color command",
                                                    )
                                                    false
                                                } else {
                                                    val first = c.readUnsignedByte()
                                                    val second = c.readUnsignedByte()
                                                    colors[3] = VobsubCueBuilder.setAlpha(colors[3], first shr 4)
                                                    colors[2] = VobsubCueBuilder.setAlpha(colors[2], first and 0xf)
                                                    colors[1] = VobsubCueBuilder.setAlpha(colors[1], second shr 4)
                                                    colors[0] = VobsubCueBuilder.setAlpha(colors[0], second and 0xf)
                                                    true
                                                }

                                            5 ->
                                                if (c.bytesLeft() < 6) {
                                                    MediaLog.warn("VobsubParser", "Incomplete area command")
                                                    false
                                                } else {
                                                    val b0 = c.readUnsignedByte()
                                                    val b1 = c.readUnsignedByte()
                                                    val b2 = c.readUnsignedByte()
                                                    val b3 = c.readUnsignedByte()
                                                    val b4 = c.readUnsignedByte()
                                                    val b5 = c.readUnsignedByte()
                                                    // The coordinates are packed as 12-bit values, and
                                                    // right and bottom get 1 added. The bytes 1, 2, 3,
                                                    // 4, 5, 6 give left 16, right 516, top 64 and bottom
                                                    // 1287, which is 500 wide and 1223 high.
                                                    cueBuilder.boundingBox = Rect(
                                                        (b0 shl 4) or (b1 shr 4),
                                                        (b3 shl 4) or (b4 shr 4),
                                                        (((b1 and 0xf) shl 8) or b2) + 1,
                                                        (((b4 and 0xf) shl 8) or b5) + 1,
                                                    )
                                                    true
                                                }

                                            6 ->
                                                if (c.bytesLeft() < 4) {
                                                    MediaLog.warn("VobsubParser", "Incomplete offsets command")
                                                    false
                                                } else {
                                                    // Two start offsets for the run-length data, read
                                                    // later in two passes. -1 means they were never set.
                                                    cueBuilder.dataOffset0 = c.readUnsignedShort()
                                                    cueBuilder.dataOffset1 = c.readUnsignedShort()
                                                    true
                                                }

                                            else -> {
                                                OutlinedLog.warnWithNumber(command, "Unrecognized command: ", "VobsubParser")
                                                false
                                            }
                                        }
                                    } else {
                                        false
                                    }
                            }
                            if (!hasNext) {
                                break
                            }
                            c.setPosition(nextSequence)
                        }
                    } else {
                        MediaLog.warn("VobsubParser", "Skipping SPU (no plane)")
                    }

                    // A cue needs the palette, the plane size, colours, a bounding box and both
                    // offsets, and the box must be at least 2 by 2. Otherwise the packet yields no
                    // cue.
                    if (cueBuilder.palette != null && cueBuilder.hasPlane && cueBuilder.hasColors) {
                        val boundingBox = cueBuilder.boundingBox
                        if (boundingBox != null &&
                            cueBuilder.dataOffset0 != -1 &&
                            cueBuilder.dataOffset1 != -1 &&
                            boundingBox.width() >= 2 &&
                            boundingBox.height() >= 2
                        ) {
                            val width = boundingBox.width()
                            val argb = IntArray(boundingBox.height() * width)
                            // Both passes write into the same argb array. The data at the first
                            // offset is decoded with true and the data at the second offset with
                            // false.
                            val bitReader = BitReader(2)
                            c.setPosition(cueBuilder.dataOffset0)
                            bitReader.resetFrom(c)
                            cueBuilder.parseRleData(bitReader, true, boundingBox, argb)
                            c.setPosition(cueBuilder.dataOffset1)
                            bitReader.resetFrom(c)
                            cueBuilder.parseRleData(bitReader, false, boundingBox, argb)
                            val bitmap = Bitmap.createBitmap(
                                argb,
                                boundingBox.width(),
                                boundingBox.height(),
                                Bitmap.Config.ARGB_8888,
                            )
                            // Like PGS, the box is expressed as fractions of the plane from the
                            // index text. A box at (180, 400) that is 360 by 60 on a 720 by 480
                            // plane gives 0.25, about 0.833, 0.5 and 0.125.
                            val f = boundingBox.left.toFloat() / cueBuilder.planeWidth
                            val f1 = boundingBox.top.toFloat() / cueBuilder.planeHeight
                            val f2 = boundingBox.width().toFloat() / cueBuilder.planeWidth
                            val f3 = boundingBox.height().toFloat() / cueBuilder.planeHeight
                            qVar = CueData(
                                null, null, null, bitmap, f1, 0, 0, f, 0, Int.MIN_VALUE,
                                -3.4028235E38f, f2, f3, false, -16777216, Int.MIN_VALUE, 0.0f, 0,
                            )
                        }
                    }
                }

                // This branch delivers at most one cue per packet, wrapped in a list that is empty
                // when no cue was built.
                val cues: ImmutableList<CueData> =
                    if (qVar != null) {
                        ImmutableList.of(qVar)
                    } else {
                        ImmutableList.of()
                    }
                f_.accept(TimedCues(-9223372036854775807L, 5000000L, cues))
                return
            }
        }
    }

    /**
     * Records an enum constant, given by its class and entry name, as one array element.
     */
    override fun visitEnum(
        b_: ClassRef,
        f_: SimpleName,
    ) {
        (this.primary as ArrayList<Any?>).add(
            EnumValue(
                b_,
                f_,
            ),
        )
    }

    /**
     * Records a class literal as one array element, wrapped as a class-reference constant.
     */
    override fun visitClassLiteral(
        f_: ClassLiteralInfo,
    ) {
        (this.primary as ArrayList<Any?>).add(
            KClassConstant(NormalClassRef(f_)),
        )
    }

    /**
     * Returns the velocity at time l1, computed separately for each component by its own spec. The
     * vector is allocated on the first call and overwritten by every later call, so a caller that
     * keeps a result across calls must copy it.
     */
    override fun velocityAt(
        l1: Long,
        s_: AnimVector,
        s_1: AnimVector,
        s_2: AnimVector,
    ): AnimVector {
        if (this.tertiary == null) {
            this.tertiary =
                s_2.newVector()
        }

        // The loop runs over the size of the cached vector, so the dimension is fixed by the first
        // call's s_2.
        val b = (this.tertiary as AnimVector).size()

        var i1 = 0
        while (i1 < b) {
            (this.tertiary as AnimVector).set(
                (this.primary as SpecLookup).get(i1).velocityAt(l1, s_.get(i1), s_1.get(i1), s_2.get(i1)),
                i1,
            )
            i1++
        }
        return this.tertiary as AnimVector
    }

    /**
     * Forwards a pointer event to the wrapped view, unless any change is already consumed; in that
     * case it cancels the ongoing dispatch and sends nothing else.
     */
    fun dispatchToView(
        i_: PointerEvent,
        z: Boolean,
    ) {
        val list = i_.changes as List<*>

        val size = list.size

        var i2 = 0
        while (i2 < size) {
            if ((list[i2] as PointerChange).isConsumed()) {
                dispatchCancel(i_)
                return
            }
            i2++
        }

        val layoutCoordinates = this.primary as LayoutCoords?
            ?: throw IllegalStateException("layoutCoordinates not set")

        val filter = this.quaternary as InteropFilter

        MotionEvents.dispatch(
            i_,
            layoutCoordinates.toRootOffset(0L),
            BoundCallback(2, this, filter),
            false,
        )

        // The state is checked after dispatch, so it reflects any change the callback made. While
        // dispatching, z consumes every change, and movement is suppressed unless the filter
        // disallows intercepting.
        if (this.secondary as DispatchState == DispatchState.Dispatching) {
            if (z) {
                val size1 = list.size
                var i1 = 0
                while (i1 < size1) {
                    (list[i1] as PointerChange).consume()
                    i1++
                }
            }

            val internalEvent = i_.internalEvent as EventFlags?
            if (internalEvent != null) {
                internalEvent.suppressMovement = !filter.disallowIntercept
            }
        }
    }

    /**
     * When there are no tasks, the state is read directly. Otherwise the tasks run through
     * InitBlock under the store's coordinator lock. In both cases the result is published to
     * stateHolder, and this is called only from inside ensureInitialized's mutex.
     */
    suspend fun runInitTasks() {
        val store = this.quaternary as FileStore
        val tasks = this.tertiary as List<*>?
        val state: StoreState =
            if (tasks == null || tasks.isEmpty()) {
                FileStore.readState(store, false) as StoreState
            } else {
                store.coordinator().withLock(InitBlock(store, this, null)) as StoreState
            }
        store.stateHolder.update(state)
    }

    /**
     * Fills the cached vector in quaternary with each component's end velocity. Like velocityAt,
     * the same vector is returned and overwritten on every call, and its size comes from the first
     * s_2.
     */
    override fun endVelocity(
        s_: AnimVector,
        s_1: AnimVector,
        s_2: AnimVector,
    ): AnimVector {
        if (this.quaternary == null) {
            this.quaternary =
                s_2.newVector()
        }

        val b = (this.quaternary as AnimVector).size()

        var i1 = 0
        while (i1 < b) {
            (this.quaternary as AnimVector).set(
                (this.primary as SpecLookup).get(i1).endVelocity(s_.get(i1), s_1.get(i1), s_2.get(i1)),
                i1,
            )
            i1++
        }
        return this.quaternary as AnimVector
    }

    /**
     * The check runs once and its result is cached as a Boolean in tertiary; a result of 0 means
     * granted. While the permission is missing, the debug message is logged again on every call
     * whenever the tag is loggable at debug level.
     */
    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        if (this.tertiary == null) {
            this.tertiary =
                context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(this.tertiary as Boolean) &&
            Log.isLoggable(
                "FirebaseMessaging",
                Log.DEBUG,
            )
        ) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest",
            )
        }
        return this.tertiary as Boolean
    }

    /**
     * Works like the network-state check, but caches its result in secondary. Both methods require
     * that their slot be null or already hold a Boolean.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (this.secondary == null) {
            this.secondary =
                context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(this.secondary as Boolean) &&
            Log.isLoggable(
                "FirebaseMessaging",
                Log.DEBUG,
            )
        ) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest",
            )
        }
        return this.secondary as Boolean
    }

    /**
     * Like every load callback below, the event is forwarded only after updateDispatchers has
     * accepted the period and rebound secondary to its window.
     */
    override fun onLoadStarted(
        i1: Int,
        q_: PeriodId?,
        h_: LoadInfo,
        m_: LoadData,
    ) {
        if (updateDispatchers(i1, q_)) {
            (this.secondary as ListenerDispatcher).loadStarted(
                h_,
                m_,
            )
        }
    }

    /**
     * Evaluates every component at time l1 into a vector cached in secondary. The vector is sized
     * from s_ on the first call and overwritten by each later call.
     */
    override fun valueAt(
        l1: Long,
        s_: AnimVector,
        s_1: AnimVector,
        s_2: AnimVector,
    ): AnimVector {
        if (this.secondary == null) {
            this.secondary =
                s_.newVector()
        }

        val b = (this.secondary as AnimVector).size()

        var i1 = 0
        while (i1 < b) {
            (this.secondary as AnimVector).set(
                (this.primary as SpecLookup).get(i1).valueAt(l1, s_.get(i1), s_1.get(i1), s_2.get(i1)),
                i1,
            )
            i1++
        }
        return this.secondary as AnimVector
    }

    override fun onLoadCompleted(
        i1: Int,
        q_: PeriodId?,
        h_: LoadInfo,
        m_: LoadData,
    ) {
        if (updateDispatchers(i1, q_)) {
            (this.secondary as ListenerDispatcher).loadCompleted(
                h_,
                m_,
            )
        }
    }

    /**
     * Dispatches the agent list, then the selected id, then a status, and finally notifies
     * settings. The selected id falls back to the manifest's default agent, and to "" when neither
     * exists.
     */
    suspend fun loadAgentState() {
        var str3 = ""
        val dispatcher = this.tertiary as DispatchUIAgentManagerEventUseCase
        val agentsRepository = this.primary as AgentsRepository

        val values = agentsRepository.cache.agents.values.toList()

        var selectedAgentId = agentsRepository.selectedAgentId() as String?
        if (selectedAgentId == null) {
            val manifest = (this.secondary as GetAudioAppManifestDataUseCase).execute() as ManifestData
            val defaultAgent = manifest.defaultAgent
            selectedAgentId = defaultAgent?.id ?: ""
        }

        dispatcher.dispatch(AgentsListEvent(values))

        dispatcher.dispatch(AgentSelectedEvent(selectedAgentId))

        val agent = agentsRepository.findAgent(selectedAgentId)

        // An unknown agent id or a missing action list is treated as no actions. The status then
        // carries "" and false.
        val actions = (agent?.actions ?: emptyList<Any?>()) as List<*>

        // Only the first action's label is used, and a null label leaves the status text as "".
        val first = actions.firstOrNull() as AgentAction?
        if (first != null) {
            val label = first.details.label
            if (label != null) {
                str3 = label
            }
        }

        dispatcher.dispatch(
            AgentStatusEvent(
                str3,
                !actions.isEmpty(),
            ),
        )

        (this.quaternary as NotifyAllAgentsSettingsUpdatedUseCase).execute()
    }

    override fun onLoadCanceled(
        i1: Int,
        q_: PeriodId?,
        h_: LoadInfo,
        m_: LoadData,
    ) {
        if (updateDispatchers(i1, q_)) {
            (this.secondary as ListenerDispatcher).loadCanceled(
                h_,
                m_,
            )
        }
    }

    /** [regenerateMessage] for the message whose request id is [uuid] (the webview's regenerate action). */
    suspend fun regenerate(uuid: String) = regenerateMessage(uuid)

    /**
     * The argument is compared with each message's requestId. Nothing happens without a selected
     * agent. Otherwise the analytics event is tracked first, and then the text of the first USER
     * message with that request id is re-dispatched as a new user message.
     */
    suspend fun regenerateMessage(
        feedbackType: String,
    ) {
        val b = (this.secondary as AgentsRepository).selectedAgentId() as String?
        if (b == null) {
            return
        }

        AnalyticsTracker.shared.track(
            AnalyticsEvent(
                "audio_app_agent_message_regenerate",
                mapOf(
                    "feature_id" to (this.primary as String),
                    "agent_id" to b,
                ),
            ),
        )

        val dataSource = (this.tertiary as SharedHolder).value as ChatDataSource
        // Waits for the first emission of the message stream and ignores later updates.
        val messages = FlowAwait.awaitFirst(dataSource.messageStore.observeMessages(b)) as Iterable<*>

        val list = ArrayList<Any?>()
        for (message in messages) {
            if ((message as ChatMessage).requestId == feedbackType) {
                list.add(message)
            }
        }

        val userChatMessage = (
            list.firstOrNull { it ->
                (it as ChatMessage).sender == Sender.USER
            } as ChatMessage?
            )?.text

        // When no user message matches, the analytics event has already been sent, but nothing is
        // dispatched.
        if (userChatMessage != null) {
            (this.quaternary as DispatchUIAgentManagerEventUseCase).dispatch(
                UserMessageEvent(
                    userChatMessage,
                ),
            )
        }
    }

    /**
     * The error and its flag z are passed through unchanged once the period check succeeds.
     */
    override fun onLoadError(
        i1: Int,
        q_: PeriodId?,
        h_: LoadInfo,
        m_: LoadData,
        e1: IOException,
        z: Boolean,
    ) {
        if (updateDispatchers(i1, q_)) {
            (this.secondary as ListenerDispatcher).loadError(
                h_,
                m_,
                e1,
                z,
            )
        }
    }

    /**
     * Format changes use the same check as load events and go through the source dispatcher only.
     * tertiary, the DRM dispatcher, is updated but not used here.
     */
    override fun onFormatChanged(
        i1: Int,
        q_: PeriodId?,
        m_: LoadData,
    ) {
        if (updateDispatchers(i1, q_)) {
            (this.secondary as ListenerDispatcher).formatChanged(m_)
        }
    }
}
