/*
 * Acts as one (Any?) -> Any? function whose fixed id picks a conversion or callback. The branches
 * rebuild a ProgressCallback from a saved list, map SDK audio, calibration and spatial-audio
 * models to app states, read rows from an SqlStatement, run a clipped render, or log a Throwable.
 * No state is kept between calls, and the result depends only on id and the argument. Each branch
 * casts its argument to the type it expects, so passing the wrong type for an id throws
 * ClassCastException.
 */
package app.converter

import app.color.Color2
import app.color.ColorScheme
import app.anc.AncMode
import app.audio.OutputProfile
import app.audio.state.AudioStateHolder
import app.battery.BatteryInfo2
import app.db.SqlStatement
import app.dispatch.ExperienceConfigApi
import app.dispatch.LogBuilder
import app.events.TapEvent
import app.font.FontFamilyType
import app.font.FontStyleMatcher
import app.font.FontVariant
import app.gesture3.GestureState
import app.lifecycle.ScopeHolder
import app.logging.Logger2
import app.measure.Dimension
import app.measure.MeasureScope
import app.measure.PackedValue
import app.media4.FileLocation
import app.resources.ResourceEntry
import app.snapshot.isActive
import app.snapshot.supports
import app.text.TextStyle
import app.ui.dimen.Spacing
import app.ui.util.MiscUtils
import app.util.resolveIfEmpty
import ui.brush.BrushColor
import ui.brush.BrushGradient
import ui.brush.BrushHolder
import ui.brush.BrushShader
import ui.brush.BrushSolid
import ui.brush.BrushState
import headphone.playback.AppStateSnapshot
import com.rentenia.appkitapi.spatial.SpatialAudioState
import com.rentenia.earbuds.presentation.common.PartnerAppRedirector
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.calibration.impl.at.CalibrationApiAtImpl
import java.io.File

/** Shared function body; [id] selects which conversion or callback runs. */
class ServiceController(val id: Int) : Function1<Any?, Any?> {

    /**
     * The `!!` on the restored colors and dimensions in branch 0 throws NullPointerException when
     * a required entry is null or its restorer yields null, so only the entries checked for false
     * or null may be absent.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        // Restores the values saved as a list; a saved `false` or null means "no value".
        0 -> (o as List<*>).let { args ->
            ProgressCallback(
                (args[0]?.let { ColorRestorer(it) } as Color2?)!!.value,
                (args[1]?.let { ConverterRegistry.dimensionSaver.restore(it) } as Dimension?)!!.value,
                args[2].let {
                    if (it == false || it == null) null
                    else (ConverterRegistry.fontFamilyTypeSaver.restore as (Any) -> Any?)(it) as FontFamilyType
                },
                args[3] as FontStyleMatcher?,
                args[4] as FontVariant?,
                null,
                args[6] as String?,
                (args[7]?.let { ConverterRegistry.dimensionSaver.restore(it) } as Dimension?)!!.value,
                args[8].let {
                    if (it == false || it == null) null
                    else (ConverterRegistry.brushColorSaver.restore as (Any) -> Any?)(it) as BrushColor
                },
                args[9].let {
                    if (it == false || it == null) null
                    else (ConverterRegistry.brushGradientSaver.restore as (Any) -> Any?)(it) as BrushGradient
                },
                args[10].let {
                    if (it == false || it == null) null
                    else (ConverterRegistry.textStyleSaver.restore as (Any) -> Any?)(it) as TextStyle
                },
                (args[11]?.let { ColorRestorer(it) } as Color2?)!!.value,
                args[12].let {
                    if (it == false || it == null) null
                    else (ConverterRegistry.brushShaderSaver.restore as (Any) -> Any?)(it) as BrushShader
                },
                args[13].let {
                    if (it == false || it == null) null
                    else (ConverterRegistry.colorSchemeSaver.restore as (Any) -> Any?)(it) as ColorScheme
                },
                49184,
            )
        }
        // Both entries must be non-null because of the `!!` checks, but only args[0] reaches
        // SheetViewModel.
        1 -> (o as List<*>).let { args ->
            val enabled = (args[0] as Boolean?)!!
            (args[1] as SheetOption?)!!
            SheetViewModel(enabled)
        }
        2 -> BrushSolid(o as Int)
        3 -> (o as List<*>).let { args ->
            BrushState((args[0] as BrushHolder).value, args[1] as Boolean)
        }
        4 -> (o as MeasureScope).run {
            // toPx turns 444 units into pixels for this MeasureScope, and the result is rounded to
            // an Int.
            val scaleX = MiscUtils.roundFloatToInt(toPx(444))
            // The high 32 bits are zero and the low 32 bits hold scaleX; the mask stops a negative
            // Int from sign-extending into the high half, so -1 packs as 0x00000000FFFFFFFF and
            // 1332 packs as 1332.
            PackedValue((0L shl 32) or (scaleX.toLong() and 0xFFFF_FFFFL))
        }
        5 -> PartnerAppRedirector.PartnerApp.capitalizePart(o as String)
        // Every Throwable maps to false, and the exception itself is ignored.
        6 -> (o as Throwable).let { false }
        // Advances the statement by one row and returns what step() reports.
        7 -> (o as SqlStatement).step()
        8 -> (o as SqlStatement).run {
            val builder = BatteryInfo2()
            // Reads column 0 of each remaining row as a Long and truncates it to Int before adding
            // it; after the last row the builder goes through resolveIfEmpty.
            while (step()) {
                builder.add(getLong(0).toInt())
            }
            builder.resolveIfEmpty()
        }
        // canonicalFile resolves "." and ".." segments and can throw IOException.
        9 -> (o as File).run {
            FileLocation(
                canonicalFile.absolutePath
            )
        }
        10 -> CalibrationApiAtImpl.wrapCalibrationInList(o as Calibration)
        11 -> (o as TapEvent).run { Unit }
        12 -> (o as ResourceEntry?).run {
            val size = Spacing.base
            Unit
        }
        13 -> (o as ScopeHolder).run {
            val from = context.state
            val position = from.position()
            // The position is taken before drawing, and the finally block hands it back to
            // LogBuilder.release even when render throws.
            from.canvas().save()
            try {
                ((from.config as ExperienceConfigApi).holder as AudioStateHolder).canvas()
                    .clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                render()
            } finally {
                LogBuilder.release(from, position)
            }
            Unit
        }
        14 ->
            (o as Boolean).also {
                // Logs the flag and returns the same Boolean.
                Logger2.instance.debug("VoiceControl | stream prepare: $it")
            }

        // Each flag is true only for the exact state named; any other enabled or calibration state
        // gives false.
        15 -> (o as Calibration).run {
            GestureState(
                enabledState == State.ON,
                calibrationState == CalibrationState.CALIBRATED
            )
        }
        16 ->
            when (val hearingChange = o as HearingChange) {
                // The constant returned carries the gain taken from the change; OFF gets no gain
                // set.
                HearingChange.ANC -> AncMode.ANC.apply {
                    setGain(hearingChange.gain)
                }

                HearingChange.TRANSPARENCY -> AncMode.TRANSPARENCY.apply {
                    setGain(hearingChange.gain)
                }

                HearingChange.OFF -> AncMode.OFF
            }

        // Returns the inner value of the gain, not the gain object.
        17 -> (o as Transparency).gain.value
        18 -> MiscUtils.isOn((o as Transparency).state)
        19 -> when (o as AudioOutputMode) {
            AudioOutputMode.HIFI -> OutputProfile.HIFI
            AudioOutputMode.NORMAL -> OutputProfile.NORMAL
        }

        20 -> MiscUtils.isOn(o as State)
        // A string that is not a valid Int, such as "" or "1.5", throws NumberFormatException.
        21 -> (o as String).toInt()
        22 -> MiscUtils.isOn(o as State)
        // Availability is checked first, so isAvailable false with FIXED_TO_ROOM still gives
        // NOT_AVAILABLE.
        23 -> (o as SpatialAudioInfo).run {
            when {
                !isAvailable -> SpatialAudioState.NOT_AVAILABLE
                else -> when (audioSourceMode) {
                    SpatialAudioSourceMode.OFF -> SpatialAudioState.OFF
                    SpatialAudioSourceMode.FIXED_TO_HEAD -> SpatialAudioState.HEAD
                    SpatialAudioSourceMode.FIXED_TO_ROOM -> SpatialAudioState.ROOM
                }
            }
        }

        // Same mapping as branch 23.
        24 -> (o as SpatialAudioInfo).run {
            when {
                !isAvailable -> SpatialAudioState.NOT_AVAILABLE
                else -> when (audioSourceMode) {
                    SpatialAudioSourceMode.OFF -> SpatialAudioState.OFF
                    SpatialAudioSourceMode.FIXED_TO_HEAD -> SpatialAudioState.HEAD
                    SpatialAudioSourceMode.FIXED_TO_ROOM -> SpatialAudioState.ROOM
                }
            }
        }

        // True only when the action is a ButtonAction; every other UserAction gives false.
        25 -> (o as UserAction) is UserAction.ButtonAction
        // Logs the Throwable and returns Unit so the result fits the function type.
        26 -> (o as Throwable).run {
            Logger2.instance.logException(this)
            Unit
        }
        // Same as branch 26.
        27 -> (o as Throwable).run {
            Logger2.instance.logException(this)
            Unit
        }
        // Both the active flag and supports(false) must hold.
        28 -> (o as AppStateSnapshot).let { state ->
            state.isActive && state.supports(false)
        }

        else -> (o as Throwable).run {
            // Any id outside 0 to 28 treats the argument as a Throwable and logs it as a device
            // setup error.
            Logger2.instance.errorWithCause("Init | Setup device error!", this)
            Unit
        }
    }
}
