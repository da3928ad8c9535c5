/*
 * Defines an abstract time-based curve with a factory that picks a monotonic, constant or linear
 * fit, and holds a set of unrelated static helpers exposed to Java through @JvmStatic. Beside the
 * curve code sit collection copiers, a status-code range check, a view-enabling helper, tagged
 * Android logging, packed layout-constraint builders, a name-set union, a fatal-error filter and a
 * lazy-value factory. Three composable functions build UI by driving the Compose composer
 * directly. Each one packs its parameters' change state into dirty bit words, passes those bits on
 * to child calls, and registers a restart block that calls it again with the force bit set. The
 * companion holds no fields, so the only shared state is the composer each composable receives.
 */
package app.profile.personalized

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import app.dispatch.CalibrationUiState
import checks.Preconditions
import codes.StatusCode
import common.Collections2
import curves.ConstantCurveFit
import curves.LinearCurveFit
import curves.MonotonicCurveFit
import decor.Decorations
import descriptors.DescriptorData
import editor.EditorScreens
import effects.AlphaModifiers
import errors.Failures
import graphics.ColorFactory
import graphics.ColorValue
import graphics.ImageAsset
import helpers.CompositeHashHelper
import labels.Labels
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import locales.LocaleEntry
import material.ColorLocals
import material.ContentColorLocals
import material.IconComposables
import material.SliderColorSet
import material.SliderComposables
import material.ThemeColors
import node.NodeOps
import reflection.SoftLazyValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Updaters
import scopes.NameScope
import shapes.CornerShapes
import shortcuts.Editing
import shortcuts.Overview
import shortcuts.ShortcutsState
import spacing.Spacers
import theme.AppTheme
import typography.TextStyles
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as EmptyModifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.Modifier as UiModifier
import unit.ConstraintsFactory
import widgets.AppComponents
import java.util.Collections

/**
 * Common shape of a curve sampled over time. The array-taking methods return nothing, so any
 * position or slope result reaches the caller only through the array it passes in. getValue is the
 * only member that returns a scalar directly.
 */
abstract class CurveFit
{
    abstract fun getTimePoints(): DoubleArray

    abstract fun getPos(time: Double, x: DoubleArray)

    abstract fun getSlope(time: Double, slope: DoubleArray)

    abstract fun getValue(time: Double): Double

    abstract fun getPosFloat(time: Double, x: FloatArray)

    // Every helper here is @JvmStatic, so Java callers reach it as a plain static method of
    // CurveFit.
    companion object
    {
        // Only the tag and the numeric value vary between calls. The other LocaleEntry fields are
        // always the same literal and three nulls, and tag may be null.
        @JvmStatic
        fun createDefaultLocale(value: Int, tag: String?): LocaleEntry = LocaleEntry(tag, "default-en", null, null, null, value)

        // The result is read-only and does not track the source. An empty input gives Kotlin's
        // shared empty list, one element is read once into a singleton, and larger lists are first
        // copied into a fresh ArrayList, so later edits to the source do not show through.
        @JvmStatic
        fun <E> copyToUnmodifiableList(list: List<E>): List<E> = when (list.size) {
            0                  -> emptyList()
            1                  -> Collections.singletonList(list.first())
            else               -> Collections.unmodifiableList(ArrayList(list))
        }

        // Same scheme for maps. A single entry becomes a singleton map built from the first entry,
        // and the LinkedHashMap copy keeps the source's iteration order for larger maps.
        @JvmStatic
        fun <K, V> copyToUnmodifiableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
            0                  -> emptyMap()
            1                  -> {
                val entry = map.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }
            else               -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        // The range `until -1` excludes -1, so only Int.MIN_VALUE through -2 count as reserved.
        // For example, -2 gives false, while -1, 0 and any positive value give true.
        @JvmStatic
        fun isNotReserved(code: StatusCode): Boolean = code.value !in Int.MIN_VALUE until -1

        // Runs content inside AppTheme.themed through a remembered lambda that calls it with no
        // change flags. The themed call is skipped when the content slot reports it unchanged and
        // no recomposition is forced.
        @JvmStatic
        fun ContentHost(content: ComposableLambda?, composer: Composer?, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-288519711)
            // When the caller left the content slot empty (bits 1–2 zero), the composer compares
            // the instance with the last one by identity and stores 4 for changed or 2 for same.
            // Otherwise the caller's bits are kept as given.
            val dirty = if (changed and 6 == 0) (if (composerImpl.changedInstance(content)) 4 else 2) or changed else changed

            // The second argument is false only when bit 0 is clear and content is reported the
            // same (dirty & 3 == 2). That is the one case where the body can be skipped to the
            // group end.
            if (composerImpl.shouldExecute(dirty and 1, dirty and 3 != 2)) {
                AppTheme.themed(
                    ComposableLambdas.rememberLambda(
                        846506571,
                        { innerComposer: Composer, _: Int -> content?.invoke(innerComposer, 0) },
                        composerImpl
                    ),
                    composerImpl,
                    6
                )
            }
            else
                composerImpl.skipToGroupEnd()

            // When a restart scope is returned, its block calls ContentHost again with the same
            // content and bit 0 of changed set, which forces the rerun instead of letting it skip.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { innerComposer: Composer, _: Int -> ContentHost(content, innerComposer, changed or 1) }
            }
        }

        // Shows either the shortcuts overview or an editor, chosen by state.screen, and forwards
        // to each only the callbacks it uses. Parameter states are packed three bits per
        // parameter: the first ten slots go in dirty and the last six in dirty1. A slot is filled
        // by the composer only where the caller's changed words left it empty.
        @JvmStatic
        fun SearchScreen(
            modifier: UiModifier?,
            calibrationState: CalibrationUiState?,
            onlyPlay: Boolean,
            state: ShortcutsState,
            onShortcutClick: (Any?) -> Unit,
            onFilterClick: (Any?) -> Unit,
            onExperienceClick: (Any?) -> Unit,
            onCategoryClick: (Any?) -> Unit,
            onDisplayViewItemClick: (Any?, Any?) -> Unit,
            onHotWordItemClick: (Any?, Any?) -> Unit,
            onActionButtonItemClick: (Any?, Any?, Any?) -> Unit,
            onSaveClick: (Any?, Any?) -> Unit,
            onBackClicked: () -> Unit,
            onRestoreShortcutsClick: () -> Unit,
            onDismiss: () -> Unit,
            composer: Composer?,
            changed: Int,
            changed1: Int
        ) {
            val columnScope = androidx.compose.foundation.layout.b_2.a
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1131413125)
            // The second slot is set to 0x30 without any comparison, so the modifier parameter is
            // never compared. The first slot comes from comparing columnScope.
            var dirty = (if (changed and 6 == 0) (if (composerImpl.changed(columnScope)) 4 else 2) or changed else changed) or 0x30
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composerImpl.changed(calibrationState)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composerImpl.changed(onlyPlay)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                // Because state is checked with changedInstance, which compares by identity, a new
                // ShortcutsState object counts as changed even when its contents are equal.
                dirty = dirty or (if (composerImpl.changedInstance(state)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onShortcutClick)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFilterClick)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onExperienceClick)) 8388608 else 4194304)
            }
            if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onCategoryClick)) 67108864 else 33554432)
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDisplayViewItemClick)) 536870912 else 268435456)
            }
            var dirty1 = if (changed1 and 6 == 0) changed1 or (if (composerImpl.changedInstance(onHotWordItemClick)) 4 else 2) else changed1
            if (changed1 and 0x30 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onActionButtonItemClick)) 32 else 16)
            }
            if (changed1 and 0x180 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onSaveClick)) 256 else 128)
            }
            if (changed1 and 0xc00 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onBackClicked)) 2048 else 1024)
            }
            if (changed1 and 0x6000 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onRestoreShortcutsClick)) 16384 else 8192)
            }
            if (changed1 and 0x30000 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onDismiss)) 131072 else 65536)
            }

            val resultModifier: UiModifier?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898)) {
                val emptyModifier = EmptyModifier
                val screen = state.screen
                if (screen != Overview) {
                    // Any screen other than Overview or Editing makes Failures.unexpectedBranch
                    // build an exception, which is thrown here and stops composition.
                    if (screen !is Editing) {
                        throw Failures.unexpectedBranch(composerImpl, 661318807, false)
                    }
                    // Each branch sits in its own replace group with a distinct key, closed by
                    // end(false), so switching screens replaces the composed content instead of
                    // reusing the other branch's slots.
                    composerImpl.startReplaceGroup(-973148639)
                    val title = Collections2.stringResource(composerImpl, Labels.titleRes(screen.kind))
                    val detail = screen.detail
                    // The group whose key matches the selected one, if any.
                    val group = state.groups.firstOrNull { it.key == state.selectedKey }
                    // When no group carries the selected key, the editor receives an empty item
                    // list rather than null.
                    val items = group?.items() ?: emptyList()
                    val filters = screen.filters
                    val editTitle = screen.title
                    // These shifts move each forwarded parameter's bits from its slot here to its
                    // slot in the editor's flag words, so the editor does not compare those
                    // parameters again. For example, calibrationState's bits 7–9, shifted left by
                    // 9, land at bits 16–18 (mask 0x70000).
                    val shiftedLeft = dirty shl 9
                    val shiftedRight = dirty shr 12
                    EditorScreens.editor(
                        null, title, false, detail, calibrationState, onlyPlay, items, filters, editTitle,
                        onExperienceClick, onShortcutClick, onFilterClick, onDismiss, onBackClicked, onSaveClick, composerImpl,
                        (dirty and 0xe) or (shiftedLeft and 0x70000) or (shiftedLeft and 0x380000) or 0x8000000,
                        ((dirty shr 21) and 0xe) or (shiftedRight and 0x70) or (shiftedRight and 0x380) or
                            ((dirty1 shr 6) and 0x1c00) or ((dirty1 shl 3) and 0xe000) or ((dirty1 shl 9) and 0x70000)
                    )
                    composerImpl.end(false)
                } else {
                    // The overview receives state's extras, groups, selectedKey and listState plus
                    // the list callbacks. onShortcutClick, onFilterClick, onExperienceClick,
                    // onSaveClick and onBackClicked reach only the editor branch, and
                    // onCategoryClick reaches only this one.
                    composerImpl.startReplaceGroup(-973898188)
                    // Shifting left by 24 moves the slots of onHotWordItemClick and
                    // onActionButtonItemClick (bits 1–6 of dirty1) up to bits 25–30, masked by
                    // 0xe000000 and 0x70000000.
                    val shiftedLeft = dirty1 shl 24
                    val shiftedRight = dirty1 shr 9
                    val selectedKey = state.selectedKey
                    val listState = state.listState
                    AppComponents.shortcutsContent(
                        emptyModifier, calibrationState, state.extras, state.groups, selectedKey, listState,
                        onDisplayViewItemClick, onHotWordItemClick, onActionButtonItemClick, onCategoryClick,
                        onRestoreShortcutsClick, onDismiss, composerImpl,
                        (dirty and 0x3fe) or ((dirty shr 6) and 0x1c00000) or (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
                        ((dirty shr 24) and 0xe) or (shiftedRight and 0x70) or (shiftedRight and 0x380)
                    )
                    composerImpl.end(false)
                }
                // After a full run, the restart block receives the empty modifier rather than the
                // one passed in. A skipped run keeps the passed modifier.
                resultModifier = emptyModifier
            } else {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            }

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart sets bit 0 only in changed; changed1 is passed on as it came.
                scope.updateBlock = { innerComposer: Composer, _: Int ->
                    SearchScreen(
                        resultModifier, calibrationState, onlyPlay, state, onShortcutClick, onFilterClick,
                        onExperienceClick, onCategoryClick, onDisplayViewItemClick, onHotWordItemClick,
                        onActionButtonItemClick, onSaveClick, onBackClicked, onRestoreShortcutsClick, onDismiss,
                        innerComposer, changed or 1, changed1
                    )
                }
            }
        }

        @JvmStatic
        fun setViewEnabled(view: View, enabled: Boolean) {
            // Alpha is derived by reading isEnabled back after setting it. Enabled views draw
            // fully opaque and disabled ones at 0.3.
            view.isEnabled = enabled
            view.alpha = if (view.isEnabled) 1.0f else 0.3f
        }

        @JvmStatic
        fun appWidgetKey(widgetId: Int): String {
            return ai.onnxruntime.a_2.h(widgetId, "appWidget-")
        }

        // Formatting happens only when DEBUG (level 3) is loggable for the prefixed tag, so
        // disabled logging never calls String.format. A null format reaches String.format, which
        // throws NullPointerException.
        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String?) {
            // The "TRuntime." prefix adds nine characters to every tag. This counts toward the
            // length limit that Log.isLoggable enforces on older Android versions.
            val loggerTag = "TRuntime." + tag
            if (Log.isLoggable(loggerTag, 3)) {
                Log.d(loggerTag, java.lang.String.format(format, arg))
            }
        }

        // Uses the same prefixed tag, checked at ERROR level (6) before anything is logged. The
        // throwable may be null.
        @JvmStatic
        fun logError(tag: String, message: String?, e: java.lang.Exception?) {
            val loggerTag = "TRuntime." + tag
            if (Log.isLoggable(loggerTag, 6)) {
                Log.e(loggerTag, message, e)
            }
        }

        // The larger the height, the smaller the width may be, so that both fit in the packed value.
        @JvmStatic
        fun createConstraints(fixedWidth: Int, maxWidth: Int, fixedHeight: Int, maxHeight: Int): Long {
            // Heights are capped at 262142, except that a maxHeight of Int.MAX_VALUE stays as the
            // unbounded marker. The width bucket is chosen from maxHeight, or from fixedHeight
            // when maxHeight is unbounded.
            var maxAllowed = 262142
            val finalFixedHeight = Math.min(fixedHeight, 262142)
            val finalMaxHeight = if (maxHeight == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.min(maxHeight, 262142)
            }
            val sizeForBits = if (finalMaxHeight == Int.MAX_VALUE) finalFixedHeight else finalMaxHeight
            // The buckets work as follows: below 8191, width may reach 262142; 8191–32766 allows
            // 65534; 32767–65534 allows 32766; and 65535 or more allows 8190. For example,
            // fixedHeight 10000 with an unbounded maxHeight gives sizeForBits 10000, so a
            // fixedWidth of 100000 is cut to 65534.
            if (sizeForBits >= 8191) {
                if (sizeForBits < 32767) {
                    maxAllowed = 65534
                } else if (sizeForBits < 65535) {
                    maxAllowed = 32766
                } else {
                    if (sizeForBits >= 262143) {
                        ConstraintsFactory.invalidSize(sizeForBits)
                    }
                    maxAllowed = 8190
                }
            }
            // An unbounded maxWidth stays Int.MAX_VALUE. Any other width value, fixed or max, is
            // only ever lowered to the bucket limit, and negative values pass through unchanged.
            val finalMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(maxAllowed, maxWidth) else Int.MAX_VALUE
            return ConstraintsFactory.create(Math.min(maxAllowed, fixedWidth), finalMaxWidth, finalFixedHeight, finalMaxHeight)
        }

        // The larger the width, the smaller the height may be, so that both fit in the packed value.
        @JvmStatic
        fun createConstraintsSwapped(fixedWidth: Int, maxWidth: Int, fixedHeight: Int, maxHeight: Int): Long {
            // Mirror of createConstraints with the axes swapped: width is capped and picks the
            // bucket, and both height values are cut to it. For example, maxWidth 40000 falls in
            // the 32767–65534 bucket, so heights are limited to 32766.
            var maxAllowed = 262142
            val finalFixedWidth = Math.min(fixedWidth, 262142)
            val finalMaxWidth = if (maxWidth == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.min(maxWidth, 262142)
            }
            val sizeForBits = if (finalMaxWidth == Int.MAX_VALUE) finalFixedWidth else finalMaxWidth
            if (sizeForBits >= 8191) {
                if (sizeForBits < 32767) {
                    maxAllowed = 65534
                } else if (sizeForBits < 65535) {
                    maxAllowed = 32766
                } else {
                    if (sizeForBits >= 262143) {
                        ConstraintsFactory.invalidSize(sizeForBits)
                    }
                    maxAllowed = 8190
                }
            }
            val finalMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(maxAllowed, maxHeight) else Int.MAX_VALUE
            return ConstraintsFactory.create(finalFixedWidth, finalMaxWidth, Math.min(maxAllowed, fixedHeight), finalMaxHeight)
        }

        // Returns null as soon as one scope has no names.
        @JvmStatic
        fun unionAll(sets: Iterable<NameScope>): HashSet<Any?>? {
            // Names from all scopes go into one set, so duplicates across scopes collapse, and an
            // empty iterable yields an empty set, not null. Only a null from names() stops the
            // loop, and then names already gathered are dropped. An empty names collection simply
            // adds nothing.
            val all = HashSet<Any?>()
            for (scope in sets) {
                val names = scope.names() as Iterable<Any?>? ?: return null
                names.toCollection(all)
            }
            return all
        }

        @JvmStatic
        fun createCurveFit(type: Int, t: DoubleArray, y: Array<DoubleArray>): CurveFit {
            // Type 0 gives MonotonicCurveFit, type 2 gives ConstantCurveFit, and any other type
            // gives LinearCurveFit. A single time point forces the constant fit even for type 0.
            // For example, type 1 with t of size 1 becomes constant.
            var curveType = type
            if (t.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    // The linear fit's slope buffer is sized from the first row's length. With no
                    // rows, y[0] throws before the fit is returned.
                    val linear = LinearCurveFit()
                    val dim = y[0].size
                    linear.slopeTemp = DoubleArray(dim)
                    linear.time = t
                    linear.values = y
                    if (dim > 2) {
                        var lastY = 0.0
                        var k = 0
                        while (k < t.size) {
                            val currentY = y[k][0]
                            if (k > 0) {
                                Math.hypot(currentY - lastY, currentY - lastY)
                            }
                            k++
                            lastY = currentY
                        }
                    }
                    return linear
                }
                // Only the first time and the first row are kept, so with type 2 and several
                // points, every later point is ignored. An empty t throws on t[0].
                val startTime = t[0]
                val startValue = y[0]
                val constant = ConstantCurveFit()
                constant.time = startTime
                constant.value = startValue
                return constant
            }
            return MonotonicCurveFit(t, y)
        }

        // Draws a titled column on a gradient background that holds a row of start icon, weighted
        // slider and end icon. The body has no skip check, so it runs on every recomposition; the
        // change flags only feed the child calls. startIcon, endIcon, gradientAngle, steps and
        // testTag are never compared.
        @JvmStatic
        fun ProgressSlider(
            modifier: UiModifier?,
            title: String?,
            titleColor: Long,
            startIcon: ImageAsset?,
            endIcon: ImageAsset?,
            iconTint: Long,
            gradientStart: Long,
            gradientEnd: Long,
            gradientAngle: Float,
            cornerRadius: Float,
            activeTrackColor: Long,
            inactiveTrackColor: Long,
            thumbColor: Long,
            maxValue: Float,
            minValue: Float,
            steps: Int,
            value: Float,
            onProgressBarValueChange: (Float) -> Unit,
            onProgressBarValueChangeFinished: () -> Unit,
            enabled: Boolean,
            testTag: String?,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1864024533)
            // OR-ing in 6 fills the modifier slot without comparing the modifier.
            var dirty = changed or 6
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.changed(titleColor)) 256 else 128)
            }
            if (changed and 0x70000 == 0) {
                dirty = dirty or (if (composerImpl.changed(iconTint)) 131072 else 65536)
            }
            if (changed and 0x380000 == 0) {
                dirty = dirty or (if (composerImpl.changed(gradientStart)) 1048576 else 524288)
            }
            if (changed and 0x1c00000 == 0) {
                dirty = dirty or (if (composerImpl.changed(gradientEnd)) 8388608 else 4194304)
            }
            // gradientAngle's slot (0x6000000) is set without comparison. When bit 0x200 of
            // defaults marks cornerRadius as defaulted, its slot is filled as well. 0x36000000
            // already contains 0x6000000, so starting again from dirty loses nothing.
            var dirtyWithDefaults = dirty or 0x6000000
            val radiusIsDefault = defaults and 0x200
            if (radiusIsDefault != 0) {
                dirtyWithDefaults = dirty or 0x36000000
            } else if (changed and 0x70000000 == 0) {
                dirtyWithDefaults = dirtyWithDefaults or (if (composerImpl.changed(cornerRadius)) 536870912 else 268435456)
            }
            var dirty1 = if (changed1 and 0xe == 0) changed1 or (if (composerImpl.changed(activeTrackColor)) 4 else 2) else changed1
            if (changed1 and 0x70 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(inactiveTrackColor)) 32 else 16)
            }
            if (changed1 and 0x380 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(thumbColor)) 256 else 128)
            }
            if (changed1 and 0x1c00 == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(maxValue)) 2048 else 1024)
            }
            // dirty2 starts as dirty1 with the minValue slot added and 0x30000 set for steps, so
            // it carries every slot of the second word.
            var dirty2 = (if (changed1 and 0xe000 == 0) dirty1 or (if (composerImpl.changed(minValue)) 16384 else 8192) else dirty1) or 0x30000
            if (changed1 and 0x380000 == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(value)) 1048576 else 524288)
            }
            if (changed1 and 0x1c00000 == 0) {
                dirty2 = dirty2 or (if (composerImpl.changedInstance(onProgressBarValueChange)) 8388608 else 4194304)
            }
            if (changed1 and 0xe000000 == 0) {
                dirty2 = dirty2 or (if (composerImpl.changedInstance(onProgressBarValueChangeFinished)) 67108864 else 33554432)
            }
            if (changed1 and 0x70000000 == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(enabled)) 536870912 else 268435456)
            }

            composerImpl.startDefaults()
            val emptyModifier = EmptyModifier
            var actualModifier: UiModifier?
            var tag: String?
            var angle = gradientAngle
            var radius = cornerRadius
            var stepCount = steps
            // Bit 0 of changed with valid defaults means a forced restart. In that case the passed
            // modifier and testTag are kept, and angle, radius and steps stay as passed.
            if (changed and 1 != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                actualModifier = modifier
                tag = testTag
            } else {
                // Whenever defaults are evaluated, tag becomes null, angle and step count become
                // 0, and the modifier becomes the empty one, whatever was passed. Radius becomes
                // 20 only when defaults marks it as defaulted.
                tag = null
                radius = if (radiusIsDefault != 0) 20f else radius
                angle = 0.0f
                stepCount = 0
                actualModifier = emptyModifier
            }
            composerImpl.endDefaults()

            // The modifier passed on here fades to 0.3 alpha when disabled. It also carries a
            // gradient from gradientStart to gradientEnd at angle and a rounded shape of radius.
            val background = androidx.compose.foundation.a_2.a(
                AlphaModifiers.alpha(actualModifier, if (enabled) 1.0f else 0.3f),
                Decorations.gradient(angle, Collections2.listOfValues(ColorValue(gradientStart), ColorValue(gradientEnd))),
                CornerShapes.rounded(radius),
                4
            )
            val spacing = 16f
            // The same 16 passed with the background modifier is used for every spacer below.
            val columnModifier = Decorations.tagged(androidx.compose.foundation.layout.a_2.i(background, spacing), tag)
            val columnAlignment = Alignment.Start
            val arrangement = Arrangements.both
            val columnPolicy = ColumnLayout.measurePolicy(arrangement, columnAlignment, composerImpl, 54)
            val columnHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentLocalMap
            val columnMaterialized = composerImpl.materializeModifier(columnModifier)
            val createNode = NodeOps.createNode
            // Order matters here. The node is created on first insert, or reused otherwise, before
            // the measure policy, locals, compound hash and modifier are applied to it. The hash
            // is written only when inserting or when it differs from the remembered value.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updaters.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            Updaters.set(composerImpl, columnLocals, setLocalMap)
            val setCompositeHash = NodeOps.setCompositeHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                CompositeHashHelper.applyHash(columnHash, composerImpl, columnHash, setCompositeHash)
            }
            val setModifier = NodeOps.setModifier
            Updaters.set(composerImpl, columnMaterialized, setModifier)

            // Title's slot (0x70) passes through unchanged. titleColor's bits 7–9 shift left by 3
            // to bits 10–12, the slot of the label's fourth argument.
            AppComponents.label(
                null, title, null, ColorValue(titleColor), TextStyles.body, null, composerImpl,
                (dirtyWithDefaults and 0x70) or ((dirtyWithDefaults shl 3) and 0x1c00), 37
            )
            Spacers.vertical(spacing, composerImpl, 6)

            val iconSize = 20f
            val rowModifier = androidx.compose.foundation.layout.c_2.f(emptyModifier, iconSize)
            val rowPolicy = RowLayout.measurePolicy(arrangement, Alignment.Top, composerImpl, 54)
            val rowHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentLocalMap
            val rowMaterialized = composerImpl.materializeModifier(rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composerImpl, rowPolicy, setMeasurePolicy)
            Updaters.set(composerImpl, rowLocals, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                CompositeHashHelper.applyHash(rowHash, composerImpl, rowHash, setCompositeHash)
            }
            Updaters.set(composerImpl, rowMaterialized, setModifier)

            val iconModifier = androidx.compose.foundation.layout.c_2.j(emptyModifier, iconSize)
            // Shifting right by 6 moves iconTint's slot from bits 16–18 to bits 10–12, the slot of
            // the icon's fourth argument. The same flags serve both icons.
            val iconFlags = ((dirtyWithDefaults shr 6) and 0x1c00) or 0x1b8
            IconComposables.icon(startIcon, null, iconModifier, iconTint, composerImpl, iconFlags, 0)
            Spacers.horizontal(spacing, composerImpl, 6)
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill makes the slider take the row's width left over after the
            // icons and spacers. It is chained onto the same modifier the column uses.
            val sliderModifier = actualModifier!!.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val valueRange = minValue..maxValue
            // With the zero mask, this value stays unspecified, and activeTick, inactiveTick and
            // disabledActiveTick all copy it, so all four tick colours end up unspecified.
            var disabledInactiveTick = ColorValue.unspecified
            val shiftedFlags = dirty2 shr 6

            // The default mask is always 0, so the given colours are used.
            val resolvedThumb = if (0 and 1 != 0) (composerImpl.consume(ColorLocals.localColors) as ThemeColors).primary else thumbColor
            // The disabled thumb and track colours end up equal to their enabled ones. A disabled
            // slider therefore differs only through the column's 0.3 alpha.
            val disabledThumb: Long
            if (0 and 2 != 0) {
                val colorsLocal = ColorLocals.localColors
                val onSurface = (composerImpl.consume(colorsLocal) as ThemeColors).onSurface
                val contentColor = (composerImpl.consume(ContentColorLocals.localContentColor) as ColorValue).value
                if ((composerImpl.consume(colorsLocal) as ThemeColors).isLight) {
                    ColorFactory.luminance(contentColor)
                } else {
                    ColorFactory.luminance(contentColor)
                }
                disabledThumb = ColorFactory.compositeOver(
                    ColorValue.copyAlpha(onSurface, 0.38f),
                    (composerImpl.consume(colorsLocal) as ThemeColors).surface
                )
            } else {
                disabledThumb = thumbColor
            }
            val activeTrack = if (0 and 4 != 0) (composerImpl.consume(ColorLocals.localColors) as ThemeColors).primary else activeTrackColor
            val inactiveTrack = if (0 and 8 != 0) ColorValue.copyAlpha(activeTrack, 0.24f) else inactiveTrackColor
            val disabledActiveTrack = if (0 and 0x10 != 0) {
                ColorValue.copyAlpha((composerImpl.consume(ColorLocals.localColors) as ThemeColors).onSurface, 0.32f)
            } else {
                activeTrackColor
            }
            val disabledInactiveTrack = if (0 and 0x20 != 0) ColorValue.copyAlpha(disabledActiveTrack, 0.12f) else inactiveTrackColor
            val activeTick = if (0 and 0x40 != 0) {
                ColorValue.copyAlpha(ColorLocals.contentColorFor(activeTrack, composerImpl), 0.54f)
            } else {
                disabledInactiveTick
            }
            val inactiveTick = if (0 and 0x80 != 0) ColorValue.copyAlpha(activeTrack, 0.54f) else disabledInactiveTick
            val disabledActiveTick = if (0 and 0x100 != 0) ColorValue.copyAlpha(activeTick, 0.12f) else disabledInactiveTick
            if (0 and 0x200 != 0) {
                disabledInactiveTick = ColorValue.copyAlpha(disabledInactiveTrack, 0.12f)
            }

            // In the slider's flags, (dirty2 shr 18) & 0x1c7e brings value from bits 19–21 to 1–3,
            // the change callback to 4–6, and enabled to 10–12. steps keeps bits 16–18, and
            // shiftedFlags moves the finished callback from bits 25–27 to 19–21.
            SliderComposables.slider(
                value,
                onProgressBarValueChange,
                sliderModifier,
                enabled,
                valueRange,
                stepCount,
                onProgressBarValueChangeFinished,
                null,
                SliderColorSet(
                    resolvedThumb, disabledThumb, activeTrack, inactiveTrack, disabledActiveTrack,
                    disabledInactiveTrack, activeTick, inactiveTick, disabledActiveTick, disabledInactiveTick
                ),
                composerImpl,
                ((dirty2 shr 18) and 0x1c7e) or (dirty2 and 0x70000) or (shiftedFlags and 0x380000)
            )
            Spacers.horizontal(spacing, composerImpl, 6)
            IconComposables.icon(
                endIcon, null, androidx.compose.foundation.layout.c_2.j(emptyModifier, iconSize),
                iconTint, composerImpl, iconFlags, 0
            )
            // The two end(true) calls close the row node and then the column node, the reverse of
            // the two startReusableNode calls.
            composerImpl.end(true)
            composerImpl.end(true)

            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart passes the resolved actualModifier, angle, radius, stepCount and tag
                // rather than the originals, with bit 0 set. The defaults branch is then skipped
                // unless defaults are invalid, so these resolved values persist.
                scope.updateBlock = { innerComposer: Composer, _: Int ->
                    ProgressSlider(
                        actualModifier, title, titleColor, startIcon, endIcon, iconTint, gradientStart, gradientEnd,
                        angle, radius, activeTrackColor, inactiveTrackColor, thumbColor, maxValue, minValue,
                        stepCount, value, onProgressBarValueChange, onProgressBarValueChangeFinished, enabled,
                        tag, innerComposer, changed or 1, changed1, changed2, defaults
                    )
                }
            }
        }

        @JvmStatic
        fun rethrowFatal(e: Throwable?) {
            // VirtualMachineError (such as OutOfMemoryError or StackOverflowError), ThreadDeath
            // and LinkageError are rethrown. Any other throwable, and null, return normally so the
            // caller decides what to do with it.
            if (e is VirtualMachineError) throw e
            if (e is ThreadDeath) throw e
            if (e is LinkageError) throw e
        }

        @JvmStatic
        fun lazySoft(initialValue: DescriptorData?, initializer: (() -> Any?)?): SoftLazyValue {
            // initialValue may be null. Only a null initializer is rejected, with an
            // IllegalArgumentException that names the parameter.
            if (initializer == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
            return SoftLazyValue(initialValue, initializer)
        }
    }
}
