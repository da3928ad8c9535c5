/*
 * Adapts values from an upstream flow for one purpose, picked by an integer mode fixed at
 * construction. Each call to emit reads the mode and casts the value to the type that mode
 * expects. It then drops the value, forwards it unchanged, or forwards something derived from it
 * to the wrapped downstream collector. The secondary constructor fixes the mode at 27, and mode 25
 * goes through emitAllFrom to flatten nested flows.
 */
package app.scanning

import agent.AgentState
import androidx.compose.ui.geometry.Size
import app.assistant3.AudioModeFunction
import audio.AncMode
import app.battery.BatteryStatusMapper2
import chat.ChatType
import checks.AsyncStateChecks
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import common.GroupSource
import device.battery.BatteryEvent
import app.events2.ActiveGroupChanged
import app.events2.StartEvent
import groups.ActiveGroup
import groups.NoActiveGroup
import app.hearing.model.SuperhearingMode
import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.levels.BatteryLevel
import app.bluetooth.ExperienceLibraryState
import selection.Selection
import app.state5.AsyncState
import status.DeviceStatus
import util.Preconditions
import app.voice4.WakeWordName
import kotlin.math.roundToInt

/**
 * Filters or maps every emitted value according to [mode] and passes the
 * result on to [downstream].
 */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    /** Maps the active Mimi group to an [ActiveGroupChanged] event. */
    @Suppress("UNUSED_PARAMETER")
    constructor(downstream: FlowCollector<Any?>, source: GroupSource) : this(downstream, 27)

    /** Emits every value of [flow] into [downstream]. */
    suspend fun emitAllFrom(flow: Flow<Any?>) {
        downstream.emitAll(flow)
    }

    /**
     * Each branch casts the value to the type its mode expects, so a value of another type, or
     * null where the cast is non-null, throws rather than being dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Only selections that hold a value.
            0 -> if ((value as Selection).selected != null) downstream.emit(value)
            // Forwards only the agent's config, not the whole state.
            1 -> downstream.emit((value as AgentState).config)
            // Modes 2 and 3 ignore the value and emit Unit once per upstream emission.
            2 -> downstream.emit(Unit)
            3 -> downstream.emit(Unit)
            4 -> {
                // The when covers all three ANC modes, so each one maps to exactly one audio mode
                // command.
                val function = when (value as AncMode) {
                    AncMode.ANC -> AudioModeFunction.TurnAncOn
                    AncMode.TRANSPARENCY -> AudioModeFunction.TurnTransparencyOn
                    AncMode.OFF -> AudioModeFunction.TurnAncOff
                }
                downstream.emit(function)
            }
            // Modes 5, 8 and 12 forward the whole AsyncState only when Preconditions.isReady
            // accepts its loading state.
            5 -> if (Preconditions.isReady((value as AsyncState<*>).loadingState)) downstream.emit(value)
            // Only visualizations that carry at least one level.
            6 -> {
                val visualization = (value as AsyncState<*>).value as PersonalizationVisualization?
                if (visualization != null) {
                    val levels = visualization.levels
                    if (!levels.isNullOrEmpty()) downstream.emit(value)
                }
            }
            // Modes 7, 9 and 13 unwrap the state and may forward null when it holds no value.
            7 -> downstream.emit((value as AsyncState<*>).value)
            8 -> if (Preconditions.isReady((value as AsyncState<*>).loadingState)) downstream.emit(value)
            9 -> downstream.emit((value as AsyncState<*>).value)
            // Maps the latest taken test to its test flow type; other tests map to null.
            10 -> {
                // Null results and a null latest test type both yield null, as does any paradigm
                // other than MT or PTT.
                val testType = when ((value as MimiTestResults?)?.latestTakenTestType()) {
                    null -> null
                    TestParadigm.MT -> TestType.MT
                    TestParadigm.PTT -> TestType.PTT
                    else -> null
                }
                downstream.emit(testType)
            }
            // The PTT result, if the latest taken test was a PTT test.
            11 -> {
                val results = (value as MimiTestResults?)?.takeIf { it.latestTakenTestType() == TestParadigm.PTT }
                // The ptt field is cast to the PTT result type; when the latest test was not PTT,
                // null is emitted rather than nothing.
                downstream.emit(results?.let { it.ptt as MimiTestResults.MimiPTTTestResult })
            }
            12 -> if (Preconditions.isReady((value as AsyncState<*>).loadingState)) downstream.emit(value)
            13 -> downstream.emit((value as AsyncState<*>).value)
            // The conversion is delegated to BatteryStatusMapper2.
            14 -> downstream.emit(BatteryStatusMapper2.mapBatteryStatus(value as BatteryEvent))
            15 -> if (value != ExperienceLibraryState.Idle) downstream.emit(value)
            // Emits true for DISCONNECTED and false for every other connection state, so each
            // upstream state yields a value.
            16 -> downstream.emit(value == ConnectionState.DISCONNECTED)
            // Empty byte arrays are dropped.
            17 -> if ((value as ByteArray).isNotEmpty()) downstream.emit(value)
            18 -> downstream.emit((value as WakeWordName).name)
            19 -> if (value != BatteryLevel.Unknown) downstream.emit(value)
            // Carries the ANC mode's gain over to the superhearing mode.
            20 -> {
                val ancMode = value as AncMode
                val superhearingMode = when (ancMode) {
                    // A null ANC gain becomes 0f and is assigned onto the returned
                    // SuperhearingMode constant; OFF leaves that constant's gain as it was.
                    AncMode.ANC -> SuperhearingMode.ANC.also { it.gain = ancMode.gain ?: 0f }
                    AncMode.TRANSPARENCY -> SuperhearingMode.TRANSPARENCY.also { it.gain = ancMode.gain ?: 0f }
                    AncMode.OFF -> SuperhearingMode.OFF
                }
                downstream.emit(superhearingMode)
            }
            // Converts a layout size to an image size; sizes under half a pixel are dropped.
            21 -> {
                val size = value as Size
                // Unspecified is checked first because its dimensions are NaN, which would fail
                // the half-pixel test and drop it instead of mapping it to the original size.
                val imageSize = if (size == Size.Unspecified) {
                    coil.size.Size.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = size.width
                    // A finite side rounds to whole pixels and an infinite side becomes Undefined;
                    // for example 100.4 by 0.6 becomes 100 by 1 pixels, while 0.3 by 50 is
                    // dropped.
                    val widthDimension = if (width.isFinite()) coil.size.Dimension.Pixels(width.roundToInt()) else coil.size.Dimension.Undefined
                    val height = size.height
                    val heightDimension = if (height.isFinite()) coil.size.Dimension.Pixels(height.roundToInt()) else coil.size.Dimension.Undefined
                    coil.size.Size(widthDimension, heightDimension)
                } else {
                    null
                }
                if (imageSize != null) downstream.emit(imageSize)
            }
            // Only true passes; false is dropped.
            22 -> if (value as Boolean) downstream.emit(value)
            // Only pairs whose second element is CHAT_AI pass, and the pair is forwarded whole.
            23 -> if ((value as Pair<*, *>).second == ChatType.CHAT_AI) downstream.emit(value)
            24 -> if (value is DeviceStatus.Ready) downstream.emit(value)
            // Each value is itself a flow; all its items are forwarded, and this call suspends
            // until that inner flow completes before the next outer value is handled.
            25 -> emitAllFrom(value as Flow<Any?>)
            26 -> if (value != null) downstream.emit(value)
            // Any non-null value, whatever its type, counts as an active group.
            27 -> downstream.emit(ActiveGroupChanged(if (value == null) NoActiveGroup else ActiveGroup))
            28 -> {
                val state = value as AsyncState<*>
                // Only successful states pass, and only their value is forwarded.
                if (AsyncStateChecks.isSuccess(state)) downstream.emit(state.value)
            }
            // Any Mimi user starts the flow.
            else -> downstream.emit(StartEvent)
        }
    }
}
