/*
 * Base for JieLi headset buttons. Subclasses supply code tables for gestures, sides and keys, and
 * this class turns them into lazily built lookup maps, the button topology and the keywords that
 * can be injected. Keywords and commands are mapped to device commands and sent through the
 * RcspCommandManager. Notifications from the same manager are decoded into UserAction values. The
 * optional keywords depend on deviceConfig, so it must be set first.
 */
package app.device6

import app.bravetra.CommandMapper2
import app.bravetra.KeywordMapper2
import app.telvavio.RcspCommandManager
import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.DefaultAssignedButtonActionsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.SpatialNoFixedToHead
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.utils.bytesToHex
import com.jieli.bluetooth.impl.rcsp.RCSPController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal abstract class JieLiButtonPlugin(
    val rcspController: RCSPController,
    val invokeButtonMapper: KeywordMapper2,
    val injectButtonMapper: CommandMapper2,
    val commandDispatcher: RcspCommandManager
) : CorePluginDeviceButton, ConfigSupported, FindContinuation {

    /**
     * Stays null until it is set from outside. While it is null, supportedInjectKeywords yields
     * only its eleven fixed entries and getDefaultCommandAssignments returns an empty list.
     */
    override var deviceConfig: DeviceConfig? = null

    // Code to Gesture.
    abstract fun buttonCodes(): Map<Int, Gesture>

    // Code to Command (AssignmentMapFactory variant 0).
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val commandMap = lazy(AssignmentMapFactory(this, 0)) as Lazy<Map<Int, Command>>

    // Code to Side.
    abstract fun keywordActions(): Map<Int, Side>

    /**
     * Each AssignmentMapFactory variant runs only on the first .value read, after construction, so
     * the abstract tables it reads come from a fully built subclass. Variant 1 gives the
     * Side-to-code map behind keyNumBySide.
     */
    @Suppress("UNCHECKED_CAST")
    val keywordMap = lazy(AssignmentMapFactory(this, 1)) as Lazy<Map<Side, Int>>

    // Code to Key.
    abstract fun gestureActions(): Map<Int, Key>

    /**
     * Variant 2 maps each Gesture to its code and is read only through gestureCode, so only
     * through actionOf.
     */
    @Suppress("UNCHECKED_CAST")
    private val gestureCodes = lazy(AssignmentMapFactory(this, 2)) as Lazy<Map<Gesture, Int>>

    abstract fun gestureFromCode(code: Int): Gesture

    fun Gesture.gestureCode(): Int {
        // getValue throws NoSuchElementException for a gesture absent from buttonCodes().
        return gestureCodes.value.getValue(this)
    }

    // Command to code, the inverse of commandMap.
    @Suppress("UNCHECKED_CAST")
    val feedbackMap = lazy(AssignmentMapFactory(this, 3)) as Lazy<Map<Command, Int>>

    /**
     * Variant 4 builds the AssignedButtonAction list once, and getTopology returns that same list
     * on every call.
     */
    @Suppress("UNCHECKED_CAST")
    private val topology = lazy(AssignmentMapFactory(this, 4)) as Lazy<List<AssignedButtonAction>>

    override val keyNumBySide: Map<Side, Int> get() = keywordMap.value

    override fun actionOf(gesture: Gesture): Int = gesture.gestureCode()

    override val commandByFunction: Map<Int, Command> get() = commandMap.value

    /**
     * Rebuilt on each read, so a change to deviceConfig shows up on the next read. The order is
     * fixed, and the feature-gated pairs come after the eleven base keywords.
     */
    override val supportedInjectKeywords: List<Keyword?> get() {
        return buildList {
            add(Keyword.QuantifiableKeyword.VolumeUpBy(1))
            add(Keyword.QuantifiableKeyword.VolumeDownBy(1))
            add(Keyword.VolumeDown)
            add(Keyword.VolumeUp)
            add(Keyword.Play)
            add(Keyword.Pause)
            add(Keyword.Previous)
            add(Keyword.Next)
            add(Keyword.Accept)
            add(Keyword.Reject)
            add(Keyword.Assistant)
            if (deviceConfig?.isFeatureAvailable(FeatureType.TRANSPARENCY) == true) {
                add(Keyword.TransparentOn)
                add(Keyword.TransparentOff)
            }
            if (deviceConfig?.isFeatureAvailable(FeatureType.ANC) == true) {
                add(Keyword.AncOn)
                add(Keyword.AncOff)
            }
            if (deviceConfig?.isFeatureAvailable(FeatureType.BASS) == true) {
                add(Keyword.BassUp)
                add(Keyword.BassDown)
            }
            deviceConfig?.getFeature(FeatureType.SPATIAL_AUDIO)?.also { spatialFeature ->
                add(Keyword.SpatialOff)
                // True when the spatial feature has no attributes or lacks SpatialNoFixedToHead,
                // so SpatialFixedToHead is offered unless that attribute is declared. SpatialOff
                // and SpatialFixedToRoom are added in both cases.
                val tmp = spatialFeature.attributes?.contains(SpatialNoFixedToHead) != true
                if (tmp) {
                    add(Keyword.SpatialFixedToRoom)
                    add(Keyword.SpatialFixedToHead)
                } else {
                    add(Keyword.SpatialFixedToRoom)
                }
            }
        }
    }

    override suspend fun getTopology() = topology.value

    /**
     * Uses the first DefaultAssignedButtonActionsAttribute of the UI feature and the commands of
     * its entry for this destination. A missing config, feature, attribute or entry ends in an
     * empty list.
     */
    override suspend fun getDefaultCommandAssignments(destination: DeviceButtonDestination) =
        deviceConfig?.getFeature(FeatureType.UI)?.attributes?.filterIsInstance<DefaultAssignedButtonActionsAttribute>()?.firstOrNull().let { feature ->
            feature?.list?.find { it.destination == destination }?.commands
        } ?: listOf()

    override suspend fun inject(keyword: Keyword) {
        val command = invokeButtonMapper.map(keyword)
        commandDispatcher.sendCommand("JieLiButtonPlugin inject", command)
    }

    override suspend fun invoke(command: Command) {
        val jlCommand = injectButtonMapper.map(command)
        commandDispatcher.sendCommand("JieLiButtonPlugin inject", jlCommand)
    }

    /**
     * Cold flow: each collector starts its own collection of the device command stream. Frames
     * that emitUserAction does not recognise produce nothing.
     */
    override fun observingUserActions(): Flow<UserAction> = flow {
        commandDispatcher.observeDeviceCommands().collect { bytes -> emitUserAction(this, bytes) }
    }

    /**
     * Only 4-byte frames starting with 91 and 2-byte frames starting with 92 produce a UserAction.
     * Side codes are bytes[1] + 1, key codes bytes[1]; missing entries fall back to HEADSET and
     * POWER, and an unknown command code to DEVICE_NO_ACTION.
     */
    suspend fun emitUserAction(collector: FlowCollector<UserAction>, bytes: ByteArray) {
        if (bytes.size == 4 && bytes[0] == 91.toByte()) {
            SdkLog.d("observingUserActions " + bytes.bytesToHex())
            // Example: frame 91 00 02 05 gives side keywordActions()[1], key gestureActions()[0],
            // gesture gestureFromCode(2) and command commandMap[5]. Bytes are signed, so a value
            // of 0x80 or more is looked up as a negative code.
            val side = keywordActions()[bytes[1] + 1] ?: Side.HEADSET
            val key = gestureActions()[bytes[1].toInt()] ?: Key.POWER
            val gesture = gestureFromCode(bytes[2].toInt())
            val command = commandMap.value[bytes[3].toInt()] ?: Command.DEVICE_NO_ACTION
            collector.emit(UserAction.ButtonAction(side, key, gesture, command))
        } else if (bytes.size == 2 && bytes[0] == 92.toByte()) {
            SdkLog.d("observingUserActions wake word notification")
            collector.emit(UserAction.WakeWordAction())
        }
    }
}
