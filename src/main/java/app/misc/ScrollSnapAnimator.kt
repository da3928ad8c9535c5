package app.misc

import diagnostics.Errors
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.NodeMeasure
import mathutil.Numbers
import modifier.ModifierNode
import node.LayoutAwareNode
import node.NodeUtils
import node.TreeNode
import unit.IntSizes
import kotlin.math.abs

/*
 * Node that keeps pending bring-into-view requests in sight while the size of its viewport
 * changes.
 */
class ScrollSnapAnimator(
    @JvmField var orientation: Orientation,
    @JvmField val scrollState: FlingScrollState,
    @JvmField var reverseDirection: Boolean,
    @JvmField var decayAnimation: DeviceInfoContinuation?
) : ModifierNode(), TreeNode, LayoutAwareNode {

    /**
     * Coordinates of the content kept in view when anchoring. While null, findBringIntoViewTarget
     * returns null.
     */
    @JvmField
    var layoutCoordinates: NodeMeasure? = null

    /** When true, the bounds of [layoutCoordinates] are used if no pending request fits. */
    @JvmField
    var shouldAnchor = false

    /** Set when the anchored bounds were in place before the viewport shrank. */
    @JvmField
    var hasTargetChanged = false

    /**
     * Requests waiting to be brought into view. calculateScrollDistance walks them starting from
     * the newest end.
     */
    @JvmField
    val pendingSources = DebugLogKeys(0)

    /**
     * While this is true, a further launchAnimation call throws.
     */
    @JvmField
    var isAnimating = false

    /** Packed size of the viewport. */
    @JvmField
    var currentOffset = 0L

    override val shouldApplyBringIntoView: Boolean get() = false

    /**
     * The size is packed with the width in the high 32 bits and the height in the low 32 bits.
     * Only the scroll axis is compared, so a change along the other axis alone is ignored.
     */
    override fun setCurrentOffset(offset: Long) {
        val oldOffset = currentOffset
        currentOffset = offset

        val comparison = when (orientation) {
            Orientation.Vertical ->
                (offset and 0xFFFFFFFFL).toInt().compareTo((oldOffset and 0xFFFFFFFFL).toInt())
            Orientation.Horizontal ->
                (offset shr 32).toInt().compareTo((oldOffset shr 32).toInt())
        }

        // Only a viewport that shrank along the scroll axis needs handling.
        if (comparison >= 0) {
            return
        }

        // Nothing is done while an animation runs or anchoring is already on. The target is
        // checked against the old size, so it counts only if it fitted before the shrink.
        if (!isAnimating && !shouldAnchor) {
            val target = findBringIntoViewTarget() ?: return
            if (isTargetInPlace(target, oldOffset)) {
                hasTargetChanged = true
            }
        }
    }

    /**
     * Gets the bounds of [layoutCoordinates] relative to this node, or null while either is
     * detached.
     */
    fun findBringIntoViewTarget(): Rect? {
        if (!isAttached) {
            return null
        }

        val coordinator = NodeUtils.requireCoordinator(this)
        val coordinates = layoutCoordinates ?: return null
        if (!coordinates.isAttached()) {
            return null
        }
        // Bounds are taken in this node's local space.
        return coordinator.localBoundingBoxOf(coordinates, false)
    }

    /**
     * Returns true if the [target] needs less than half a pixel of scrolling on both axes to fit
     * a container of size [containerViewport].
     */
    fun isTargetInPlace(target: Rect, containerViewport: Long): Boolean {
        val deltaFromTarget = calculateDeltaOffset(target, containerViewport)
        // The delta is packed as float bits, with x high and y low. A target 0.3 px off on the
        // scroll axis counts as in place; one 0.6 px off does not.
        return abs(Float.fromBits((deltaFromTarget shr 32).toInt())) <= 0.5f &&
            abs(Float.fromBits((deltaFromTarget and 0xFFFFFFFFL).toInt())) <= 0.5f
    }

    /**
     * Launches the animation that scrolls the pending requests into view according to
     * [getDecayAnimation].
     */
    fun launchAnimation() {
        val animation = getDecayAnimation()
        // Throws instead of starting a second coroutine for this node.
        if (isAnimating) {
            Errors.throwIllegalState("launchAnimation called when previous animation was running")
        }
        getDecayAnimation()
        val animationState = ScrollAnimationState(ScrollSpecs.defaultSpec)
        // UNDISPATCHED runs the block on the calling thread up to its first suspension, before
        // launch returns.
        coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = BringIntoViewAnimation(this, animationState, animation)
        )
    }

    /**
     * Returns the packed offset needed to bring [target] into a container of size
     * [containerViewport] along [orientation]; the other axis stays 0.
     */
    fun calculateDeltaOffset(target: Rect, containerViewport: Long): Long {
        val containerSize = Numbers.toSize(containerViewport)
        val delta = when (orientation) {
            Orientation.Vertical -> {
                val animation = getDecayAnimation()
                val currentOffsetY = animation.calculateScrollDistance(
                    target.top,
                    target.bottom - target.top,
                    Float.fromBits((containerSize and 0xFFFFFFFFL).toInt())
                )
                (0f.toRawBits().toLong() shl 32) or (currentOffsetY.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            Orientation.Horizontal -> {
                val animation = getDecayAnimation()
                val currentOffsetX = animation.calculateScrollDistance(
                    target.left,
                    target.right - target.left,
                    Float.fromBits((containerSize shr 32).toInt())
                )
                (currentOffsetX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
            }
        }
        return delta
    }

    /**
     * A decayAnimation set on the node wins. Otherwise the value of LocalSpecs.scrollSpec at this
     * node is used.
     */
    fun getDecayAnimation(): DeviceInfoContinuation =
        decayAnimation ?: NodeUtils.currentValueOf(this, LocalSpecs.scrollSpec) as DeviceInfoContinuation

    companion object {
        /** Calculates the total scroll distance for animation. */
        @JvmStatic
        fun calculateScrollDistance(node: ScrollSnapAnimator, animation: DeviceInfoContinuation): Float {
            // With a zero size there is nothing to fit into, so the distance is 0.
            if (IntSizes.isSameSize(node.currentOffset, 0L)) {
                return 0f
            }

            // Walks the pending requests from the newest one and stops at the first that is larger
            // than the viewport, keeping the last request that still fit (or that one if none did).
            val requests = node.pendingSources.requests
            var index = requests.size - 1
            val content = requests.content
            var sourceToUse: Rect?
            if (index < content.size) {
                sourceToUse = null
                while (index >= 0) {
                    // Requests whose bounds are null are skipped. Take a viewport 500 tall and
                    // requests, newest first, of heights 200, 300 and 600. The walk keeps 200,
                    // then 300, stops at 600, and uses 300.
                    val bounds: Rect? = (content[index] as BoundsRequest).currentBounds.invoke()
                    if (bounds != null) {
                        val boundsSize = bounds.size()
                        val containerSize = Numbers.toSize(node.currentOffset)
                        val compare = when (node.orientation) {
                            Orientation.Vertical ->
                                Float.fromBits((boundsSize and 0xFFFFFFFFL).toInt())
                                    .compareTo(Float.fromBits((containerSize and 0xFFFFFFFFL).toInt()))
                            Orientation.Horizontal ->
                                Float.fromBits((boundsSize shr 32).toInt())
                                    .compareTo(Float.fromBits((containerSize shr 32).toInt()))
                        }
                        if (compare > 0) {
                            if (sourceToUse == null) {
                                sourceToUse = bounds
                            }
                            break
                        }
                        sourceToUse = bounds
                    }
                    index--
                }
            } else {
                sourceToUse = null
            }

            // The anchored bounds are a fallback only when shouldAnchor is set. Otherwise there is
            // nothing to scroll.
            if (sourceToUse == null) {
                sourceToUse = if (node.shouldAnchor) {
                    node.findBringIntoViewTarget()
                } else {
                    null
                }
                if (sourceToUse == null) {
                    return 0f
                }
            }

            val containerSize = Numbers.toSize(node.currentOffset)
            // Only the extent along the orientation is passed. The cross axis plays no part.
            return when (node.orientation) {
                Orientation.Vertical -> {
                    val bottom = sourceToUse.bottom
                    val top = sourceToUse.top
                    animation.calculateScrollDistance(
                        top,
                        bottom - top,
                        Float.fromBits((containerSize and 0xFFFFFFFFL).toInt())
                    )
                }
                Orientation.Horizontal -> {
                    val right = sourceToUse.right
                    val left = sourceToUse.left
                    animation.calculateScrollDistance(
                        left,
                        right - left,
                        Float.fromBits((containerSize shr 32).toInt())
                    )
                }
            }
        }
    }
}
