/*
 * Packs several unrelated callbacks into one class: five captured values plus kind pick which body
 * runs on the input. Kind 0 merges newly pending scroll deltas during the snap animation and
 * reports whether more scrolling is needed. Kind 1 draws the content and then a text cursor line,
 * kind 2 fills cursor settings, and kind 3 forwards to a data provider. Kinds 4, 5 and every other
 * value emit grid or list items. What each slot holds depends on kind, so callers must pass values
 * in the order each body casts them.
 */
package app.misc

import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider
import com.rentenia.sdk.android.api.ui.data.gaia.GestureConfigurationResult
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import compose.ComposableBlock
import cursor.CursorNodeHolder
import cursor.CursorSettings
import cursor.CursorState
import draw.DrawFunctions
import field.CursorDefaults
import field.FieldController
import field.FieldState
import geometry.Rect
import gesture.GestureOption
import graphics.CursorBrush
import grid.GridScope
import input.InputSession
import items.ItemContent
import items.ItemKey
import keys.KeyFunction
import kotlin.jvm.internal.Ref
import lazylist.ListContent
import lazylist.ListScope
import mathutil.Numbers
import model.ItemModel
import app.navigation.Navigator
import node.ContentDrawScope
import node.NodeUtils
import platform.Locals
import platform.PlatformServices
import rows.RowContent
import screen.ScreenState
import sections.SectionBlocks
import app.settings.ui2.SectionsState
import text.OffsetMapping
import text.TextFormatting
import text.TextValue

/** Shared callback body; [kind] selects which block runs with the captured values. */
class ViewportContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 5 falls through to the last branch.
        return when (kind) {
            0 -> {
                // The input is the animated value of the current frame.
                val floatValue = input as Float
                val scroller = first as SmoothScroller
                // A null result means nothing new is pending, and the lambda then returns false
                // without touching the refs.
                val pending = SmoothScroller.takePending(scroller.pending)
                if (pending != null) {
                    scroller.consume(pending)
                    @Suppress("UNCHECKED_CAST")
                    val deltaRef = second as Ref.ObjectRef<ScrollDelta>
                    // Merged into the shared delta so the coroutine and later frames see the
                    // combined offset.
                    val merged = deltaRef.element.merge(pending)
                    deltaRef.element = merged
                    val scrollState = fourth as FlingScrollState
                    // The merged offset, taken on the scroll axis and reversed when needed,
                    // becomes the new target.
                    val target = scrollState.reverseIfNeeded(scrollState.toAxisValue(merged.offset))
                    (third as Ref.FloatRef).element = target
                    // Another pass is requested only when the new target differs from this frame's
                    // value by more than a negligible amount.
                    val keepGoing = !Deltas.isNegligible(target - floatValue)
                    (fifth as Ref.BooleanRef).element = keepGoing
                }
                pending != null
            }
            1 -> {
                val scope = input as ContentDrawScope
                // Content is drawn first so the cursor lies on top of it.
                scope.drawContent()
                val alpha = (first as CursorState).alpha.currentValue()
                // A fully transparent cursor skips the layout lookup and drawing.
                if (alpha != 0f) {
                    val value = third as TextValue
                    // The selection start is kept in the high 32 bits of the packed selection.
                    val selectionStart = (value.selection shr 32).toInt()
                    // Mapped through the offset mapping before the layout is asked for the cursor
                    // rectangle.
                    val transformed = (second as OffsetMapping).toTransformed(selectionStart)
                    val layout = (fourth as FieldState).layoutSnapshot()
                    val cursorRect = if (layout != null) {
                        layout.layout.cursorRect(transformed)
                    } else {
                        // Without a layout snapshot the cursor uses an empty rectangle at the
                        // origin.
                        Rect(0f, 0f, 0f, 0f)
                    }
                    // The default width is converted to pixels and floored, but never drops below
                    // 1.
                    val width = Numbers.coerceAtLeast(
                        Math.floor(scope.toPx(CursorDefaults.width).toDouble()).toFloat(),
                        1f
                    )
                    val halfWidth = width / 2
                    // Clamped so the whole line stays inside the drawing width: with width 2 on a
                    // 100 wide area, a left of 99.5 gives 100.5, clamped to 99.
                    val centerX = Numbers.coerceAtLeast(
                        Numbers.coerceAtMost(
                            cursorRect.left + halfWidth,
                            Float.fromBits((scope.drawScope.size() shr 32).toInt()) - halfWidth
                        ),
                        halfWidth
                    )
                    // Odd widths are centered on a half pixel so the line stays crisp.
                    val x = if (width.toInt() % 2 == 1) {
                        // For example, width 1 and centerX 10.8 give x 10.5.
                        Math.floor(centerX.toDouble()).toFloat() + 0.5f
                    } else {
                        // Even widths snap to the nearest whole pixel, so 10.6 becomes 11.
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    // Start and end share x in the high bits and take top and bottom in the low
                    // bits, giving a vertical line.
                    val start = (x.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val end = (x.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                    DrawFunctions.drawLine(scope, fifth as CursorBrush, start, end, width, alpha, 432)
                }
                Unit
            }
            2 -> {
                val settings = input as CursorSettings
                // With no node, content state, interaction state and platform services are all set
                // to null.
                val node = (second as CursorNodeHolder).node
                settings.textValue = first as TextValue
                settings.textFormatting = third as TextFormatting
                settings.inputSession = fourth as InputSession
                settings.fieldController = fifth as FieldController
                settings.contentState = node?.contentState
                settings.interactionState = node?.interactionState
                settings.platformServices = if (node != null) {
                    // Platform services are read from the composition local as seen at the node.
                    NodeUtils.currentValueOf(node, Locals.platformServices) as PlatformServices
                } else {
                    null
                }
                Unit
            }
            3 -> {
                val result = input as GestureConfigurationResult
                val key = third as Key
                val option = fourth as GestureOption
                GaiaUiDataProvider.h(first as GaiaUiDataProvider, second as Side, key, option, fifth as List<*>, result)
            }
            4 -> {
                // Emits one grid item per element of the first list, keyed over that list, with
                // content built from the other captured values.
                val grid = input as GridScope
                val list = first as ArrayList<*>
                val size = list.size
                val itemKey = ItemKey(0, list)
                val entries = second as List<*>
                val model = third as ItemModel
                val onItem = fourth as Function3<*, *, *, *>
                val navigator = fifth as Navigator
                val content = ItemContent(list, entries, model, onItem, navigator, 0)
                grid.items(size, null, null, itemKey, ComposableBlock(content, -1117249557, true))
                Unit
            }
            5 -> {
                // Emits one row per screen-state entry, keyed from those entries.
                val listScope = input as ListScope
                val screenState = first as ScreenState
                val entries = screenState.entries
                val size = entries.size
                val keyFunction = KeyFunction(entries, 5)
                val onSelect = fourth as Function2<*, *, *>
                val onDismiss = fifth as Function0<*>
                val sectionsState = second as SectionsState
                val onChange = third as Function2<*, *, *>
                val row = RowContent(entries, sectionsState, screenState, onChange, onSelect, onDismiss)
                val block = ComposableBlock(row, 802480018, true)
                (listScope as ListContent).items(size, null, keyFunction, block)
                Unit
            }
            else -> {
                // Emits a header, then each non-empty section with its title, and always a footer;
                // an empty section emits no title either.
                val listScope = input as ListScope
                ListScope.item(listScope, SectionBlocks.header)
                val sectionsState = first as SectionsState
                val empty = sectionsState.firstSection().isEmpty()
                val onSelect = second as Function2<*, *, *>
                val onChange = third as Function2<*, *, *>
                val onDismiss = fourth as Function0<*>
                if (!empty) {
                    ListScope.item(listScope, SectionBlocks.firstTitle)
                    val list = sectionsState.firstSection()
                    val size = list.size
                    val itemKey = ItemKey(4, list)
                    val content = ItemContent(list, sectionsState, onSelect, onChange, onDismiss, 1)
                    val block = ComposableBlock(content, 802480018, true)
                    (listScope as ListContent).items(size, null, itemKey, block)
                }
                if (!sectionsState.secondSection().isEmpty()) {
                    ListScope.item(listScope, SectionBlocks.secondTitle)
                    val list = sectionsState.secondSection()
                    val size = list.size
                    val itemKey = ItemKey(5, list)
                    // The fifth slot is read only when the second section has elements.
                    val onOpen = fifth as Function2<*, *, *>
                    val row = RowContent(list, sectionsState, onSelect, onChange, onOpen, onDismiss)
                    val block = ComposableBlock(row, 802480018, true)
                    (listScope as ListContent).items(size, null, itemKey, block)
                }
                ListScope.item(listScope, SectionBlocks.footer)
                Unit
            }
        }
    }
}
