/*
 * Runs one of several fixed actions on a receiver chosen by an integer selector, casting the
 * receiver to the type that action needs. Selectors 0 to 6 clear errors, purchase state or dialog
 * flags on a market view model. Selectors 7 and 8 push or pop flows on a coordinator's flow
 * controller, and 9 acts on a personalization results view. Selector 10 replays pending focus
 * changes of a focus invalidator, and every other value dismisses a dialog. A receiver of the
 * wrong type for its selector fails with ClassCastException.
 */
package app.marketplace

import com.google.common.util.concurrent.m_2
import coordinator.CoordinatorViewModel
import errors.ErrorHelpers
import flows.FlowCommand
import focus.FocusEventNode
import focus.FocusInvalidator
import focus.FocusState
import io.mimi.sdk.profile.results.mt.PersonalizationResultsView
import kotlinx.coroutines.flow.update
import layout.LayoutNode
import layout.NodeUtils
import modifier.ModifierNode
import sheet.EdgeToEdgeDialog

class ReceiverDispatchFunction(
    private val selector: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> {
                val viewModel = receiver as MarketViewModel
                viewModel.clearErrorState()
            }

            1 -> {
                val viewModel = receiver as MarketViewModel
                viewModel.dismissGoogleAccountRequiredDialog()
            }

            2 -> {
                val viewModel = receiver as MarketViewModel
                // update retries the copy until the state flow accepts it, so a concurrent change
                // to other fields is not lost.
                viewModel.mutableState.update { it.copy(showStoreNotConfiguredDialog = false) }
            }

            3 -> {
                val viewModel = receiver as MarketViewModel
                viewModel.mutableState.update { it.copy(showUnsupportedDeviceDialog = false) }
            }

            4 -> {
                val viewModel = receiver as MarketViewModel
                viewModel.clearPurchaseState()
                // The bundles are reloaded after the purchase state is cleared; selector 5 clears
                // without reloading.
                viewModel.loadBundles(false)
            }

            5 -> {
                val viewModel = receiver as MarketViewModel
                viewModel.clearPurchaseState()
            }

            6 -> {
                val viewModel = receiver as MarketViewModel
                viewModel.mutableState.update { it.copy(showConnectionErrorDialog = false) }
            }

            7 -> {
                val coordinator = receiver as CoordinatorViewModel
                val subFlow = m_2.x(null, null, true)
                val controller = coordinator.flowController()
                val stack = controller.stack
                // A sub-flow needs a parent flow, so an empty stack throws here before anything is
                // attached or added.
                if (stack.entries.isEmpty()) {
                    throw IllegalStateException("SubFlows may only started on top of an existing flow")
                }
                controller.attach(subFlow, 0)
                val entries = stack.entries
                entries.add(subFlow)
                // The new sub-flow becomes current: with two entries before the add, the size
                // becomes 3 and currentIndex becomes 2, and only then does the controller render.
                stack.currentIndex = entries.size - 1
                controller.render(controller.currentState())
            }

            8 -> {
                val coordinator = receiver as CoordinatorViewModel
                coordinator.flowController().perform(FlowCommand.POP_INSTANT)
            }

            9 -> {
                val resultsView = receiver as PersonalizationResultsView
                PersonalizationResultsView.b(resultsView)
            }

            10 -> {
                val invalidator = receiver as FocusInvalidator
                val owner = invalidator.owner
                val activeTarget = owner.activeTarget
                val targetNodes = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                // With no active target, every pending event node is told it is inactive.
                if (activeTarget == null) {
                    // Visits every occupied slot of the set's metadata groups.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slot = metadata[groupIndex]
                            // Groups that fail this mask test are skipped without reading their
                            // slots.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Every group before the last gets 8 slots and the last gets 7,
                                // because the shift yields 1 only when groupIndex equals
                                // lastIndex.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // Only slot bytes below 128 count as filled, and the element
                                    // sits at groupIndex * 8 + slotIndex; for example, group 2,
                                    // slot 3 is element 19.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slotIndex] as FocusEventNode).onFocusEvent(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group has a count other than 8, so the scan ends
                                // here.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    // The target's state is read only after any pending invalidation of the target
                    // has run.
                    val focusState = activeTarget.focusState()
                    if (!activeTarget.node.isAttached) {
                        ErrorHelpers.throwIllegalState("visitAncestors called on an unattached node")
                    }
                    var node: ModifierNode? = activeTarget.node
                    // Walks up from the target's own modifier node through its layout node's
                    // chain, then through each parent layout node starting from its tail.
                    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(activeTarget)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate kind set shares no bit with 0x1400 are
                        // skipped whole, since none of their nodes could pass the per-node test.
                        if ((layoutNode.nodes.head.aggregateKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    // Nodes with the 0x400 bit are counted on the way up. While
                                    // the count is at most 1, an event node gets the target's own
                                    // state; once a second such node has been passed, it gets
                                    // ActiveParent.
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventNode && eventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusState.ActiveParent)
                                        }
                                        // Removing the node keeps it from also receiving Inactive
                                        // in the sweep that follows.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent()
                        node = layoutNode?.nodes?.tail
                    }
                    // Nodes left in the set are not ancestors of the active target.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slot = metadata[groupIndex]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slotIndex] as FocusEventNode).onFocusEvent(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                // Owner focus is cleared when nothing is active or the root target ends up
                // Inactive.
                if (owner.activeTarget == null || owner.rootTarget.focusState() == FocusState.Inactive) {
                    owner.clearOwnerFocus()
                }
                // Emptying both sets and resetting the flag lets the next invalidation be
                // scheduled and start from nothing pending.
                targetNodes.clear()
                eventNodes.clear()
                invalidator.isInvalidationScheduled = false
            }

            else -> {
                // Every selector outside 0 to 10 lands here.
                val dialogFragment = receiver as EdgeToEdgeDialog
                dialogFragment.dismiss()
            }
        }
    }
}
