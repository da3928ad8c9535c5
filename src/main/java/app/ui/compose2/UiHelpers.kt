/*
 * Draws the app's Compose UI pieces and holds small helpers used around them: an image
 * error-result resolver, a window-insets margin hook, a log formatter, range clamps, duration
 * formatting and progression helpers. Each drawing function opens a restart group keyed by a
 * constant and builds a dirty mask from the caller's changed flags. It then either skips to the
 * group end or emits its content, and finally sets a block on the returned scope so the function
 * can be re-invoked with its captured arguments. Remembered values live in the composer's slots:
 * factories and lambdas are stored once and rebuilt only when their slot is empty or a tracked
 * argument changed. The non-Compose helpers keep no state and depend only on their arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose2

import android.view.View
import android.view.ViewGroup
import attach.AttachListener
import borders.AppUpdate
import builders.StringBuilders
import coil3.request.NullRequestDataException
import colors.BrushColor
import colors.ColorFilter2
import app.store3.StoreColors
import com.rentenia.sdk.android.transport.bytearray.ContentSetter
import composables.ComposableLambda
import composables.ComposableLambdas
import contentnodes.ContentNodeFactory
import decorations.TextDecorations
import emit.NodeApplier
import emit.NodeContent
import emit.NodeGroup
import emit.NodeType
import emitnodes.ErrorNode
import emitnodes.PlaceholderNodeFactory
import app.function.QuadFunction
import app.function.Supplier
import inputs.ActionButtonKt
import inputs.ClickableText
import inputs.ContentPadding
import inputs.TextStyleHolder
import app.callbacks.WindowInsetsMarginListener
import insets.EdgeInsets
import app.util4.Utils
import kotlin.jvm.internal.Ref
import app.ui.style.ClearAction
import app.ui.style.ClickLambda
import layouts.Arrangements
import layouts.ColumnPolicies
import nodes.ComposeNodeSetters
import nodes.NodeFactory
import nodes.NodeSetter
import optional.OptionalContentUpdate
import pages.PageAction
import palette.Palette
import palette.PaletteLocals
import panelparts.PanelHelpers
import panels.TitledPanelContent
import placeholders.PlaceholderUpdate
import ranges.FloatRange
import ranges.IntInterval
import ranges.Progression
import reflect.Callback
import reflect.ParameterKind
import reflect.StringResources
import reflectimpl.ValueParameter
import request.ErrorResult
import request.ImageRequest
import runtime.ComposeFlags
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import settings.SettingsBody
import settings.SettingsContent
import shadows.ShadowModifiers
import shapes.DpScale
import sizes.Spacing
import strings.StringSearch
import app.ui.compose3.ComposeHelpers
import terms.TermsTextUpdate
import termsclick.TermsClickLambda
import app.converter.SpanStyle
import textstyle.TextBuilder
import app.converter.TextStyle
import theme.AppTheme
import app.theme.DefaultColorsHolder
import toggles.ToggleLambda
import transforms.ExtraModifier
import app.experience5.Alignments
import app.experience5.BaseModifier
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.materialize
import viewcompat.DecorViewTags
import viewcompat.ViewCompat

/**
 * Draws a bordered, shadowed action button with a label and a description lambda, skipping when
 * every tracked argument is reported unchanged.
 */
fun drawActionButton(
    modifier: Modifier2,
    label: String,
    description: String,
    textColor: Long,
    contentColor: Long,
    background: Long,
    borderWidthDp: Float,
    borderColor: Long,
    screenWidthDp: Float,
    padding: Float,
    spacing: Int,
    leading: ContentPadding,
    trailing: TextStyleHolder,
    extraModifier: ExtraModifier,
    enabled: Boolean,
    tag: String,
    onClick: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as ComposerImpl
    // The group opened here must be closed by the endRestartGroup call after both branches, or the
    // composer's group structure goes out of step.
    composerImpl.startRestartGroup(-1728827234)
    // These three locals are what the restart block receives; the drawing branch overwrites them,
    // so a re-run gets the overwritten values rather than the caller's.
    var currentScreenWidthDp = screenWidthDp
    var currentSpacing = spacing
    var currentEnabled = enabled
    // Each argument owns a 3-bit slot in dirty (modifier in 0xe, label in 0x70, and so on). A slot
    // the caller left at zero is filled by asking the composer: for modifier, 4 means changed and
    // 2 means same; for label, 32 and 16.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
    if ((changed and 0x380) == 0) dirty = dirty or (if (composerImpl.changed(description)) 256 else 128)
    if ((changed and 0x1c00) == 0) dirty = dirty or (if (composerImpl.changed(textColor)) 2048 else 1024)
    if ((changed and 0xe000) == 0) dirty = dirty or (if (composerImpl.changed(contentColor)) 16384 else 8192)
    if ((changed and 0x70000) == 0) dirty = dirty or (if (composerImpl.changed(background)) 131072 else 65536)
    if ((changed and 0x380000) == 0) dirty = dirty or (if (composerImpl.changed(borderWidthDp)) 1048576 else 524288)
    if ((changed and 0x1c00000) == 0) dirty = dirty or (if (composerImpl.changed(borderColor)) 8388608 else 4194304)
    // The screenWidthDp slot is filled with fixed bits and never checked with the composer:
    // 0x6000000 masked by 0x5b6db6db gives 0x2000000, which is exactly that slot's bit in the
    // expected skip pattern.
    dirty = dirty or 0x6000000
    if ((changed and 0x70000000) == 0) dirty = dirty or (if (composerImpl.changed(padding)) 536870912 else 268435456)
    // In dirty1, the first slot and the slot at 0x6000 (the enabled slot, matching the order of
    // the restart arguments) are forced the same way, so spacing and enabled never prevent a skip.
    var dirty1 = changed1 or 6
    if ((changed1 and 0x70) == 0) dirty1 = dirty1 or (if (composerImpl.changed(leading)) 32 else 16)
    if ((changed1 and 0x380) == 0) dirty1 = dirty1 or (if (composerImpl.changed(trailing)) 256 else 128)
    if ((changed1 and 0x1c00) == 0) dirty1 = dirty1 or (if (composerImpl.changed(extraModifier)) 2048 else 1024)
    dirty1 = dirty1 or 0x6000
    if ((changed1 and 0x70000) == 0) dirty1 = dirty1 or (if (composerImpl.changed(tag)) 131072 else 65536)
    if ((changed1 and 0x380000) == 0) dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288)
    // Skipping needs every checked slot to read as "same": 306783378 is 0x12492492, which is the
    // "same" bit of each slot in dirty, and 599186 is the same pattern for dirty1. The composer
    // must also report that it is skipping.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db6db) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // In the drawing branch the shadow below always gets 0f here, and the restart block later
        // receives that 0f as screenWidthDp.
        currentScreenWidthDp = 0f
        // The value derived from padding is reused as the shape argument of the shadow, the
        // background and the border calls, so all three share it.
        val borderDp = DpScale.measurer(padding)
        val hasIcon = StringSearch.hasContent(label)
        // The modifier chain goes from inside to outside: tag, shadow, background, border, then
        // the outer call with 10f. Reordering it changes which layer each later modifier wraps.
        val finalModifier = androidx.compose.foundation.layout.a_2.i(
            AppUpdate.withBorder(
                androidx.compose.foundation.a_2.b(
                    ShadowModifiers.shadow(
                        ComposeHelpers.withTag(modifier, tag),
                        currentScreenWidthDp,
                        borderDp,
                        false,
                        28
                    ),
                    background,
                    borderDp
                ),
                borderWidthDp,
                borderColor,
                borderDp
            ),
            10f
        )
        val iconColorFilter = ColorFilter2(textColor)
        val textStyle = TextStyle.a(
            DefaultColorsHolder.defaults.textColor,
            textColor,
            0L, null, null, 0L, 0L, null, null, 16777214
        )
        composerImpl.b0(1748215878)
        // The click lambda is rebuilt only when the onClick slot reads 1048576, meaning
        // changedInstance returned true, or when nothing was stored yet. Otherwise actionButton
        // keeps receiving the same instance.
        val shouldCache = (dirty1 and 0x380000) == 1048576
        var cachedLambda = composerImpl.rememberedValue()
        if (shouldCache || cachedLambda === ComposerCompanion.Empty) {
            cachedLambda = ClickLambda(3, onClick)
            composerImpl.updateRememberedValue(cachedLambda)
        }
        val onClickLambda = cachedLambda as Function1<*, *>
        composerImpl.p(false)
        // The description content is wrapped as a keyed composable lambda, capturing contentColor,
        // description and the hasContent result for the label.
        val mfLambda = ComposableLambdas.composableLambda(
            -1228894424,
            SettingsBody(contentColor, description, hasIcon),
            composerImpl
        )
        // Each term moves a caller slot into the slot of the matching actionButton parameter. For
        // example, label's slot (bits 4-6 of dirty) shifted right by 3 lands in bits 1-3, so a
        // "same" 16 becomes 2.
        val shifted = dirty1 shl 15
        ActionButtonKt.actionButton(
            label, onClickLambda,
            finalModifier, true, false,
            textStyle, leading, trailing,
            true, 1, 0,
            extraModifier, null, null,
            iconColorFilter, mfLambda, composerImpl,
            ((dirty shr 3) and 0xe) or
                    ((dirty1 shr 3) and 0x1c00) or
                    (shifted and 0x380000) or
                    (shifted and 0x1c00000) or
                    ((dirty1 shl 27) and 0x70000000),
            ((dirty1 shr 6) and 0x70) or 0x30000,
            13328
        )
        // After drawing, the restart block gets enabled = true and spacing = 1, whatever the
        // caller passed.
        currentEnabled = true
        currentSpacing = 1
    }
    // A non-null scope gets a SettingsContent block holding every argument plus the original
    // changed flags, so a later restart calls back with these values.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        val lm3 = SettingsContent(
            modifier, label, description,
            textColor, contentColor, background,
            borderWidthDp, borderColor, currentScreenWidthDp,
            padding, currentSpacing, leading, trailing,
            extraModifier, currentEnabled, tag, onClick,
            changed, changed1
        )
        endRestartGroup.block = lm3
    }
}

/**
 * Picks the result to show for a failed image request. For a NullRequestDataException the chain is
 * the request's fallback factory, then the defaults' fallback, then the request's error factory,
 * then the defaults' error factory, and the first non-null value wins. Any other failure uses only
 * the two error factories.
 */
fun resolveErrorResult(request: ImageRequest, e: Throwable): ErrorResult {
    if (e is NullRequestDataException) {
        val fetcherFactory = request.fallbackFactory.invoke(request) ?:
        request.defaults.fallbackFactory.invoke(request)
        ?: request.errorFactory.invoke(request)
        ?: request.defaults.errorFactory.invoke(request)
        return ErrorResult(fetcherFactory, request, e)
    }
    val fetcherFactory = request.errorFactory.invoke(request) ?:
    request.defaults.errorFactory.invoke(request)
    return ErrorResult(fetcherFactory, request, e)
}

/**
 * Draws a bordered panel with a title row and a body shown only while expanded and padding is
 * true. There is no skip test, so the body runs on every call.
 */
fun drawTitledPanel(
    modifier: Modifier2,
    title: String,
    backgroundColor: Long,
    borderColor: Long,
    screenWidthDp: BrushColor,
    contentColor: BrushColor,
    readOnly: Float,
    value: Float,
    padding: Boolean,
    spacing: Boolean,
    tag: String?,
    textStyle: ComposableLambda,
    singleLine: Function1<*, *>?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1989728893)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    if ((changed and 0x380) == 0) dirty = dirty or (if (composerImpl.changed(backgroundColor)) 256 else 128)
    if ((changed and 0x1c00) == 0) dirty = dirty or (if (composerImpl.changed(borderColor)) 2048 else 1024)
    // The readOnly slot (0x380000) is forced to 0x180000. The screenWidthDp and contentColor slots
    // are left as the caller set them, since nothing here checks them.
    dirty = dirty or 0x180000
    if ((changed and 0x1c00000) == 0) dirty = dirty or (if (composerImpl.changed(value)) 8388608 else 4194304)
    if ((changed and 0xe000000) == 0) dirty = dirty or (if (composerImpl.changed(padding)) 67108864 else 33554432)
    if ((changed and 0x70000000) == 0) dirty = dirty or (if (composerImpl.changed(spacing)) 536870912 else 268435456)
    // In dirty1 the tag slot is forced to 6 and the singleLine slot to 0x180, and only textStyle
    // is checked with changedInstance.
    var dirty1 = changed1 or 6
    if ((changed1 and 0x70) == 0) dirty1 = dirty1 or (if (composerImpl.changedInstance(textStyle)) 32 else 16)
    dirty1 = dirty1 or 0x180
    // elevation stands in for readOnly: it feeds the shadow and is what the restart block passes
    // back as readOnly.
    val elevation = 0f
    composerImpl.b0(633972966)
    var expandedState = composerImpl.rememberedValue()
    val empty = ComposerCompanion.Empty
    // The expanded state is created from spacing only when the slot is empty. A later call with a
    // different spacing does not reset it; only the toggle changes it.
    if (expandedState === empty) {
        expandedState = ComposeFlags.mutableStateOf(spacing)
        composerImpl.updateRememberedValue(expandedState)
    }
    val expanded = expandedState as MutableState
    composerImpl.p(false)
    // The value derived from value is shared by the shadow, the background and the clip, so the
    // clip matches the drawn shape.
    val bwDp = DpScale.measurer(value)
    val styledModifier = PanelHelpers.clip(
        androidx.compose.foundation.a_2.b(
            ShadowModifiers.shadow(
                ComposeHelpers.withTag(androidx.compose.foundation.layout.c_2.o(modifier, null, 3), null),
                if (padding) elevation else 0f,
                bwDp,
                false,
                28
            ),
            borderColor,
            bwDp
        ),
        bwDp
    )
    // The column node is emitted in this order: measure policy computed, node created when
    // inserting or reused otherwise, then measure policy, local map, key hash and modifier set on
    // it. The setters need the node to exist first.
    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
    val keyHash = composerImpl.T.hashCode()
    val localMap = composerImpl.currentCompositionLocalMap
    val materializedModifier = composerImpl.materialize(styledModifier)
    val factory: NodeFactory = ComposeNodeSetters.constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    ComposeFlags.update(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
    ComposeFlags.update(composerImpl, localMap, ComposeNodeSetters.setLocalMap)
    val setKeyHash: NodeSetter = ComposeNodeSetters.setKeyHash
    // The key hash (from composerImpl.T) is written only on insert or when the remembered value
    // differs, so it is not re-set on every pass.
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        Utils.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    ComposeFlags.update(composerImpl, materializedModifier, ComposeNodeSetters.setModifier)
    val rowModifier = androidx.compose.foundation.layout.c_2.d(BaseModifier.instance, 1.0f)
    val titleElevation = 0f
    val tint = StoreColors.defaultTint
    // The title icon is contentColor only while expanded and padding is true; with padding false
    // it is always screenWidthDp, even when expanded.
    val icon = if ((expanded.value as Boolean) && padding) contentColor else screenWidthDp
    val iconSpacing = Spacing(16)
    composerImpl.b0(315803041)
    val shouldCache = (dirty1 and 0x380) == 256
    var cachedToggle = composerImpl.rememberedValue()
    if (shouldCache || cachedToggle === empty) {
        cachedToggle = ToggleLambda(25, null, expanded)
        composerImpl.updateRememberedValue(cachedToggle)
    }
    val onToggle = cachedToggle as Supplier
    composerImpl.p(false)
    // The title row receives the remembered toggle, with flags built from the title, background
    // and border slots of dirty plus fixed bits 0x61c6c06.
    PanelHelpers.titleRow(
        rowModifier, title, backgroundColor, titleElevation, tint, icon, titleElevation, padding,
        iconSpacing, null, onToggle, composerImpl,
        ((dirty shr 3) and 0x1c00000) or
                ((dirty and 0x70) or 0x61c6c06 or (dirty and 0x380)) or
                ((dirty1 shl 27) and 0x70000000),
        0, 0
    )
    // The first argument is true only when expanded and padding are both true, and the body lambda
    // wraps PageAction around textStyle.
    androidx.compose.animation.a_2.c(
        (expanded.value as Boolean) && padding, null, null, null, null,
        ComposableLambdas.composableLambda(-871844107, PageAction(textStyle, 4), composerImpl),
        composerImpl, 1572870, 30
    )
    composerImpl.p(true)
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block passes elevation (0f) as readOnly and null for tag and singleLine,
        // whatever the caller gave.
        val lm3 = TitledPanelContent(
            modifier, title, backgroundColor,
            borderColor, screenWidthDp, contentColor,
            elevation, value, padding,
            spacing, null, textStyle,
            null, changed, changed1
        )
        endRestartGroup.block = lm3
    }
}

/**
 * Emits one node built from a remembered factory, with no properties set on it.
 */
fun drawPlaceholder(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1257244356)
    // With no changed bits set and the composer skipping, nothing is emitted and the previous node
    // stays.
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        var cachedFactory = composerImpl.rememberedValue()
        // The factory instance is stored once and reused on every later pass.
        if (cachedFactory === ComposerCompanion.Empty) {
            cachedFactory = PlaceholderNodeFactory.instance
            composerImpl.updateRememberedValue(cachedFactory)
        }
        val pbPainter = (cachedFactory as Callback) as Supplier
        composerImpl.c0(-1115894518)
        composerImpl.c0(1886828752)
        // Any applier that is not a NodeApplier ends in invalidApplier followed by a
        // NullPointerException, so this node cannot be emitted under a different applier.
        if (composerImpl.applier !is NodeApplier) {
            ComposeFlags.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        // A new node is built through ClearAction only on insert; otherwise the existing node is
        // reused as-is.
        if (composerImpl.inserting) {
            composerImpl.createNode(ClearAction(7, pbPainter))
        } else {
            composerImpl.useNode()
        }
        composerImpl.p(true)
        composerImpl.p(false)
        composerImpl.p(false)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = PlaceholderUpdate(changed, 9)
    }
}

/**
 * Draws the terms line with underlined privacy and terms labels that route taps to the matching
 * callbacks.
 */
fun drawTermsText(
    text: String,
    onPrivacyClick: Supplier,
    onTermsClick: Supplier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1628837727)
    // Each slot uses 3 bits; 146 is 2 + 16 + 128, the "same" value of all three slots, so the
    // second argument to R is false only when all three are unchanged.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.changedInstance(onPrivacyClick)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.changedInstance(onTermsClick)) 256 else 128)
    if (composerImpl.R(dirty and 1, (dirty and 0x93) != 146)) {
        // The span bounds sit in IntRefs so the click lambda built later reads the values found
        // below. An end stays 0 when its label is not found.
        val indexPrivacyRef = Ref.IntRef()
        val indexTermsRef = Ref.IntRef()
        val endPrivacyRef = Ref.IntRef()
        val endTermsRef = Ref.IntRef()
        composerImpl.b0(1944969247)
        val builder = TextBuilder()
        composerImpl.b0(1944970202)
        val paletteLocal = PaletteLocals.colors
        // Every span shares the palette text color at 0.6 alpha. The finally block pops this style
        // even if resource lookup throws.
        val pushStyle = builder.pushStyle(
            SpanStyle(
                StoreColors.textOf((composerImpl.consume(paletteLocal) as Palette).textColor, 0.6f),
                0L, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, 65534
            )
        )
        try {
            // The formatted resource takes the caller's text and the two label strings as
            // arguments. The same labels are fetched again below to locate them in the result.
            val st2 = StringResources.getString(
                2132019394,
                arrayOf<Any?>(
                    text,
                    StringResources.getStringRes(composerImpl, 2132019397),
                    StringResources.getStringRes(composerImpl, 2132019381)
                ),
                composerImpl
            )
            builder.append(st2)
            val privacyPolicyOption =
                StringResources.getStringRes(composerImpl, 2132019397)
            val termsOption =
                StringResources.getStringRes(composerImpl, 2132019381)
            // Only the first match from index 0 is styled. For example, a label of length 14 found
            // at 10 gives the range 10 to 24. With -1, no underline is added and the start ref
            // holds -1.
            val indexPrivacyRef2 =
                StringSearch.indexOf(st2, privacyPolicyOption, 0, false, 6)
            indexPrivacyRef.element = indexPrivacyRef2
            val underline = TextDecorations.Underline
            if (indexPrivacyRef2 != -1) {
                endPrivacyRef.element = indexPrivacyRef2 + privacyPolicyOption.length
                builder.addStyle(
                    SpanStyle(
                        0L, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, underline, null, 61439
                    ),
                    indexPrivacyRef.element, endPrivacyRef.element
                )
            }
            val indexTermsRef2 =
                StringSearch.indexOf(st2, termsOption, 0, false, 6)
            indexTermsRef.element = indexTermsRef2
            if (indexTermsRef2 != -1) {
                endTermsRef.element = indexTermsRef2 + termsOption.length
                builder.addStyle(
                    SpanStyle(
                        0L, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, underline, null, 61439
                    ),
                    indexTermsRef.element, endTermsRef.element
                )
            }
        } finally {
            builder.pop(pushStyle)
        }
        composerImpl.p(false)
        // The string is built after the style is popped, so the base span covers all of the
        // appended text.
        val annotatedString = builder.build()
        composerImpl.p(false)
        val withTag = ComposeHelpers.withTag(
            androidx.compose.foundation.layout.c_2.d(BaseModifier.instance, 1.0f),
            "app_terms_conditions"
        )
        val typography = AppTheme.getTypography(composerImpl).style
        val textOf = StoreColors.textOf(
            (composerImpl.consume(paletteLocal) as Palette).textColor,
            0.6f
        )
        // The lambda receives the four refs and both callbacks, and reads the ranges found above
        // when it is invoked.
        val clickableTextInner = TermsClickLambda(
            indexPrivacyRef,
            endPrivacyRef,
            onTermsClick,
            indexTermsRef,
            endTermsRef,
            onPrivacyClick,
            2
        )
        // The style is the theme typography merged with the same 0.6-alpha text color used for the
        // base span.
        ClickableText.draw(
            annotatedString, withTag,
            typography.merge(TextStyle(textOf, 0L, null, 0L, 3, 0L, 16744446)),
            false, 0, 0, null, clickableTextInner, composerImpl, 0
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        val forceReference = TermsTextUpdate(
            text, onPrivacyClick,
            onTermsClick, changed, 0
        )
        endRestartGroup.block = forceReference
    }
}

/**
 * Emits one node from a remembered factory and applies content to it through ContentSetter(24).
 */
fun drawOptionalContent(
    content: NodeContent,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1380468206)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.changed(content)) 4 else 2) or changed else changed
    // (dirty and 3) == 2 holds when changed(content) returned false and bit 0 is clear, and then
    // the node is left untouched.
    if ((dirty and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.c0(1849434622)
        var cachedFactory = composerImpl.rememberedValue()
        if (cachedFactory === ComposerCompanion.Empty) {
            cachedFactory = ContentNodeFactory.instance
            composerImpl.updateRememberedValue(cachedFactory)
        }
        val content2 = cachedFactory as Callback
        composerImpl.p(false)
        val factory = content2 as Supplier
        composerImpl.c0(-1115894518)
        composerImpl.c0(1886828752)
        if (composerImpl.applier !is NodeApplier) {
            ComposeFlags.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(ClearAction(6, factory))
        } else {
            composerImpl.useNode()
        }
        // Content is applied to the node after it is created or reused, so a reused node gets the
        // new content.
        ComposeFlags.update(composerImpl, content, ContentSetter(24))
        composerImpl.p(true)
        composerImpl.p(false)
        composerImpl.p(false)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        val lm = OptionalContentUpdate(
            content, changed, 10
        )
        endRestartGroup.block = lm
    }
}

/**
 * Installs an insets listener that is given params and the view's padding and margins as captured
 * now; these are not re-read later.
 */
fun applyWindowInsetMargins(view: View, params: QuadFunction) {
    val padding = EdgeInsets.of(
        view.paddingLeft, view.paddingTop,
        view.paddingRight, view.paddingBottom
    )
    val layoutParams = view.layoutParams
    val result = (layoutParams as? ViewGroup.MarginLayoutParams)
    // Without MarginLayoutParams every margin is taken as 0.
    val leftMargin = result?.leftMargin ?: 0
    val layoutParams2 = view.layoutParams
    val result2 = (layoutParams2 as? ViewGroup.MarginLayoutParams)
    val topMargin = result2?.topMargin ?: 0
    val layoutParams3 = view.layoutParams
    val result3 = (layoutParams3 as? ViewGroup.MarginLayoutParams)
    val rightMargin = result3?.rightMargin ?: 0
    val layoutParams4 = view.layoutParams
    val result4 = (layoutParams4 as? ViewGroup.MarginLayoutParams)
    val margin = EdgeInsets.of(
        leftMargin, topMargin, rightMargin,
        result4?.bottomMargin ?: 0
    )
    val callbackAdapter = WindowInsetsMarginListener(params, padding, margin)
    // Read only for its class initialisation.
    @Suppress("UNUSED_VARIABLE")
    val viewTags = DecorViewTags.tagMap
    ViewCompat.setOnApplyWindowInsetsListener(view, callbackAdapter)
    // The attach listener is added whether or not the view is attached yet.
    view.addOnAttachStateChangeListener(AttachListener(1))
    // An attached view requests insets at once, so the listener runs without waiting for the next
    // insets dispatch.
    if (view.isAttachedToWindow) {
        view.requestApplyInsets()
    }
}

/**
 * Logs at fine level; %-22s left-pads text to 22 characters, so "abc" gets 19 trailing spaces, and
 * longer text is not cut.
 */
fun logFormatted(keys: DebugLogKeys, action: ActionLambda, text: String) {
    LogHolder.logger.fine(action.name + " " + String.format("%-22s", text) + ": " + keys.name)
}

/**
 * Returns a unless a < b. Because of this, maxFloat(NaN, 1f) is NaN but maxFloat(1f, NaN) is 1f,
 * and equal values such as -0f and 0f return a.
 */
fun maxFloat(a: Float, b: Float): Float {
    return if (a < b) b else a
}

/**
 * Returns a unless a > b, so NaN and equal inputs resolve to a in the same way as maxFloat.
 */
fun minFloat(a: Float, b: Float): Float {
    return if (a > b) b else a
}

fun minLong(a: Long, b: Long): Long {
    return Math.min(a, b)
}

/**
 * Throws only when min > max; equal bounds return that bound. A NaN value fails both comparisons
 * and is returned as-is.
 */
fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: " + "maximum " + maximumValue + " is less than minimum " + minimumValue + '.')
    } else if (value < minimumValue) {
        return minimumValue
    } else if (value > maximumValue) {
        return maximumValue
    } else {
        return value
    }
}

fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: " + "maximum " + maximumValue + " is less than minimum " + minimumValue + '.')
    } else if (value < minimumValue) {
        return minimumValue
    } else if (value > maximumValue) {
        return maximumValue
    } else {
        return value
    }
}

/**
 * Same rule as the other clamps, with the valid-range check first: coerceInInt(12, 0, 10) gives
 * 10.
 */
fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue <= maximumValue) {
        return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: " + "maximum " + maximumValue + " is less than minimum " + minimumValue + '.')
}

fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        // The message is assembled through StringBuilders.valueBetween with the maximum and the
        // text pieces, then the minimum is appended.
        throw IllegalArgumentException(
            StringBuilders.valueBetween(
                maximumValue,
                "Cannot coerce value to an empty range: maximum ",
                " is less than minimum "
            ).append(minimumValue).append('.').toString()
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

/**
 * Replaces item with the start only when it is strictly below it (<= but not >=), and with the end
 * only when it is strictly above it. A value equal to a bound is kept.
 */
fun coerceInRange(value: Float?, range: FloatRange): Comparable<*>? {
    var item = value
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    } else if (FloatRange.lessThanOrEquals(item, range.start) && !FloatRange.lessThanOrEquals(range.start, item)) {
        item = range.start
    } else if (FloatRange.lessThanOrEquals(range.endInclusive, item) && !FloatRange.lessThanOrEquals(item, range.endInclusive)) {
        item = range.endInclusive
    }
    return item
}

/**
 * Rounds half away from zero: negatives subtract half a unit and positives add it. Zero takes the
 * negative branch, and (0 - 500) / 1000 is 0 µs.
 */
fun formatDuration(duration: Long): String {
    val valueText: String
    if (duration <= -999500000) {
        valueText = ai.onnxruntime.a_2.j((duration - 500000000) / 1000000000, " s ", StringBuilder())
    } else if (duration <= -999500) {
        valueText = ai.onnxruntime.a_2.j((duration - 500000) / 1000000, " ms", StringBuilder())
    } else if (duration <= 0) {
        valueText = ai.onnxruntime.a_2.j((duration - 500) / 1000, " \u00b5s", StringBuilder())
    } else if (duration < 999500) {
        valueText = ai.onnxruntime.a_2.j((duration + 500) / 1000, " \u00b5s", StringBuilder())
    } else if (duration < 999500000) {
        valueText = ai.onnxruntime.a_2.j((duration + 500000) / 1000000, " ms", StringBuilder())
    } else {
        valueText = ai.onnxruntime.a_2.j(
            (duration + 500000000) / 1000000000, " s ", StringBuilder()
        )
    }
    val tempStr = "%6s"
    return String.format(tempStr, valueText)
}

/**
 * Keeps parameters whose kind is VALUE, in their original order. Each element is cast to
 * ValueParameter, so any other element type throws ClassCastException.
 */
fun filterValueParameters(function: Callback): ArrayList<Any?> {
    val destination = ArrayList<Any?>()
    for (element in function.parameters) {
        if ((element as ValueParameter).kind == ParameterKind.VALUE) {
            destination.add(element)
        }
    }
    return destination
}

fun isIntExtreme(value: Int): Boolean {
    return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE
}

/**
 * Starts from progression.last, ends at first, and negates the step; a progression from 1 to 10
 * with step 2 gives (10, 1, -2).
 */
fun reverseProgression(progression: IntInterval): Progression {
    return Progression(progression.last, progression.first, -progression.step)
}

/**
 * Depth-first search that returns on the first ErrorNode. An empty group gives false, and the
 * recursion depth equals the nesting depth.
 */
fun hasErrorType(type: NodeType): Boolean {
    if (type is ErrorNode) {
        return true
    }
    if (type is NodeGroup) {
        for (child in type.children) {
            if (hasErrorType(child)) {
                return true
            }
        }
    }
    return false
}

fun stepProgression(progression: IntInterval, step: Int): Progression {
    // Only a positive step is accepted. Its sign then follows the source: a source step of -1 with
    // step 3 yields -3, with first and last kept.
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    val signedStep = if (progression.step <= 0) -step else step
    return Progression(progression.first, progression.last, signedStep)
}

// Converts each packed 32-bit int half to a float and packs the float bits the same way.
fun swapFloatBits(bits: Long): Long {
    // Each half is read as an Int, so 1 becomes 1.0f with bits 0x3F800000. Ints above 2^24 round
    // to the nearest float, for example 16777217 to 16777216f.
    val high = java.lang.Float.floatToRawIntBits((bits shr 32).toInt().toFloat()).toLong()
    // The low half is masked because toLong sign-extends negative float bits; without the mask
    // those extension bits would overwrite the high half.
    return (java.lang.Float.floatToRawIntBits((bits and 0xFFFFFFFF).toInt().toFloat()).toLong() and 0xFFFFFFFF) or
            (high shl 32)
}

/**
 * Gives start until end - 1 with step 1, so (0, 5) covers 0 to 4. At Int.MIN_VALUE, end - 1 would
 * wrap to MAX_VALUE, so the empty interval is returned instead.
 */
fun toExclusiveRange(start: Int, end: Int): IntInterval {
    if (end <= Integer.MIN_VALUE) {
        return IntInterval.empty
    }
    return IntInterval(start, end - 1, 1)
}
