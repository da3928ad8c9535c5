/*
 * RentaNex combines a facade over one shared kit with several unrelated helper roles. Instance
 * methods first resolve the KitState singleton and then its KitComponent, and they pass purchases,
 * experiences, commands, events, settings and device binding on to that component. Methods that
 * reach the component throw until the kit has one. The class also pads views for window insets,
 * reads values from nodes, trims stack traces, discards extractor tracks and builds gRPC stubs.
 * The companion holds static helpers: a per-featureId AudioAppFeature cache, a timeout queue
 * served by a watchdog thread, a binary search over newline-separated suffix data, table
 * interpolation, card margins, ALPN protocol encoding and snap setup.
 */
package app.packages

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import attrs.LevelAttributes
import attrs.Style
import bitmaps.BitmapConfigs
import bytesio.ByteStore
import bytesio.TimeoutNode
import callbacks.PositionCallback
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperiencesStateOutdatedException
import connection.ModeSwitchBlock
import crash.TraceTrimmer
import app.transport.dispatch.KitComponent
import app.transport.dispatch.KitDispatchers
import domain.BuildInfoResolver
import domain.Command
import domain.DeviceBinder
import domain.Event
import app.appkit2.Environment2
import app.appkit2.Experience
import domain.ExperienceRef
import app.appkit2.ExperienceType
import app.appkit2.LogLevel
import domain.FeatureLevels
import domain.KitSettings
import domain.SelectExperience
import extractor.DiscardingSink
import extractor.OutputHandler
import extractor.SeekIndex
import extractor.TrackSink
import extras.ExtraValues
import extras.ExtrasConfig
import extras.RequestExtras
import flowops.CombinedFlow
import flowops.ReadableState
import flowops.StartingFlow
import flowsource.RegistryFlow
import hardware.Device
import imaging.ImageExtraKeys
import imaging.LoadOptions
import imaging.LoadRequest
import info.LocalizedInfoRequest
import app.ui.insets.InsetsPaddingListener
import insets.RelativePadding
import interrupt.Interruptible
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.stub.AbstractStub
import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kitcore.KitClient
import kitcore.KitState
import kitcore.RegistryStart
import kotlinx.coroutines.withContext
import licensing.DeviceChecks
import logging.KitLog
import logging.LogBackend
import maps.Maps
import model.Binding
import model.ChangeOrigin
import model.ConnectionState
import model.Purchase
import net.HttpProtocol
import nodes.LevelNode
import nodes.StyledNode
import parse.NodeReader
import plugins.Plugin
import recycler.PagingSnapHelper
import registry.ListenerRegistry
import registry.PluginRegistry
import rpc.ServiceStub
import sizing.PrecisionMode
import sizing.ScaleMode
import sizing.SizeSource
import sizing.TargetSize
import sizing.UndefinedDimension
import snapping.SnapBehavior
import snapping.SnapScrollListener
import status.PurchaseStatus
import storage.StorageKeys
import storage.StorageManager
import swap.ExperienceSwap
import threads.WatchdogThread
import tracking.EventTracker
import transforms.PairTransform
import tree.Node
import app.experience5.Dimensions
import viewcompat.InsetsSnapshot

/**
 * variant only matters in read, where 12 selects the style branch and any other value selects the
 * level branch; the secondary constructors fix it at 9 and 6.
 */
public class RentaNex(public val variant: Int) :
    InsetsPaddingListener,
    OutputHandler,
    AbstractStub.StubFactory<ServiceStub>,
    TraceTrimmer,
    NodeReader {

    public constructor(storageManager: StorageManager) : this(9) {
        StorageKeys.defaultName
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    public constructor(config: ExtrasConfig) : this(6)

    /**
     * Starts from the withShortcuts level and drops to withoutShortcuts only when the repository
     * finds no SHORTCUTS experience.
     */
    public fun featureLevel(): Float {
        val lookup = component().experienceLookup.value
        var level = FeatureLevels.withShortcuts
        try {
            if (lookup.repository.find(ExperienceType.SHORTCUTS) == null) {
                level = FeatureLevels.withoutShortcuts
            }
        } catch (e: ExperiencesStateOutdatedException) {
            // an outdated state keeps the default level
        }
        // The level chosen above is returned as its float value, so an
        // ExperiencesStateOutdatedException still yields the withShortcuts value.
        return level.value
    }

    public suspend fun refresh(): Any? {
        // refresh and sync simply run the component's lazily held actions and return whatever
        // those produce.
        return component().refreshAction.value.execute()
    }

    public suspend fun sync(): Any? {
        return component().syncAction.value.execute()
    }

    public fun deviceBinder(): DeviceBinder {
        return component().configuration().dependencies().deviceBinder
    }

    /**
     * Goes through loadPurchases, so cached purchases win over the remote list; purchases whose
     * experience() is null are skipped, so the list can be shorter than the purchases.
     */
    public suspend fun purchasedExperiences(): Serializable {
        val purchases = loadPurchases()
        val list = ArrayList<Experience>()
        for (purchase in purchases) {
            val experience = purchase.experience()
            if (experience != null) {
                list.add(experience)
            }
        }
        return list
    }

    /**
     * Methods that reach the component go through here, so they fail with IllegalStateException
     * until KitState holds a component.
     */
    public fun component(): KitComponent {
        return kitState().component
            ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
    }

    /**
     * The whole body runs under the class monitor, so at most one KitState is created and
     * published. The nested block takes the same monitor again, which Java monitors allow. The log
     * tag is set only when the instance is first created.
     */
    public fun kitState(): KitState = synchronized(RentaNex::class.java) {
        KitState.instance ?: synchronized(RentaNex::class.java) {
            KitState.instance ?: KitState().also {
                KitState.instance = it
                LogBackend.tag = KitState::class.java.simpleName
            }
        }
    }

    // Cached purchases first, the remote list only when nothing is cached.
    public suspend fun loadPurchases(): List<Purchase> {
        val component = component()
        val cached = component.purchases().cached()
        // An empty cache always leads to a remote fetch, so an account with no purchases reaches
        // the remote on every call.
        if (cached.isEmpty()) {
            return component.purchases().fetch()
        }
        return cached as List<Purchase>
    }

    public fun settings(): KitSettings {
        return component().configuration().settings
    }

    public suspend fun swapExperiences(first: ExperienceType, second: ExperienceType): Any? {
        val swapper = component().experienceSwapper.value
        // ExperienceSwap receives second before first; the swap then runs on the swapper's own
        // dispatcher through Interruptible.run.
        val swap = ExperienceSwap(swapper, second, first, 15)
        return Interruptible.run(swapper.dispatcher, swap)
    }

    /**
     * Reads the device binder and build info resolver from the shared kit, so that kit's component
     * must already exist; the AudioAppFeature that createFeatureKit yields is not returned from
     * here.
     */
    public suspend fun initialize(context: Context, featureId: String) {
        KitLog.shared.log("AAK | Initialize | RentaNex version: 2.2.2, \ncommit hash: 8dd8af9,\nfeatureId: $featureId")
        val kit = KitState.kit
        createFeatureKit(
            context,
            featureId,
            kit.deviceBinder(),
            kit.component().configuration().dependencies().buildInfoResolver,
        )
    }

    @Throws(ExperienceNotPurchasedException::class)
    public suspend fun requirePurchased(experienceId: String): Boolean {
        // allUnlocked is set by bindDevice from DeviceChecks, and when it is true the purchase
        // list is never loaded.
        if (kitState().allUnlocked) {
            return true
        }
        val purchases = loadPurchases()
        // A purchase counts only when its id matches and its status is active; for example, a
        // matching but inactive purchase still leads to the exception. A normal return is
        // therefore always true.
        val purchased = purchases.any {
            it.experienceId() == experienceId && PurchaseStatus.isActive(it.state().status)
        }
        if (!purchased) {
            throw ExperienceNotPurchasedException("Experience is not purchased!")
        }
        return purchased
    }

    public fun experiencesState(): ReadableState {
        return component().experiencesObserver.value.source.state
    }

    /**
     * Wraps the listener registry state in a flow that emits RegistryStart when it starts, then
     * combines it with the session state through PairTransform; the numeric arguments are passed
     * on unchanged.
     */
    public fun experienceUpdates(): CombinedFlow {
        val registryState = ListenerRegistry.state
        val registryFlow = RegistryFlow(registryState, 6)
        val onStart = RegistryStart(2, null)
        val startingFlow = StartingFlow(registryFlow, onStart)
        val sessionState = component().session().state
        val transform = PairTransform(3, null, 3)
        return CombinedFlow(startingFlow, sessionState, transform, 0)
    }

    public suspend fun selectExperience(experienceId: String) {
        // The started flag is set before the selection callback runs and before the
        // SelectExperience command is published; a null callback is skipped.
        markStarted()
        kitState().onExperienceSelected?.invoke(experienceId)
        sendCommand(SelectExperience(ExperienceRef(experienceId)))
    }

    public fun options(request: LoadRequest, sizeResolver: SizeSource, size: TargetSize): LoadOptions {
        val context = request.context
        // The request's scale is kept only when both dimensions are defined; if either is
        // UndefinedDimension, the scale falls back to FIT.
        val scale = if (size.width != UndefinedDimension && size.height != UndefinedDimension) {
            request.scale
        } else {
            ScaleMode.FIT
        }
        // An ORIGINAL size source gives INEXACT precision, and any other source gives EXACT.
        val precision = if (sizeResolver == SizeSource.ORIGINAL) PrecisionMode.INEXACT else PrecisionMode.EXACT
        val bitmapConfigKey = ImageExtraKeys.bitmapConfig
        var config = RequestExtras.get(request, bitmapConfigKey) as Bitmap.Config?
        val allowRgb565Key = ImageExtraKeys.allowRgb565
        val allowRgb565 = RequestExtras.get(request, allowRgb565Key) as Boolean
        val transformationsKey = ImageExtraKeys.transformations
        // Transformations only support some bitmap configs.
        val validForTransformations = (RequestExtras.get(request, transformationsKey) as List<*>).isEmpty() ||
            (RequestExtras.get(request, bitmapConfigKey) as Bitmap.Config?) in BitmapConfigs.validForTransformations
        // This is false only when the configured bitmap config is HARDWARE and the allowHardware
        // extra is false.
        val validForHardware = !(
            (RequestExtras.get(request, bitmapConfigKey) as Bitmap.Config?) == Bitmap.Config.HARDWARE &&
                (RequestExtras.get(request, bitmapConfigKey) as Bitmap.Config?) == Bitmap.Config.HARDWARE &&
                !(RequestExtras.get(request, ImageExtraKeys.allowHardware) as Boolean)
            )
        // If either check fails, the config becomes ARGB_8888; for example, HARDWARE with
        // allowHardware false ends up as ARGB_8888.
        if (!validForTransformations || !validForHardware) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 stays allowed only if it was requested, no transformations are set and the
        // resolved config is not ALPHA_8.
        val useRgb565 = allowRgb565 &&
            (RequestExtras.get(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // Defaults are merged first, so the request's own extras override default entries that
        // share a key.
        val extras = (request.defaults.extras.data + request.extras.data).toMutableMap()
        // The config is written back only when it differs from what the request resolves; a null
        // config removes the key instead of storing null.
        if (config != RequestExtras.get(request, bitmapConfigKey) as Bitmap.Config?) {
            if (config != null) {
                extras[bitmapConfigKey] = config
            } else {
                extras.remove(bitmapConfigKey)
            }
        }
        // The flag is stored only when it changed, for example when transformations turned a
        // requested true into false.
        if (useRgb565 != RequestExtras.get(request, allowRgb565Key) as Boolean) {
            extras[allowRgb565Key] = useRgb565
        }
        val optionExtras = ExtraValues(Maps.toImmutable(extras))
        val diskPolicy = request.diskPolicy
        val networkPolicy = request.networkPolicy
        val fileStore = request.fileStore
        val memoryPolicy = request.memoryPolicy
        // The fifth argument is null; all other values come from the request or from the decisions
        // above.
        return LoadOptions(context, size, scale, precision, null, fileStore, memoryPolicy, diskPolicy, networkPolicy, optionExtras)
    }

    public fun markStarted() {
        component().startFlag.value.state.started = true
    }

    public fun updateConnectionState(connectionState: ConnectionState) {
        kitState().connectionState.updateState(null, connectionState)
    }

    /**
     * System insets are added to the initial padding before it is applied. In RTL the right inset
     * goes to start, so with LTR left 10, right 20 and start 5, start becomes 15 and end grows by
     * 20.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot, initialPadding: RelativePadding): InsetsSnapshot {
        initialPadding.bottom += insets.systemBottom()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.systemLeft()
        val right = insets.systemRight()
        initialPadding.start += if (isRtl) right else left
        initialPadding.end += if (isRtl) left else right
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom)
        return insets
    }

    /**
     * Variant 12 returns the style of a StyledNode or null for other nodes; any other variant
     * returns the level of a LevelNode or 1 for other nodes.
     */
    override fun read(node: Node): Any? {
        when (variant) {
            12 -> return if (node !is StyledNode) null else node.style as Style
            else -> return if (node !is LevelNode) 1 else (node.attributes as LevelAttributes).level
        }
    }

    // Keeps the first and last 512 frames of very deep traces.
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces of 1024 frames or fewer come back as the same array.
        if (elements.size <= 1024) {
            return elements
        }
        // For example, 2000 frames keep indices 0 to 511 and 1488 to 1999, and the middle 976
        // frames are dropped.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun finish() {}

    /**
     * Each track gets a new DiscardingSink, and finish and applySeekMap do nothing, so extracted
     * output is not kept.
     */
    override fun openTrack(id: Int, type: Int): TrackSink {
        return DiscardingSink()
    }

    public suspend fun bindDevice(device: Device) {
        // A second call only logs and does not replace the device that is already bound.
        if (kitState().deviceBound) {
            KitLog.shared.log("Device already bound")
            return
        }
        // The order matters: the state switches to Binding, the device is stored, the flag is set,
        // and only then is allUnlocked computed from boundDevice(), which reads the device back
        // through the connection.
        kitState().connectionState.updateState(null, Binding)
        component().deviceConnection().holder.device = device
        kitState().deviceBound = true
        val state = kitState()
        state.allUnlocked = DeviceChecks.isUnlocked(boundDevice())
    }

    /**
     * Returns 1.0 for any pair of arguments.
     */
    public fun fixedFactor(first: Float, second: Float): Float {
        return 1.0f
    }

    /**
     * Acts as the gRPC stub factory, building a ServiceStub on the given channel with the given
     * call options.
     */
    override fun newStub(channel: Channel, callOptions: CallOptions): ServiceStub {
        return ServiceStub(channel, callOptions)
    }

    public fun tracker(): EventTracker {
        return component().tracker()
    }

    public suspend fun createFeatureKit(
        context: Context,
        featureId: String,
        deviceBinder: Environment2,
        buildInfoResolver: LogLevel,
    ): AudioAppFeature {
        // This map is shared with requireFeatureKit and forFeature, which only read from it.
        val instances = AudioAppFeature.featureCache
        var instance = instances[featureId]
        if (instance == null) {
            // Creation runs under the lock and checks the map again, so concurrent callers for one
            // featureId share one AudioAppFeature.
            instance = synchronized(this) {
                instances[featureId] ?: AudioAppFeature(featureId, deviceBinder, buildInfoResolver).also {
                    instances[featureId] = it
                }
            }
            instances[featureId]?.setupDependencies(context)
        }
        // An instance that already existed is returned without calling setupDependencies again.
        return instance
    }

    public fun sendEvent(event: Event) {
        // Events and commands go to separate buses on their lazily resolved senders.
        val sender = component().eventSender.value
        sender.bus.events.publish(event)
    }

    override fun applySeekMap(seekIndex: SeekIndex) {}

    public fun sendCommand(command: Command) {
        val sender = component().commandSender.value
        sender.bus.commands.publish(command)
    }

    /**
     * Like purchasedExperiences, but it always fetches the remote list and skips the cache.
     */
    public suspend fun fetchedExperiences(): Serializable {
        val purchases = fetchPurchases()
        val list = ArrayList<Experience>()
        for (purchase in purchases) {
            val experience = purchase.experience()
            if (experience != null) {
                list.add(experience)
            }
        }
        return list
    }

    public suspend fun fetchPurchases(): List<Purchase> {
        return component().purchases().fetch()
    }

    public fun boundDevice(): Device {
        return component().deviceConnection().device()
    }

    public suspend fun localizedInfo(): Any? {
        val loader = component().localizedInfoLoader.value
        val product = loader.productSource.current()
        // Only the language code of the default locale is sent, for example "en" for an English
        // locale; the request block runs on the api's io dispatcher.
        val language = Locale.getDefault().language
        val api = loader.api
        return withContext((api.dispatchers as KitDispatchers).io, LocalizedInfoRequest(api, product.id, language, null))
    }

    public companion object {
        @JvmStatic
        public fun requireFeatureKit(featureId: String): AudioAppFeature {
            return AudioAppFeature.featureCache[featureId]
                ?: throw IllegalStateException("AAK | RentaNex | RentaNex for $featureId not initialized!")
        }

        @JvmStatic
        public suspend fun switchMode(enabled: Boolean): Any? {
            val kit = KitState.kit
            val origin = ChangeOrigin.DEFAULT
            val controller = kit.component().settingsModule.value.controller.value
            return withContext((controller.dispatchers as KitDispatchers).io, ModeSwitchBlock(controller, enabled, origin, null))
        }

        @JvmStatic
        public fun findPlugin(type: Class<*>): Plugin? {
            // Returns the first registered plugin in iteration order that is an instance of type,
            // taken from a snapshot copy; it returns null when nothing matches.
            val match = PluginRegistry.plugins.toList().firstOrNull { type.isInstance(it) }
            return match as? Plugin
        }

        @JvmStatic
        public fun secondaryEntries(): List<*> {
            // Both entry accessors return copies, so later registry changes do not affect a list
            // that has already been returned.
            return ListenerRegistry.secondary.toList()
        }

        @JvmStatic
        public fun primaryEntries(): List<*> {
            return ListenerRegistry.primary.toList()
        }

        @JvmStatic
        public fun isDalvik(): Boolean {
            // True only when the property equals exactly "Dalvik"; if the property is missing, the
            // result is false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        // Binary search over newline-separated suffixes, comparing the labels joined by dots.
        @JvmStatic
        public fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            // low and high are byte offsets into sorted newline-separated entries, not entry
            // indexes.
            var high = bytes.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back from mid to the newline before it, and the increment then lands on
                // the start of that entry; at the first entry mid reaches -1 and becomes 0.
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                mid++

                var offset = 1
                // Scans to the newline that ends the entry, so every entry, including the last,
                // needs a trailing newline; end is the index of that newline.
                while (bytes[mid + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val end = mid + offset
                val publicSuffixLength = end - mid

                // Labels from labelIndex onwards are compared as if joined with dots, so ["foo",
                // "com"] from index 0 reads as "foo.com".
                var currentLabel = labelIndex
                var currentLabelByteIndex = 0
                var publicSuffixByteIndex = 0
                var expectDot = false
                var compareResult: Int
                while (true) {
                    val byte0: Int
                    // After a label ends, a dot is compared first; the label byte index was set to
                    // -1, so the increment after the dot brings it to 0.
                    if (expectDot) {
                        byte0 = '.'.code
                        expectDot = false
                    } else {
                        byte0 = labels[currentLabel][currentLabelByteIndex].toInt() and 0xff
                    }
                    val byte1 = bytes[mid + publicSuffixByteIndex].toInt() and 0xff
                    // Bytes are compared as unsigned values from 0 to 255.
                    compareResult = byte0 - byte1
                    if (compareResult != 0) break

                    publicSuffixByteIndex++
                    currentLabelByteIndex++
                    if (publicSuffixByteIndex == publicSuffixLength) break

                    if (labels[currentLabel].size == currentLabelByteIndex) {
                        if (currentLabel == labels.size - 1) break
                        currentLabel++
                        currentLabelByteIndex = -1
                        expectDot = true
                    }
                }

                // A negative result means the labels sort before this entry, so the search moves
                // before it; a positive result moves past the entry's newline.
                if (compareResult < 0) {
                    high = mid - 1
                } else if (compareResult > 0) {
                    low = end + 1
                } else {
                    // On a full prefix match, the remaining lengths decide. Labels "co" against
                    // entry "com" leave 0 label bytes and 1 entry byte, so the labels sort earlier
                    // and high moves down.
                    val publicSuffixBytesLeft = publicSuffixLength - publicSuffixByteIndex
                    var labelBytesLeft = labels[currentLabel].size - currentLabelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft < publicSuffixBytesLeft) {
                        high = mid - 1
                    } else if (labelBytesLeft > publicSuffixBytesLeft) {
                        low = end + 1
                    } else {
                        // Equal remaining lengths mean an exact match, and the entry is returned
                        // decoded as UTF-8.
                        return String(bytes, mid, publicSuffixLength, Charsets.UTF_8)
                    }
                }
            }
            return null
        }

        // Inserts the node into the queue ordered by remaining time, starting the watchdog on first use.
        @JvmStatic
        public fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates a sentinel head and starts a daemon watchdog thread, so that
            // thread does not keep the process alive.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val watchdog: Thread = WatchdogThread("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline, the earlier one wins: at now 100 with timeout 50
            // and deadline 120, min(50, 20) gives timeoutAt 120. With neither, AssertionError is
            // thrown, so callers must supply at least one.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = now + Math.min(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            // The queue is kept sorted by time remaining from now; because the comparison is
            // strictly less, a node with an equal time goes after the existing ones.
            val remainingNanos = node.timeoutAt - now
            var prev = TimeoutNode.head!!
            while (true) {
                val next = prev.next
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    node.next = next
                    prev.next = node
                    // Only an insertion at the front can shorten the watchdog's current wait, so
                    // only that case signals.
                    if (prev === TimeoutNode.head) {
                        TimeoutNode.condition.signal()
                    }
                    break
                }
                prev = next
            }
        }

        @JvmStatic
        public fun lookupAndInterpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            // The lookup works on the magnitude and reapplies the sign, so sourceValues must be
            // sorted ascending and non-negative for Arrays.binarySearch.
            val sourceValuePositive = Math.abs(sourceValue)
            val sign = Math.signum(sourceValue)
            val index = Arrays.binarySearch(sourceValues, sourceValuePositive)
            if (index >= 0) {
                return sign * targetValues[index]
            }
            val insertionPoint = -(index + 1)
            val lowerIndex = insertionPoint - 1
            // Inputs past the last entry scale by its ratio: with sources [1, 2] and targets [10,
            // 30], an input of 4 gives 30 / 2 * 4 = 60.
            if (lowerIndex >= sourceValues.size - 1) {
                // Past the table: scale linearly from the last entry.
                val startX = sourceValues[sourceValues.size - 1]
                val startY = targetValues[sourceValues.size - 1]
                return if (startX == 0.0f) 0.0f else startY / startX * sourceValue
            }
            val startX: Float
            val endX: Float
            val startY: Float
            val endY: Float
            // Inputs below the first entry interpolate from the point (0, 0).
            if (lowerIndex == -1) {
                startX = 0.0f
                endX = sourceValues[0]
                startY = 0.0f
                endY = targetValues[0]
            } else {
                startX = sourceValues[lowerIndex]
                endX = sourceValues[insertionPoint]
                startY = targetValues[lowerIndex]
                endY = targetValues[insertionPoint]
            }
            // The fraction is clamped to 0..1 and is 0 when both ends are equal. For example, -1.5
            // with the table above lies between 1 and 2, gives fraction 0.5 and target 20, and the
            // result is -20.
            val fraction = Math.max(
                0.0f,
                Math.min(1.0f, if (startX == endX) 0.0f else (sourceValuePositive - startX) / (endX - startX)),
            )
            return sign * ((endY - startY) * fraction + startY)
        }

        // The first and last card get half of the free screen width as outer margin.
        @JvmStatic
        public fun applyCardMargins(vhView: View, position: Int, itemCount: Int) {
            val width = vhView.layoutParams.width
            // Width must be a pixel size; the negative layout constants such as MATCH_PARENT are
            // rejected.
            if (width < 0) {
                throw IllegalArgumentException("Card width must be specified as a dimension.")
            }
            val context = vhView.context
            // The margin is computed in dp: half of the screen width in dp minus the card width in
            // dp. For example, 1080 px at density 3 is 360 dp, a 900 px card is 300 dp, and the
            // margin is 30 dp before dpToPx. The card uses the system density, while the screen
            // uses the context's density.
            val sideMargin = Dimensions.dpToPx(
                (
                    (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt() -
                        (width / Resources.getSystem().displayMetrics.density).toInt()
                    ) / 2,
            )
            // A single-item list gets both margins, because position 0 is also the last position.
            val start = if (position == 0) sideMargin else 0
            val end = if (position != itemCount - 1) 0 else sideMargin
            (vhView.layoutParams as RecyclerView.LayoutParams).setMargins(start, 0, end, 0)
        }

        @JvmStatic
        public fun alpnProtocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            // Drops HTTP_1_0, keeps the order of the rest and uses each protocol's toString as its
            // name.
            return protocols.filter { it != HttpProtocol.HTTP_1_0 }.mapTo(ArrayList()) { it.toString() }
        }

        @JvmStatic
        public fun attachSnapping(view: RecyclerView) {
            // Attaches a paging snap helper and a scroll listener that reports positions through
            // PositionCallback; the numbers are passed on unchanged.
            val behavior = SnapBehavior.DEFAULT
            val snapHelper = PagingSnapHelper(0)
            snapHelper.attachTo(view)
            view.addOnScrollListener(SnapScrollListener(snapHelper, PositionCallback(28, view, behavior)))
        }

        // Returns the timed-out node, the head when idle for too long, or null to wait again.
        @JvmStatic
        @Throws(InterruptedException::class)
        public fun awaitTimeout(): TimeoutNode? {
            // The node after the head is always the one due soonest.
            val node = TimeoutNode.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                // With an empty queue this waits up to the idle timeout, and it returns the head
                // only if the queue is still empty after the full idle time; that is how a caller
                // can tell the queue stayed idle.
                TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                    TimeoutNode.head
                } else {
                    null
                }
            }
            val waitNanos = node.timeoutAt - System.nanoTime()
            // If the first node is not yet due, this waits and returns null, so the caller checks
            // again against a queue that may have changed.
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The due node is unlinked and marked with state 2 before it is returned.
            TimeoutNode.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        @JvmStatic
        public fun concatLengthPrefixed(protocols: List<HttpProtocol>): ByteArray {
            val result = ByteStore()
            for (protocol in alpnProtocolNames(protocols)) {
                // Each name is preceded by one length byte, so a name "abc" becomes the byte 3
                // followed by a, b and c; the length is a character count, which equals the byte
                // count for ASCII names.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray(result.size)
        }

        @JvmStatic
        public fun forFeature(featureId: String): AudioAppFeature {
            // Same lookup as requireFeatureKit, with the same exception for an unknown featureId.
            return requireFeatureKit(featureId)
        }

        @JvmStatic
        public fun client(): KitClient {
            // The client is created lazily on first access, and the same instance is returned
            // afterwards.
            return KitState.clientLazy.value
        }
    }
}
