/*
 * Builds a title row for cards and a four-slot shortcut strip with the Compose runtime, alongside
 * standalone helpers for debug logging, byte clamping, currency formatting, camera selection,
 * audio output checks, reflective view attribute setting and peeking media file boxes. Each
 * composable opens a restart group, compares its arguments against the stored ones to fill a dirty
 * bitmask, emits layout nodes with measure policy, locals, key hash and modifier, and registers a
 * lambda that re-runs it with the same arguments. titledCardWithClose and titledCardCompact
 * forward to titledCard and pick defaults through its bitmask, while shortcutList maps entries
 * onto slot indices and emits one shortcutSlot per index. The helpers share no state with the
 * composables or with each other.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ShortcutWidgets")

package app.audio7

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.media.AudioManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import brushes.Gradients
import ui.compose.lambdas.ContentType
import ui.compose.lambdas.PaddingSize
import checks.Preconditions
import common.Resources
import controls.CircleButtons
import crash.CrashReporter
import app.store3.ByteUtils
import extractor.ExtractorInput
import graphics.BitmapImage
import graphics.UiColor
import graphics.UiImage
import icons.IconViews
import imaging.DrawableImages
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.NumberFormat
import java.util.Currency
import keys.KeyHashes
import kotlin.reflect.KClass
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import layout.RowScopes
import logging.PairField
import device.comm.dispatch.ParsableByteArray
import modifiers.ClipModifiers
import motion.AnimatedProperty
import motion.AttributeType.BOOLEAN_TYPE
import motion.AttributeType.COLOR_DRAWABLE_TYPE
import motion.AttributeType.COLOR_TYPE
import motion.AttributeType.DIMENSION_TYPE
import motion.AttributeType.FLOAT_TYPE
import motion.AttributeType.INT_TYPE
import motion.AttributeType.STRING_TYPE
import node.UiNodeSetters
import palette.BrandColors
import platform.ComponentHost
import platform.Spacers
import resources.ThemeDrawables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.ComposerSentinels
import runtime.Updater
import shapes.RoundedShapes
import shortcuts.ShortcutType
import slots.ShortcutEntry
import slotviews.SlotViews
import targets.ShortcutTarget
import testing.TestTags
import textlayout.TextAlignment
import texts.TextViews
import theme.AppTheme
import theme.AppTypography
import app.experience5.Alignments
import app.experience5.Modifier2
import app.experience5.ModifierMaterializer
import app.experience5.UiModifier
import units.Dimen
import views.ViewNames

/**
 * shortcutList always emits exactly this many slots, for indices 0 to 3; an entry whose slotIndex
 * falls outside that range is never shown.
 */
private const val SHORTCUT_SLOT_COUNT = 4

/** Title row: an optional title icon button (or a plain icon), the title text and a close button. */
fun titledCard(
    title: String,
    titleColor: Long,
    titleSelfCenter: Boolean,
    backgroundBrush: UiImage?,
    titleBgPrimary: Long,
    titleBgSecondary: Long,
    titleParticleCount: Float,
    titleCenterIcon: BitmapImage?,
    titleCloseIconBgPrimary: Long,
    titleCloseIconBgSecondary: Long,
    titleCloseIconParticleCount: Float,
    titleCloseIcon: UiImage?,
    onTitleIconClick: (() -> Unit)?,
    onCloseButtonClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Composer and ComposerImpl name the same imported type, so this cast always succeeds.
    val composerImpl = composer as ComposerImpl
    // Opens the restart group that endRestartGroup closes at the end; the updateBlock set there
    // lets the runtime re-run only this function when its inputs change.
    composerImpl.startRestartGroup(497180736)
    // Bits of [defaults] mark parameters that take their default value.
    val bgPrimary = if ((defaults and 0x10) != 0) UiColor.UNSPECIFIED else titleBgPrimary
    val bgSecondary = if ((defaults and 0x20) != 0) UiColor.UNSPECIFIED else titleBgSecondary
    val particleCount = if ((defaults and 0x40) != 0) 12f else titleParticleCount
    val centerIcon = if ((defaults and 0x80) != 0) null else titleCenterIcon
    // Bit 0x400 controls only the close button's particle count; its colours never take a default
    // here.
    val closeParticleCount = if ((defaults and 0x400) != 0) 12f else titleCloseIconParticleCount
    val onTitleClick = if ((defaults and 0x1000) != 0) null else onTitleIconClick

    val rowModifier = c_2.d(Modifier2, 1.0f)
    // The row lays children out from the start and centres them vertically, so the 32-wide buttons
    // and the text share a middle line.
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composerImpl, 48)
    val keyHash = composerImpl.compoundKeyHash.hashCode()
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
    val nodeFactory = UiNodeSetters.nodeFactory
    // On first composition (inserting) a new layout node is created from the factory; on later
    // passes the existing node is reused and only its properties are updated below.
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    Updater.set(composerImpl, rowPolicy, UiNodeSetters.setMeasurePolicy)
    Updater.set(composerImpl, localMap, UiNodeSetters.setCompositionLocalMap)
    val keyHashSetter = UiNodeSetters.setCompositeKeyHash
    // The composite key hash is written on insertion, or when it differs from the remembered
    // value, so an unchanged node skips that setter.
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        KeyHashes.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
    }
    Updater.set(composerImpl, materialized, UiNodeSetters.setModifier)

    // The two branches open replace groups with different keys, so switching titleSelfCenter
    // replaces the button with a plain icon instead of reusing its state.
    if (titleSelfCenter) {
        composerImpl.startReplaceGroup(-58209350)
        val iconModifier = c_2.j(Modifier2, 32f)
        composerImpl.startReplaceGroup(1106510842)
        // Without a supplied centre icon, a drawable is resolved from the theme using the Context
        // taken from the composition locals; if that returns null the button is drawn with no
        // image.
        val icon: BitmapImage? = if (centerIcon == null) {
            val drawable = ThemeDrawables.resolve(
                composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context,
                2130969109,
                2131231744,
            )
            if (drawable != null) DrawableImages.toImage(drawable) else null
        } else {
            centerIcon
        }
        composerImpl.endGroup(false)
        // The caller's changed bits are shifted and masked into circleButton's parameter slots, so
        // its skipping logic sees which forwarded values are stable.
        val shifted = changed shl 3
        CircleButtons.circleButton(
            iconModifier, false, "", bgPrimary, bgPrimary, 0.0f, bgSecondary, particleCount, null, icon,
            null, null, ContentType.IMAGE, PaddingSize.Tiny, null, Dimen(PaddingSize.Small.padding),
            onTitleClick, composerImpl,
            (changed shr 3 and 0x1c00) or 0x40000186 or (changed and 0xe000) or (shifted and 0x380000) or
                (shifted and 0x1c00000),
            (changed1 shl 12 and 0x380000) or 0x30d80,
            19746,
        )
        composerImpl.endGroup(false)
    } else {
        composerImpl.startReplaceGroup(-57427220)
        // The non-button branch draws backgroundBrush as a fixed 32-size icon with no click
        // handling.
        IconViews.icon(backgroundBrush, null, c_2.j(Modifier2, 32f), null, null, composerImpl, 440, 248)
        composerImpl.endGroup(false)
    }

    val gap = 16f
    Spacers.horizontal(gap, composerImpl, 6)
    if (!(1.0f > 0.0)) {
        Preconditions.fail("invalid weight; must be greater than zero")
    }
    // Weight 1 with fill true gives the title text the width left over after the icons, the
    // 16-wide gaps and the trailing spacer.
    val defaultTextStyle = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    val titleStyle = AppTypography.title
    TextViews.label(
        defaultTextStyle, title, null, UiColor(titleColor), titleStyle, TextAlignment(5), composerImpl,
        (changed shl 6 and 0x1c00) or (changed shl 3 and 0x70),
        4,
    )
    Spacers.horizontal(gap, composerImpl, 6)
    val closeModifier = c_2.j(Modifier2, 32f)
    composerImpl.startReplaceGroup(1106551247)
    composerImpl.endGroup(false)
    // The close button passes the primary colour twice and a 0 value, matching the title button's
    // call, and always gets onCloseButtonClick.
    CircleButtons.circleButton(
        closeModifier, false, "", titleCloseIconBgPrimary, titleCloseIconBgPrimary, 0.0f,
        titleCloseIconBgSecondary, closeParticleCount, null, titleCloseIcon, null, null, ContentType.IMAGE,
        PaddingSize.Tiny, null, Dimen(PaddingSize.Small.padding), onCloseButtonClick, composerImpl,
        (changed shr 15 and 0x1c00) or 0x40000186 or (changed shr 12 and 0xe000) or (changed shr 9 and 0x380000) or
            (changed1 shl 21 and 0x1c00000),
        (changed1 shl 9 and 0x380000) or 0x30d80,
        19746,
    )
    Spacers.trailing(gap, composerImpl, 6)
    // endGroup(true) closes the row node opened by startNode earlier.
    composerImpl.endGroup(true)

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda passes the already resolved values with the same defaults mask, so
        // the same defaults are applied again on each re-run; OR-ing 1 into changed marks the
        // re-run as forced.
        scope.updateBlock = { nextComposer, _ ->
            titledCard(
                title, titleColor, titleSelfCenter, backgroundBrush, bgPrimary, bgSecondary, particleCount,
                centerIcon, titleCloseIconBgPrimary, titleCloseIconBgSecondary, closeParticleCount, titleCloseIcon,
                onTitleClick, onCloseButtonClick, nextComposer, changed or 1, changed1, defaults,
            )
        }
    }
}

/**
 * Emits titledCard with a plain icon in place of the title button, using this function's colours
 * and particle count for the close button.
 */
fun titledCardWithClose(
    title: String,
    titleColor: Long,
    backgroundBrush: UiImage?,
    titleBgPrimary: Long,
    titleBgSecondary: Long,
    titleParticleCount: Float,
    titleCloseIcon: UiImage?,
    onCloseButtonClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1934026706)
    // Shifting by 15 moves the caller's bits for the close icon and click handler into the higher
    // slots that titledCard reads for those parameters.
    val shifted = changed shl 15
    // The 0L, 0L, 0f and null title arguments are placeholders that titledCard replaces, because
    // defaults 4336 marks those parameters; titleParticleCount reaches the close button because
    // bit 0x400 is clear.
    titledCard(
        title, titleColor, false, backgroundBrush, 0L, 0L, 0.0f, null, titleBgPrimary, titleBgSecondary,
        titleParticleCount, titleCloseIcon, null, onCloseButtonClick, composerImpl,
        (changed and 0xe) or 0x1180 or (changed and 0x70) or (0xe000000 and shifted) or (shifted and 0x70000000),
        (changed shr 15 and 0xe) or 0x40 or (changed shr 12 and 0x1c00),
        4336,
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { nextComposer, _ ->
            titledCardWithClose(
                title, titleColor, backgroundBrush, titleBgPrimary, titleBgSecondary, titleParticleCount,
                titleCloseIcon, onCloseButtonClick, nextComposer, changed or 1,
            )
        }
    }
}

/**
 * Same row as titledCard, plus a caller modifier, content descriptions for both buttons, a tag for
 * the close button and a theme fallback when no close icon is given.
 */
fun titledCardWithSubtitle(
    modifier: UiModifier,
    title: String,
    titleColor: Long,
    titleSelfCenter: Boolean,
    titleIconDescription: String?,
    backgroundBrush: UiImage?,
    titleBgPrimary: Long,
    titleBgSecondary: Long,
    titleParticleCount: Float,
    titleCenterIcon: BitmapImage?,
    titleCloseIconBgPrimary: Long,
    titleCloseIconBgSecondary: Long,
    titleCloseIconParticleCount: Float,
    titleCloseIcon: UiImage?,
    onTitleIconClick: (() -> Unit)?,
    onCloseButtonClick: () -> Unit,
    closeButtonTag: String?,
    closeIconDescription: String?,
    titleTestTag: String?,
    closeTestTag: String?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-501611424)
    // Bits of [defaults] mark parameters that take their default value.
    val selfCenter = if ((defaults and 8) != 0) false else titleSelfCenter
    val iconDescription = if ((defaults and 0x10) != 0) null else titleIconDescription
    val bgPrimary = if ((defaults and 0x40) != 0) UiColor.UNSPECIFIED else titleBgPrimary
    val bgSecondary = if ((defaults and 0x80) != 0) UiColor.UNSPECIFIED else titleBgSecondary
    val particleCount = if ((defaults and 0x100) != 0) 12f else titleParticleCount
    val centerIcon = if ((defaults and 0x200) != 0) null else titleCenterIcon
    val closeParticleCount = if ((defaults and 0x1000) != 0) 12f else titleCloseIconParticleCount
    val onTitleClick = if ((defaults and 0x4000) != 0) null else onTitleIconClick
    val closeTag = if ((0x10000 and defaults) != 0) null else closeButtonTag

    val fullWidth = c_2.d(modifier, 1.0f)
    val buttonSize = 32f
    val rowModifier = c_2.h(fullWidth, buttonSize, 0.0f, 2)
    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composerImpl, 48)
    val keyHash = composerImpl.compoundKeyHash.hashCode()
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
    val nodeFactory = UiNodeSetters.nodeFactory
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    Updater.set(composerImpl, rowPolicy, UiNodeSetters.setMeasurePolicy)
    Updater.set(composerImpl, localMap, UiNodeSetters.setCompositionLocalMap)
    val keyHashSetter = UiNodeSetters.setCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        KeyHashes.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
    }
    Updater.set(composerImpl, materialized, UiNodeSetters.setModifier)

    if (selfCenter) {
        composerImpl.startReplaceGroup(-52100335)
        val iconModifier = c_2.j(Modifier2, buttonSize)
        // A missing description becomes an empty string, the same label titledCard always passes.
        val iconLabel = iconDescription ?: ""
        composerImpl.startReplaceGroup(1106710170)
        val icon: BitmapImage? = if (centerIcon == null) {
            val drawable = ThemeDrawables.resolve(
                composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context,
                2130969109,
                2131231744,
            )
            if (drawable != null) DrawableImages.toImage(drawable) else null
        } else {
            centerIcon
        }
        composerImpl.endGroup(false)
        val shifted = changed shr 3
        CircleButtons.circleButton(
            iconModifier, false, iconLabel, bgPrimary, bgPrimary, 0.0f, bgSecondary, particleCount, null, icon,
            null, null, ContentType.IMAGE, PaddingSize.Tiny, null, Dimen(PaddingSize.Small.padding),
            onTitleClick, composerImpl,
            (changed shr 9 and 0x1c00) or 0x40000006 or (changed shr 6 and 0xe000) or (shifted and 0x380000) or
                (shifted and 0x1c00000) or (changed1 shr 3 and 0xe000000),
            (changed1 shl 6 and 0x380000) or 0x30d80,
            19490,
        )
        composerImpl.endGroup(false)
    } else {
        composerImpl.startReplaceGroup(-51248021)
        // Unlike titledCard, the plain icon gets the title as its description.
        IconViews.icon(
            backgroundBrush, title, c_2.j(Modifier2, buttonSize), null, null, composerImpl,
            (changed and 0x70) or 0x188,
            248,
        )
        composerImpl.endGroup(false)
    }

    val gap = 16f
    Spacers.horizontal(gap, composerImpl, 6)
    if (!(1.0f > 0.0)) {
        Preconditions.fail("invalid weight; must be greater than zero")
    }
    val defaultTextStyle = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    val titleStyle = AppTypography.title
    TextViews.label(
        defaultTextStyle, title, null, UiColor(titleColor), titleStyle, TextAlignment(5), composerImpl,
        (changed shl 3 and 0x1c00) or ((changed and 0x70) or (changed1 shr 18 and 0x380)),
        0,
    )
    Spacers.horizontal(gap, composerImpl, 6)
    val closeModifier = c_2.j(Modifier2, buttonSize)
    val closeLabel = closeIconDescription ?: ""
    composerImpl.startReplaceGroup(1106753775)
    // The close icon falls back to the same theme drawable as the title icon when none is
    // supplied; titledCard has no such fallback and can draw an empty close button.
    val closeImage: UiImage? = if (titleCloseIcon == null) {
        val drawable = ThemeDrawables.resolve(
            composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context,
            2130969109,
            2131231744,
        )
        if (drawable != null) DrawableImages.toImage(drawable) else null
    } else {
        titleCloseIcon
    }
    composerImpl.endGroup(false)
    val shifted = changed1 shl 15
    // closeTag goes in the slot where titledCard passes null, so only this variant can tag its
    // close button.
    CircleButtons.circleButton(
        closeModifier, false, closeLabel, titleCloseIconBgPrimary, titleCloseIconBgPrimary, 0.0f,
        titleCloseIconBgSecondary, closeParticleCount, closeTag, closeImage, null, null, ContentType.IMAGE,
        PaddingSize.Tiny, null, Dimen(PaddingSize.Small.padding), onCloseButtonClick, composerImpl,
        (changed1 shl 9 and 0x1c00) or 0x40000006 or (changed1 shl 12 and 0xe000) or (shifted and 0x380000) or
            (shifted and 0x1c00000) or (changed1 shl 6 and 0xe000000),
        (changed1 shl 3 and 0x380000) or 0x30d80,
        19490,
    )
    Spacers.trailing(gap, composerImpl, 6)
    composerImpl.endGroup(true)

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The re-run passes null for both test tag parameters and the original titleCloseIcon, so
        // the theme fallback is resolved again on each run.
        scope.updateBlock = { nextComposer, _ ->
            titledCardWithSubtitle(
                modifier, title, titleColor, selfCenter, iconDescription, backgroundBrush, bgPrimary, bgSecondary,
                particleCount, centerIcon, titleCloseIconBgPrimary, titleCloseIconBgSecondary, closeParticleCount,
                titleCloseIcon, onTitleClick, onCloseButtonClick, closeTag, closeIconDescription, null, null,
                nextComposer, changed or 1, changed1, defaults,
            )
        }
    }
}

/**
 * Like titledCardWithClose, but the close button's particle count is never taken from the caller.
 */
fun titledCardCompact(
    title: String,
    titleColor: Long,
    backgroundBrush: UiImage?,
    titleBgPrimary: Long,
    titleBgSecondary: Long,
    titleCloseIcon: UiImage?,
    onCloseButtonClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(22382052)
    // Defaults 5360 (0x14F0) adds bit 0x400 to the 0x10F0 used by titledCardWithClose, so the 0.0f
    // passed for the close particle count becomes 12.
    val shifted = changed shl 15
    titledCard(
        title, titleColor, false, backgroundBrush, 0L, 0L, 0.0f, null, titleBgPrimary, titleBgSecondary, 0.0f,
        titleCloseIcon, null, onCloseButtonClick, composerImpl,
        (changed and 0xe) or 0x1180 or (changed and 0x70) or (0xe000000 and shifted) or (shifted and 0x70000000),
        (changed shr 9 and 0x1c00) or 0x40,
        5360,
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { nextComposer, _ ->
            titledCardCompact(
                title, titleColor, backgroundBrush, titleBgPrimary, titleBgSecondary, titleCloseIcon,
                onCloseButtonClick, nextComposer, changed or 1,
            )
        }
    }
}

fun shortcutSlot(
    modifier: UiModifier,
    type: ShortcutType?,
    target: ShortcutTarget?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-571578499)
    // Each parameter owns a 3-bit slot in dirty: a slot the caller left undetermined is filled by
    // asking the composer, giving 4 (changed) or 2 (unchanged) for modifier, 32 or 16 for type,
    // 256 or 128 for target and 2048 or 1024 for onClick.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(type)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 from the caller selects an identity comparison for target; without it target
        // is compared with changed.
        val targetChanged =
            if ((changed and 0x200) == 0) composerImpl.changed(target) else composerImpl.changedInstance(target)
        dirty = dirty or (if (targetChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
    }
    // 1170 equals 2 | 16 | 128 | 1024, so the body is skipped only when all four slots report
    // unchanged and the force bit 1 is clear; any single change makes the masked value differ from
    // 1170.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // The fixed test tag is added to whatever modifier the caller supplies.
        val taggedModifier = TestTags.tag(modifier, "shortcut_slot_widget")
        // Both sizes passed to slotView are read from the same theme dimension.
        val iconSize = AppTheme.dimens(composerImpl).slot.iconSize
        val ringSize = AppTheme.dimens(composerImpl).slot.iconSize
        val shifted = dirty shl 3
        SlotViews.slotView(
            taggedModifier, null, type, target, false, iconSize, ringSize, true, onClick, composerImpl,
            (shifted and 0x1c00) or ((shifted and 0x380) or 0xc06000) or (dirty shl 15 and 0xe000000),
            2,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { nextComposer, _ ->
            shortcutSlot(modifier, type, target, onClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Renders a captioned, rounded card with four weighted slots in a row, one per slot index, each
 * reporting clicks with its index and entry.
 */
@Suppress("UNCHECKED_CAST")
fun shortcutList(
    list: ArrayList<ShortcutEntry>,
    onShortcutClick: (Int, ShortcutEntry?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(2029531555)
    // The list is compared with changedInstance, which checks identity, so changing the contents
    // of the same ArrayList alone does not mark this argument changed.
    val listDirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(list)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = if ((changed and 0x30) == 0) {
        listDirty or (if (composerImpl.changedInstance(onShortcutClick)) 32 else 16)
    } else {
        listDirty
    }

    // 18 is 2 | 16, the unchanged codes for the two parameters; any other value in those bits, or
    // the force bit, runs the body.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // One entry per slot index, null where no shortcut is assigned.
        val slots = ArrayList<ShortcutEntry?>(SHORTCUT_SLOT_COUNT)
        for (slotIndex in 0 until SHORTCUT_SLOT_COUNT) {
            slots.add(list.firstOrNull { it.slotIndex == slotIndex })
        }

        val fullWidth = c_2.d(Modifier2, 1.0f)
        val edge = 20f
        val headerModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, edge, 24f)
        val header = Resources.stringResource(composerImpl, 2132019229)
        // The header uses the brand onSurface colour at 60% alpha with the theme caption style.
        val headerColor = UiColor.withAlpha(BrandColors.current(composerImpl).onSurface, 0.6f)
        val headerStyle = AppTheme.typography(composerImpl).caption
        TextViews.labelLines(
            headerModifier, header, null, UiColor(headerColor), headerStyle, TextAlignment(5), 0, 2,
            composerImpl, 12582918, 68,
        )

        // The card is clipped to rounded corners of radius 20, the same value used for its edge
        // padding.
        val cardModifier = ClipModifiers.clip(
            androidx.compose.foundation.layout.a_2.m(c_2.h(Modifier2, 115f, 0.0f, 2), edge, 0.0f, edge, edge, 2),
            RoundedShapes.rounded(edge),
        )
        val firstColor = AppTheme.colors(composerImpl).card.background
        val secondColor = AppTheme.colors(composerImpl).card.background
        // Both gradient stops read the same card.background colour from the theme.
        val gradientColors = listOf(UiColor(firstColor), UiColor(secondColor))
        val background = androidx.compose.foundation.a_2.a(
            cardModifier,
            Gradients.horizontal(gradientColors, 0.0f, 0.0f, 14),
            null,
            6,
        )

        // The box stacks its single row child at the top start of the clipped card.
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = ModifierMaterializer.materialize(composerImpl, background)
        val nodeFactory = UiNodeSetters.nodeFactory
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        Updater.set(composerImpl, boxPolicy, setMeasurePolicy)
        val setCompositionLocalMap = UiNodeSetters.setCompositionLocalMap
        Updater.set(composerImpl, boxLocals, setCompositionLocalMap)
        val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            KeyHashes.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        Updater.set(composerImpl, boxModifier, setModifier)

        val spacing = 12f
        // The row fills the card width; 12 is used here and again for the gaps between slots.
        val rowModifier = androidx.compose.foundation.layout.a_2.i(c_2.d(Modifier2, 1.0f), spacing)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composerImpl, 0)
        val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, rowPolicy, setMeasurePolicy)
        Updater.set(composerImpl, rowLocals, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            KeyHashes.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        Updater.set(composerImpl, rowMaterialized, setModifier)

        composerImpl.startReplaceGroup(1967729286)
        slots.forEachIndexed { index, entry ->
            val target = if (entry != null) entry.details.binding?.target else null
            val empty = ComposerSentinels.EMPTY
            // Empty slots pass 432 as changed, which marks the type and target slots with the
            // unchanged code 16 and 128 (432 = 16 + 128 + 288 of other flags), since both are
            // always null here.
            if (target == null) {
                composerImpl.startReplaceGroup(1713575135)
                val slotModifier = RowScopes.weighted(Modifier2)
                // The click lambda is rebuilt when onShortcutClick changed (slot value 32), or
                // when the index or entry differ from what is stored; otherwise the remembered
                // lambda is reused so shortcutSlot can skip.
                val invalid = ((dirty and 0x70) == 32) or composerImpl.changedInt(index) or
                    composerImpl.changedInstance(entry)
                var onClick = composerImpl.rememberedValue()
                // The EMPTY sentinel means nothing has been remembered at this position yet, as on
                // first composition.
                if (invalid || onClick === empty) {
                    onClick = { onShortcutClick(index, entry) }
                    composerImpl.updateRememberedValue(onClick)
                }
                shortcutSlot(slotModifier, null, null, onClick as () -> Unit, composerImpl, 432)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(1713986598)
                val slotModifier = RowScopes.weighted(Modifier2)
                // target was read from this binding and is non-null here, so entry and binding are
                // non-null too.
                val type = entry!!.details.binding!!.type
                val invalid = ((dirty and 0x70) == 32) or composerImpl.changedInt(index) or
                    composerImpl.changedInstance(entry)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = { onShortcutClick(index, entry) }
                    composerImpl.updateRememberedValue(onClick)
                }
                // Passing 0 leaves every parameter undetermined, so shortcutSlot compares all of
                // them itself.
                shortcutSlot(slotModifier, type, target, onClick as () -> Unit, composerImpl, 0)
                composerImpl.endGroup(false)
            }

            // A spacer follows every slot but the last; both branches open a replace group so the
            // group structure stays balanced on each pass.
            if (index != slots.lastIndex) {
                composerImpl.startReplaceGroup(1994969900)
                Spacers.horizontal(spacing, composerImpl, 6)
            } else {
                composerImpl.startReplaceGroup(1710445685)
            }
            composerImpl.endGroup(false)
        }
        // Closes, in order, the loop's replace group, the row node and the box node.
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { nextComposer, _ ->
            shortcutList(list, onShortcutClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Writes one field as name=value: null prints null, a ByteArray prints as hex, a collection as its
 * items in braces separated by commas, and anything else via toString; for example a field named
 * ids holding a list of 1 and 2 gives ids={1, 2}.
 */
fun appendField(
    backgroundBrush: StringBuilder,
    minutes: PairField,
) {
    // The first component must be a String, otherwise this cast throws ClassCastException.
    backgroundBrush.append(minutes.first as String)
    backgroundBrush.append("=")
    val maxUses = minutes.second
    if (maxUses == null) {
        backgroundBrush.append("null")
    } else {
        if (maxUses is ByteArray) {
            backgroundBrush.append(ByteUtils.toHex(maxUses))
        } else if (maxUses is Collection<*>) {
            val disabledIcon = maxUses
            backgroundBrush.append("{")
            // Copying to an array fixes the iteration order to the collection's own iterator
            // order; an empty collection prints {}.
            val showDemoProfile = disabledIcon.toTypedArray()
            val flingBehavior = showDemoProfile.size
            for (onClick in 0 until flingBehavior) {
                if (onClick > 0) {
                    backgroundBrush.append(", ")
                }
                backgroundBrush.append(showDemoProfile[onClick])
            }
            backgroundBrush.append("}")
        } else {
            backgroundBrush.append(maxUses.toString())
        }
    }
}

/**
 * Throws NullPointerException carrying str as its message when any is null; otherwise returns
 * without effect.
 */
fun checkNotNull(
    any: Any?,
    str: String?,
) {
    if (any == null) {
        throw NullPointerException(str)
    }
}

/** Clamp to byte range. */
fun clampByte(value: Int): Int {
    // Branch-free clamp to 0..255: the first mask zeroes negatives and the second keeps the offset
    // only when it is negative. Example: 300 gives 45, masked to 0, returns 255; -5 becomes 0,
    // then -255 kept, returns 0; 100 becomes -155, kept, returns 100.
    val shifted = (value and (value shr 31).inv()) - 255
    return (shifted and (shifted shr 31)) + 255
}

/**
 * Formats with the default locale's currency pattern but the given currency, so "EUR" and 3.5 in a
 * US locale give €3.50; an unknown currency code makes Currency.getInstance throw
 * IllegalArgumentException.
 */
fun formatCurrency(code: String, amount: Double): String {
    val currency = Currency.getInstance(code)
    val instance = NumberFormat.getCurrencyInstance()
    instance.setCurrency(currency)
    return instance.format(amount)
}

/** Returns [cameraId] if valid, else the first back-facing camera (or 0); -1 if none can be used. */
fun findCameraId(cameraId: Int): Int {
    val numberOfCameras = Camera.getNumberOfCameras()
    if (numberOfCameras == 0) {
        Log.w("mu.h", "No cameras!")
        return -1
    }
    // A non-negative request is used as given if in range, with no facing check.
    val z = cameraId >= 0
    var cameraId2 = cameraId
    if (!z) {
        cameraId2 = 0
        // For a negative request, scans for the first camera whose facing is 0 (back-facing); if
        // none matches, cameraId2 is set to numberOfCameras so the range check below fails.
        while (true) {
            if (cameraId2 >= numberOfCameras) {
                cameraId2 = numberOfCameras
                break
            }
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId2, cameraInfo)
            if (cameraInfo.facing == 0) {
                break
            }
            cameraId2++
        }
    }
    if (cameraId2 < numberOfCameras) {
        return cameraId2
    }
    // A requested id out of range gives -1, while a failed back-facing search gives camera 0.
    // Example: with 2 cameras, a request of 5 returns -1 and a request of -1 with no back camera
    // returns 0.
    return if (z) -1 else 0
}

fun getCrashlytics(): CrashReporter {
    // The reporter comes from the shared component registry; when it isn't registered this throws
    // instead of returning null.
    val firebaseCrashlytics = ComponentHost.getInstance().get(CrashReporter::class.java)
    if (firebaseCrashlytics != null) {
        return firebaseCrashlytics
    }
    throw NullPointerException("FirebaseCrashlytics component is not present.")
}

/** True if an LE Audio device is connected (API 33+). */
fun BluetoothAdapter.isLeAudioConnected(): Boolean {
    // The SDK check comes first, so the LE Audio profile is only queried on API 33 or later, where
    // it exists.
    return Build.VERSION.SDK_INT >= 33 &&
        getProfileConnectionState(BluetoothProfile.LE_AUDIO) == BluetoothProfile.STATE_CONNECTED
}

/** True if a wired headset, wired headphones or a USB headset is among the output devices. */
fun hasOutputDevice(manager: AudioManager): Boolean {
    // An empty device list leaves types empty and the result false.
    val devices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    val types = ArrayList<Int>(devices.size)
    for (device in devices) {
        types.add(device.type)
    }
    return types.contains(3) || types.contains(4) || types.contains(22)
}

/**
 * Builds the message only when debug is true, so no formatting happens otherwise; fields are
 * joined with a comma and space, for example a, b = 1, 2 give a=1, b=2, and no fields give an
 * empty message.
 */
fun logIfEnabled(debug: Boolean, tag: String?, label: String?, vararg fields: PairField) {
    if (debug) {
        val builder = StringBuilder()
        val message: String
        if (fields.isEmpty()) {
            message = ""
        } else {
            appendField(builder, fields[0])
            for (index in 1 until fields.size) {
                val field = fields[index]
                builder.append(", ")
                appendField(builder, field)
            }
            message = builder.toString()
        }
        logDebug(tag, label, message)
    }
}

fun logDebug(tag: String?, label: String?, message: String?) {
    // The label is bracketed before the message, so label scan and message n=3 log [scan] n=3; a
    // null label or message prints as null.
    Log.d(tag, "[$label] $message")
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.safeCast(value: Any?): T? {
    // isInstance is false for null, so a null value returns null rather than failing the cast.
    return if (isInstance(value)) value as T else null
}

/**
 * Sets a custom attribute on [view] through its setter, from interpolated values.
 */
fun applyAnimatedValue(prop: AnimatedProperty, view: View, values: FloatArray) {
    val viewClass = view.javaClass
    // The setter is found by reflection from the property name, so a property named Progress calls
    // setProgress on the view's runtime class; the method must be public since getMethod only
    // finds public members.
    val methodName = "set" + prop.name
    try {
        when (prop.type) {
            INT_TYPE -> {
                // Integer attributes truncate the first interpolated value toward zero.
                val method: Method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                method.invoke(view, values[0].toInt())
            }

            FLOAT_TYPE -> {
                val method: Method = viewClass.getMethod(methodName, Float::class.javaPrimitiveType)
                method.invoke(view, values[0])
            }

            COLOR_DRAWABLE_TYPE -> {
                val method = viewClass.getMethod(methodName, Drawable::class.java)
                // Packs ARGB from linear components: red, green and blue are raised to 1/2.2,
                // scaled to 255 and clamped, while alpha in values[3] is scaled without the curve.
                // Example: values 0.5, 0, 0, 1 give red 0.5^(1/2.2) ≈ 0.730, times 255 = 186
                // (0xBA), so the colour is 0xFFBA0000.
                val c = clampByte(
                    (Math.pow(
                        values[0].toDouble(),
                        1.0 / 2.2
                    ).toFloat() * 255.0f).toInt()
                ) shl 16 or
                        (clampByte((values[3] * 255).toInt()) shl 24) or
                        (clampByte(
                            (Math.pow(
                                values[1].toDouble(),
                                1.0 / 2.2
                            ).toFloat() * 255.0f).toInt()
                        ) shl 8) or
                        clampByte(
                            (Math.pow(
                                values[2].toDouble(),
                                1.0 / 2.2
                            ).toFloat() * 255.0f).toInt()
                        )
                val drawable = ColorDrawable()
                drawable.color = c
                method.invoke(view, drawable)
            }

            COLOR_TYPE -> {
                val method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                // Same packing as the drawable case, passed straight to an int setter; both colour
                // cases need at least four values.
                val c = clampByte(
                    (Math.pow(
                        values[0].toDouble(),
                        1.0 / 2.2
                    ).toFloat() * 255.0f).toInt()
                ) shl 16 or
                        (clampByte((values[3] * 255).toInt()) shl 24) or
                        (clampByte(
                            (Math.pow(
                                values[1].toDouble(),
                                1.0 / 2.2
                            ).toFloat() * 255.0f).toInt()
                        ) shl 8) or
                        clampByte(
                            (Math.pow(
                                values[2].toDouble(),
                                1.0 / 2.2
                            ).toFloat() * 255.0f).toInt()
                        )
                method.invoke(view, c)
            }

            STRING_TYPE -> {
                // This RuntimeException is not among the caught exceptions, so it propagates to
                // the caller.
                throw RuntimeException("unable to interpolate strings " + prop.name)
            }

            BOOLEAN_TYPE -> {
                val method = viewClass.getMethod(methodName, java.lang.Boolean.TYPE)
                // Booleans are true only when the interpolated value is strictly above 0.5.
                method.invoke(view, values[0] > 0.5f)
            }

            DIMENSION_TYPE -> {
                // Dimensions are set through the float setter, exactly as FLOAT_TYPE is.
                val method: Method = viewClass.getMethod(methodName, Float::class.javaPrimitiveType)
                method.invoke(view, values[0])
            }

            else -> {}
        }
    } catch (ex: NoSuchMethodException) {
        // A missing or inaccessible setter is logged with the view's name and otherwise ignored,
        // so the animation keeps running without this attribute.
        Log.e("CustomSupport", "no method $methodName on View \"${ViewNames.nameOf(view)}\"")
        ex.printStackTrace()
    } catch (ex: IllegalAccessException) {
        Log.e("CustomSupport", "cannot access method $methodName on View \"${ViewNames.nameOf(view)}\"")
        ex.printStackTrace()
    } catch (ex: InvocationTargetException) {
        // An exception thrown inside the setter is only printed, not logged with a tag.
        ex.printStackTrace()
    }
}

/**
 * Peeks boxes from [input]. The first box must be 'ftyp' with the 'heic' brand; unless
 * [justProceed] is set that is enough, otherwise the following boxes are skipped until an
 * 'mpvd' box is found.
 */
@Throws(IOException::class)
fun seekToBox(input: ExtractorInput, justProceed: Boolean): Boolean {
    // Sixteen bytes hold the largest header: 4-byte size, 4-byte type and an optional 8-byte
    // extended size.
    val atomHeader = ParsableByteArray(16)
    var firstBox = true
    while (true) {
        // Only peeking is used throughout, so the input's read position stays where it was.
        atomHeader.reset(8)
        // With end of input allowed, running out of data before a full header ends the scan with
        // false.
        if (!input.peekFully(atomHeader.data, 0, 8, true)) {
            return false
        }
        // Size 1 is the ISO base media marker for a 64-bit size stored right after the type.
        var atomSize: Long = atomHeader.readUnsignedInt()
        val atomType: Int = atomHeader.readInt()
        val atomHeaderSize: Int
        if (atomSize == 1L) {
            // 64-bit box size follows the type.
            if (!input.peekFully(atomHeader.data, 8, 8, true)) {
                return false
            }
            atomSize = atomHeader.readUnsignedLongToLong()
            atomHeaderSize = 16
        } else {
            atomHeaderSize = 8
        }
        // A size smaller than its own header, including size 0, cannot be skipped and ends the
        // scan with false.
        if (atomSize < atomHeaderSize) {
            return false
        }
        // Example: a 24-byte ftyp box with an 8-byte header leaves 16 bytes; after the 4-byte
        // brand is peeked, 12 more are skipped.
        var bytesToSkip = (atomSize - atomHeaderSize).toInt()
        // The first box must be ftyp with at least 8 payload bytes, room for the brand and minor
        // version; anything else returns false at once.
        if (firstBox) {
            // 'ftyp'
            if (atomType == 1718909296 && bytesToSkip >= 8) {
                atomHeader.reset(4)
                input.peekFully(atomHeader.data, 0, 4, false)
                // 'heic'
                if (atomHeader.readInt() != 1751476579) {
                    return false
                }
                // Without justProceed, the brand check alone decides the result.
                if (!justProceed) {
                    return true
                }
                // The brand bytes were already peeked, so only the rest of the box is skipped
                // before moving to the next header.
                bytesToSkip -= 4
                input.advancePeekPosition(bytesToSkip, false)
                firstBox = false
                continue
            }
            return false
        }
        // 'mpvd'
        if (atomType == 1836086884) {
            // Any later box of this type ends the scan with true; boxes of other types are skipped
            // whole.
            return true
        }
        // A box with no payload needs no skip; the loop goes straight to the next header.
        if (bytesToSkip != 0) {
            input.advancePeekPosition(bytesToSkip, false)
        }
    }
}
