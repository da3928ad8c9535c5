/*
 * Packs many unrelated lambda bodies into one three-argument function object: invoke switches on
 * kind, casts target and the arguments to the types that body needs, and returns its result.
 * Several bodies are Compose content that take a Composer and change flags. They read the flags to
 * decide whether to run or skip the group, and they open and close nodes and groups in matched
 * pairs. Other bodies measure a layout, build a channel cancellation handler, apply a text
 * selection change, release a semaphore, or send a catalog event. A target or argument of the
 * wrong type for the chosen kind fails at its cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.dispatch4

import accessibility.TextRole
import actions.ActionButton
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.AnimatedVisibilityScope
import catalog.SubCategory
import catalog.SubCategoryEntry
import channels.CancellationHandler
import channels.Channel
import collections.Maps
import colorproviders.ColorProviders
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceIdProvider
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import common.Functions
import components.Headings
import core.Extra
import design.DesignTheme
import drawables.DrawableLoader
import events.Event
import features.FeatureItem
import foundation.FixedSize
import foundation.HandleState
import gallery.GalleryItem
import gallery.GalleryState
import glance.TintFilter
import glance.WidgetRowScope
import graphics.Brush
import graphics.Colors
import handlers.ActionLambda
import images.ResourceImage
import input.TextValue
import kit.RemoteImages
import kit.Sizes
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.PlacementBlock
import layout.RowScope
import listitems.ListItems
import lists.Lists
import material.Icons
import material.Texts
import measure.ContentScales
import measure.Measurable
import measure.MeasureScope
import modifiers.WidgetModifier
import node.UiNodes
import painters.DrawablePainters
import painting.PainterResources
import resources.Strings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Updaters
import screens.CatalogScreen
import screens.CatalogViewModel
import selection.SelectionManager
import selects.SelectInstance
import spacing.Spacers
import support.Helpers
import sync.Semaphore
import text.TextRanges
import theme.AppTheme
import app.experience5.Alignments
import app.experience5.EmptyModifier
import app.experience5.Modifiers
import units.Constraints
import widgets.WidgetImages

/**
 * Runs one of several lambda bodies, chosen by [kind], each bound to [target].
 */
class UiLambdaDispatcher(
    val target: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Results differ by kind. Compose bodies return Unit, kind 4 returns a Boolean, kind 1 returns
     * the layout result, and kind 2 returns the handler. Any kind outside 0 to 9 runs the else
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> { p1 as String; p2 as String; p3 as Gender
                // Passes the target and the three arguments to GaiaDeviceIdProvider.a and returns
                // whatever it gives back.
                return GaiaDeviceIdProvider.a(target as GaiaDeviceIdProvider, p1, p2, p3) }
            1 -> { p1 as MeasureScope; p2 as Measurable; p3 as Constraints
                // Measure with minimum sizes taken from the packed size, coerced into the incoming bounds
                val f = (target as FixedSize).packedSize
                // Both value and bounds read p3.value. The value is also the base that
                // Constraints.copy works from.
                val value = p3.value
                val minWidth = Constraints.minWidth(value)
                val bounds = p3.value
                // The width is clamped between the incoming minWidth and maxWidth, and the height
                // between minHeight and maxHeight. A packed width of 100 against a maximum of 80
                // therefore measures the child at 80 rather than failing.
                val res = p2.measure(Constraints.copy(Functions.coerceIn(((f shr 32)).toInt(), minWidth, Constraints.maxWidth(bounds)), 0, Functions.coerceIn(((f and 0xFFFFFFFFL)).toInt(), Constraints.minHeight(bounds), Constraints.maxHeight(bounds)), 0, 10, value))
                val width = res.width
                val height = res.height
                val block = PlacementBlock(res, 7)
                // The node takes the child's measured size as its own and reports no alignment
                // lines. The block built from res does the placing.
                return p1.layout(width, height, Maps.empty, block) }
            2 -> { val select = p1 as SelectInstance
                // Only p1 and p3 are used here; p2 is not read.
                return CancellationHandler(p3, target as Channel, select) }
            3 -> { p1 as AnimatedVisibilityScope; p2 as Composer; p3 as Int
                // This body emits a column node. It sets the measure policy, local map, key hash
                // and modifier, then adds the heading, one list item per feature and a spacer
                // before closing the node.
                val policy = Columns.measurePolicy(Arrangements.top, Alignments.start, p2, 0)
                val composer = p2 as ComposerImpl
                // The compound key hash is already an int, so it is used as it is.
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = Modifiers.materialize(p2, EmptyModifier.instance)
                val factory = UiNodes.nodeFactory
                composer.startReusableNode()
                // The composer is inserting on first composition, so a new node is created. On
                // later compositions the node already at this slot is reused.
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                Updaters.set(p2, policy, UiNodes.setMeasurePolicy)
                Updaters.set(p2, localMap, UiNodes.setLocalMap)
                val keyHashSetter = UiNodes.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash costs no update.
                if (composer.inserting || composer.rememberedValue() != hash) { Helpers.setCompositeKeyHash(hash, composer, hash, keyHashSetter) }
                Updaters.set(p2, modifier, UiNodes.setModifier)
                Headings.heading(null, Strings.stringResource(p2, 2132019435), null, DesignTheme.colors(p2).content, 0f, AppTheme.colors(p2).text.primary, false, false, null, TextRole.HEADLINE, p2, 805306368, 469)
                // The replace group wraps the loop so the number of items can change between
                // compositions. The end(false) below closes it.
                composer.startReplaceGroup(-388473907)
                // The cast to List<FeatureItem> is unchecked, so a list holding other types fails
                // only when an element is read.
                for (element in target as List<FeatureItem>) {
                    val title = element.title
                    val color = DesignTheme.colors(p2).content
                    // The Android Context comes from a composition local and is needed to load
                    // each item's icon drawable.
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val drawable = DrawableLoader.load(element.icon, context)
                    // When DrawableLoader.load returns null, the item is drawn without a painter
                    // rather than skipped.
                    ListItems.item(null, title, color, false, if (drawable != null) DrawablePainters.of(drawable) else null, AppTheme.colors(p2).text.primary, null, 0L, 0f, false, 0f, AppTheme.colors(p2).text.primary, null, null, p2, 3072, 0, 14273)
                }
                composer.end(false)
                Spacers.vertical(32, p2, 6)
                // Closes the reusable node opened by startReusableNode above, after all of its
                // children.
                composer.end(true)
                return Unit }
            // Applies a requested selection. It returns true only when the selection is changed.
            4 -> { val start = (p1 as Int); val end = (p2 as Int); val isOriginal = (p3 as Boolean)
                val g = target as SelectionManager
                // Map positions to raw offsets
                val rawStart = if (isOriginal) start else g.offsetMapping.toOriginal(start)
                val rawEnd = if (isOriginal) end else g.offsetMapping.toOriginal(end)
                if (!g.enabled) return false
                val sel = g.value.selection
                // The selection packs start in the high 32 bits and end in the low 32 bits. A
                // request equal to the current selection, such as 3 and 7 against (3 shl 32) or 7,
                // changes nothing and returns false.
                val selStart = (sel shr 32).toInt(); val selEnd = (sel and 0xFFFFFFFFL).toInt()
                if (rawStart == selStart && rawEnd == selEnd) return false
                val maxLen = g.value.annotatedString.text.length
                // Using min and max accepts reversed ranges. With text of length 5, the range 2 to
                // 6 is rejected: the handles are hidden and the result is false.
                if (minOf(rawStart, rawEnd) < 0 || maxOf(rawStart, rawEnd) > maxLen) {
                    g.fieldState.setShowHandles(false); g.fieldState.setHandleState(HandleState.None); return false }
                // A collapsed range or one given in original offsets hides the handles. A real
                // range from transformed offsets shows the toolbar instead.
                if (isOriginal || rawStart == rawEnd) { g.fieldState.setShowHandles(false); g.fieldState.setHandleState(HandleState.None) } else { g.fieldState.showToolbar(true) }
                val movedText = g.value.annotatedString
                // The text stays the same and only the selection range is replaced. The
                // composition argument is passed as null.
                g.textInput.onValueChange.invoke(TextValue(movedText, TextRanges.of(rawStart, rawEnd), null))
                return true }
            // Draws four tinted images in a widget row, each with the target modifier.
            5 -> { p1 as WidgetRowScope; p2 as Composer
                // Four images in a row, with a spacer after each but the last
                for (i in 0 until 4) {
                    val filter = TintFilter(ColorProviders.tint)
                    WidgetImages.image(ResourceImage(2131232178), "", filter, null, (target as WidgetModifier), p2, 3120)
                    val comp = p2 as ComposerImpl
                    // Spacer and no-spacer iterations use different group keys, each closed by the
                    // end(false) below. Indices 0, 1 and 2 get an 8-wide spacer, while index 3
                    // opens an empty group.
                    if (i < 3) { comp.startReplaceGroup(1032113662); Functions.spacer(Sizes.width(8), comp, 0) }
                    else { comp.startReplaceGroup(1019976077) }
                    comp.end(false)
                }
                return Unit }
            // The arguments are ignored; each call releases one permit.
            6 -> { (target as Semaphore).release(); return Unit }
            7 -> { p1 as RowScope; p2 as Composer; val flags = (p3 as Int)
                // The changed flag is false only when bit 16 is set and bit 0 is clear. Flags of
                // 16 allow a skip, while 0 or 17 do not.
                val changed = (flags and 0x11) != 16
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed, flags and 1)) {
                    val style = AppTheme.typography(composer).label
                    val color = AppTheme.colors(composer).button.primary
                    // The target string is drawn with the label typography and the primary button
                    // color.
                    Texts.text(target as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530) }
                else { composer.skipToGroupEnd() }
                return Unit }
            // Draws a box that holds a label and an icon aligned to its centre end.
            8 -> { p1 as RowScope; p2 as Composer; val flags = (p3 as Int)
                val changed = (flags and 0x11) != 16
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed, flags and 1)) {
                    // The target must be a Brush, and it is passed into the first call of the
                    // modifier chain.
                    val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.a(EmptyModifier.instance, target as Brush, null, 6), 72), 1.0f), 0f, 0f, 8f, 0f, 11)
                    val policy = Boxes.measurePolicy(Alignments.topStart, false)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = UiNodes.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                    Updaters.set(composer, policy, UiNodes.setMeasurePolicy)
                    Updaters.set(composer, localMap, UiNodes.setLocalMap)
                    val keyHashSetter = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) { Helpers.setCompositeKeyHash(hash, composer, hash, keyHashSetter) }
                    Updaters.set(composer, materialized, UiNodes.setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val label = Strings.stringResource(composer, 2132018007)
                    val style = AppTheme.typography(composer).button
                    Texts.text(label, null, AppTheme.colors(composer).button.content, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, style, composer, 0, 48, 63482)
                    Icons.icon(PainterResources.painterResource(composer, 2131231535), boxScope.a(EmptyModifier.instance, Alignments.centerEnd), Colors.iconTint, composer, 3120)
                    // Closes the box node. It sits inside the executed branch, so a skipped group
                    // never opens it.
                    composer.end(true) }
                else { composer.skipToGroupEnd() }
                return Unit }
            9 -> { p1 as Int; p2 as Composer; var flags = (p3 as Int)
                // If bits 1 and 2 are both clear, the caller has not reported p1's state, so
                // composer.changed(p1) is asked. The answer merges in 4 when p1 changed and 2 when
                // it did not. For example, flags 0 with a changed p1 become 4.
                if ((flags and 6) == 0) { flags = flags or (if (!(p2 as ComposerImpl).changed(p1)) 2 else 4) }
                // Mask 0x13 equals 18 only when p1 is unchanged (2), bit 16 is set and bit 0 is
                // clear. Only that case may skip; for example, 4 and 0x13 is 4, so the body runs.
                val changed = (flags and 0x13) != 18
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed, flags and 1)) {
                    // An index outside the items list throws before any image is drawn.
                    RemoteImages.image(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, 1.0f), 1.0f), ((target as GalleryState).items[p1] as GalleryItem).image, null, ContentScales.imageScale, null, composer, 3078, 20) }
                else { composer.skipToGroupEnd() }
                return Unit }
            else -> { p1 as ActionButton; p2 as SubCategory; val extra = p3 as Extra?
                val viewModel = (target as CatalogScreen).viewModel()
                // The event carries a single-entry list built from p2. The ActionLambda bundles
                // the view model with the button, subcategory and optional extra.
                CatalogViewModel.handle(Event(Lists.single(SubCategoryEntry(p2))), ActionLambda(viewModel, p1, p2, extra, 7)); return Unit }
        }
    }
}
