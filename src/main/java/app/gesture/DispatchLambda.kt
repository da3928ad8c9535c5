/*
 * Bundles several unrelated callbacks into one Function1 whose branch is chosen by kind, with
 * owner, arg and callback reinterpreted per branch. Kind 0 filters list items during a drag, 1 and
 * 4 draw, 2 builds a failed user result, 3 registers a back callback, 5 and 6 visit drop-target
 * nodes, 7 filters focus candidates, and every other kind sets alpha, scale and transform origin
 * on a layer scope. Each branch casts the fields and the argument, so values of the wrong type
 * throw ClassCastException.
 */
package app.gesture

import android.graphics.Canvas
import android.view.View

import androidx.lifecycle.K_2

import animation.StateValue
import backhandler.BackHandlerCallback
import backpress.BackPressDispatcher
import checks.InlineChecks
import dragdrop.DragDropManager
import dragdrop.DropTargetNode
import dragevents.DragEvents
import drawscope.DrawScope
import focusing.FocusNode
import focusing.FocusOwner
import foundation.DrawBlockLambda
import androidx.compose.ui.geometry.Rect
import graphics.CanvasConversions
import graphics.LayerScope
import graphics.TransformOrigin
import hittest.DropTargetHitTest

import io.mimi.sdk.core.model.MimiUser

import kotlin.jvm.internal.Ref

import layers.GraphicsLayer
import lazyitems.HandleAdapter
import offsets.IntOffsets
import platform.ComposeView
import rects.RectBuilders
import runtimestate.DropEvent
import sizes.SizeConversions
import uinode.DrawNode
import uinode.LayoutNode
import uinode.NodeDrawScope
import uinode.NodeOwners
import uinode.TraversableNode
import uinode.TraversalAction
import userstate.UserError
import userstate.UserResult
import viewinterop.ViewFactoryHolder
import viewinterop.ViewHolder

class DispatchLambda(
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Focus form, always kind 7: focusTarget is the node to exclude, focusOwner supplies the root
     * that must not be reached, and predicate decides every other node.
     */
    constructor(focusTarget: FocusNode, focusOwner: FocusOwner, predicate: Function1<*, *>) : this(focusTarget, focusOwner, predicate, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            // The three checks short-circuit left to right, so callback runs only for items that
            // overlap the Rect in arg under overlapCheck and whose key is in reorderableKeys.
            0 -> {
                val item = o as ItemInfo
                val offset = item.offset()
                val itemRect = RectBuilders.fromOffsetAndSize(
                    IntOffsets.pack((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
                    SizeConversions.toSize(item.size())
                )
                val state = this.owner as DragState
                return (state.overlapCheck.invoke(this.arg as Rect, itemRect) as Boolean) &&
                    state.reorderableKeys.contains(item.item.key) &&
                    ((this.callback as Function1<Any?, Any?>).invoke(item) as Boolean)
            }
            // Runs the block with the node scope temporarily drawing into the incoming scope's
            // density, direction, canvas, size and layer, and with drawNode set to the node in
            // arg.
            1 -> {
                val drawScope = o as DrawScope
                val nodeScope = this.owner as NodeDrawScope
                val canvasScope = nodeScope.canvasScope
                val previousNode = nodeScope.drawNode
                nodeScope.drawNode = this.arg as DrawNode
                try {
                    val density = drawScope.drawContext.density
                    val layoutDirection = drawScope.drawContext.layoutDirection
                    val canvas = drawScope.drawContext.canvas
                    val size = drawScope.drawContext.size
                    val layer = drawScope.drawContext.graphicsLayer as GraphicsLayer
                    val block = this.callback as DrawBlockLambda
                    // Saved first because this same context object is overwritten below and must
                    // be handed back exactly as it was.
                    val savedDensity = canvasScope.drawContext.density
                    val savedLayoutDirection = canvasScope.drawContext.layoutDirection
                    val savedCanvas = canvasScope.drawContext.canvas
                    val savedSize = canvasScope.drawContext.size
                    val context = canvasScope.drawContext
                    val savedLayer = context.graphicsLayer as GraphicsLayer
                    // Draw through the incoming scope's context, then put the previous one back
                    context.density = density
                    context.layoutDirection = layoutDirection
                    context.canvas = canvas
                    context.size = size
                    context.graphicsLayer = layer
                    // Paired with restore in the finally, so canvas changes made by the block do
                    // not carry over to later draws.
                    canvas.save()
                    try {
                        block.invoke(nodeScope)
                    } finally {
                        canvas.restore()
                        val restoredContext = canvasScope.drawContext
                        restoredContext.density = savedDensity
                        restoredContext.layoutDirection = savedLayoutDirection
                        restoredContext.canvas = savedCanvas
                        restoredContext.size = savedSize
                        restoredContext.graphicsLayer = savedLayer
                    }
                } finally {
                    // The outer finally puts drawNode back even if the context swap or the block
                    // throws.
                    nodeScope.drawNode = previousNode
                }
                return Unit
            }
            // The argument is only type-checked; the result takes the user from the ref in owner
            // when it is set, otherwise from arg, with callback's exception as the error.
            2 -> {
                o as UserResult
                val cachedUser = (this.owner as Ref.ObjectRef<Any?>).element as MimiUser?
                return UserResult(cachedUser ?: this.arg as MimiUser, UserError(this.callback as Exception))
            }
            // Registration happens on every invoke, and the returned adapter wraps the same
            // callback object that was just added.
            3 -> {
                val dispatcher = this.owner as BackPressDispatcher
                val lifecycleOwner = this.arg as K_2
                val backCallback = this.callback as BackHandlerCallback
                dispatcher.addCallback(lifecycleOwner, backCallback)
                return HandleAdapter(backCallback, 7)
            }
            // Nothing happens when the view is GONE; otherwise isDrawing brackets the draw, and
            // the view is drawn onto the native canvas only when the layout node has a compose
            // owner.
            4 -> {
                val canvas = (o as DrawScope).drawContext.canvas
                val holder: ViewHolder = this.owner as ViewFactoryHolder
                if (holder.view.visibility != View.GONE) {
                    holder.isDrawing = true
                    val composeView = (this.arg as LayoutNode).composeOwner
                    if (composeView != null) {
                        val nativeCanvas: Canvas = CanvasConversions.nativeCanvas(canvas)
                        composeView.`getAndroidViewsHandler$ui_release`()
                        (this.callback as ViewFactoryHolder).draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                return Unit
            }
            // Visits one node at the start of a drag session: detached nodes skip their whole
            // subtree, attached ones ask their factory for a target using the DropEvent in owner,
            // and nodes that get a target join the manager's active targets.
            5 -> {
                val node = o as DropTargetNode
                val action: TraversalAction
                if (!node.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    if (node.currentTarget != null) {
                        // Every attached node must begin a session with no target; this throws
                        // instead of overwriting an existing one.
                        InlineChecks.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    val factory = node.targetFactory
                    val target = if (factory != null) {
                        factory.invoke(this.owner as DropEvent) as DropTargetNode?
                    } else {
                        null
                    }
                    node.currentTarget = target
                    val accepted = target != null
                    if (accepted) {
                        ((NodeOwners.requireOwner(this.arg as DropTargetNode) as ComposeView).dragAndDropManager as DragDropManager).activeTargets.add(node)
                    }
                    val anyAccepted = this.callback as Ref.BooleanRef
                    // OR-accumulation into the shared ref: once true it stays true, e.g.
                    // acceptances false, true, false leave it true.
                    anyAccepted.element = anyAccepted.element || accepted
                    action = TraversalAction.ContinueTraversal
                }
                return action
            }
            // The first visited node that is an active target and contains the event position is
            // stored in the ref in owner and cancels the traversal; if no node matches, the ref
            // keeps its old value.
            6 -> {
                val traversable = o as TraversableNode
                val node = traversable as DropTargetNode
                val root = this.arg as DropTargetNode
                return if (((NodeOwners.requireOwner(root) as ComposeView).dragAndDropManager as DragDropManager).activeTargets.contains(node) &&
                    DropTargetHitTest.isWithinBounds(node, DragEvents.positionOf(this.callback as DropEvent))
                ) {
                    (this.owner as Ref.ObjectRef<Any?>).element = traversable
                    TraversalAction.CancelTraversal
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
            7 -> {
                val focusNode = o as FocusNode
                val result: Boolean
                // The exclusion is checked before the root, so the excluded node yields false
                // without calling the predicate, even when it is the root.
                if (focusNode == this.owner as FocusNode) {
                    result = false
                } else {
                    if (focusNode == (this.arg as FocusOwner).rootFocusNode) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    result = (this.callback as Function1<Any?, Any?>).invoke(focusNode) as Boolean
                }
                return result
            }
            else -> {
                // Reached for any kind outside 0 to 7. A missing alpha or scale state defaults to
                // 1 and a missing origin to DEFAULT_PACKED; the single scale value feeds both
                // axes.
                val scope = o as LayerScope
                val alphaState = this.owner as StateValue?
                scope.setAlpha(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                val scaleState = this.arg as StateValue?
                scope.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                scope.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = this.callback as StateValue?
                val origin: Long
                if (originState != null) {
                    origin = (originState.value as TransformOrigin).packedValue
                } else {
                    origin = TransformOrigin.DEFAULT_PACKED
                }
                scope.setTransformOrigin(origin)
                return Unit
            }
        }
    }
}
