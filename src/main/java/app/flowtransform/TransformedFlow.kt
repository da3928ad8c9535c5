package app.flowtransform

import app.appkit2.ActionButton
import app.appkit2.FeatureDescriptor
import app.display.DisplayViewShortcut
import app.display.DisplayViewState
import app.display.HotWordsShortcut
import app.display.TouchControlShortcut
import app.flow8.ObserveAssignedShortcuts
import app.logging.Logger2
import app.shortcut.ActionButtonSubCategory
import app.shortcut.DisplayViewSubCategory
import app.shortcut.HotWordsSubCategory
import app.shortcut.ShortcutType
import control.ButtonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stage of ObserveAssignedShortcuts' flow of shortcut lists. Kind 13 orders each list by the
 * position of its sub-category in [arg] (null keeps the order; unlisted ones go last, in their
 * order). Kind 14 resolves each list against [arg], the ObserveAssignedShortcuts whose repository
 * knows the device buttons, into the descriptors the plug-ins get (FeatureHost hands them to
 * NotifyShortcutPlugins): an action-button shortcut resolves only when the connected headset has
 * its button and gesture, the others always.
 */
class TransformedFlow(private val upstream: Flow<*>, private val arg: Any?, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            13 -> upstream.collect { value ->
                val order = arg as List<Any?>?
                val items = value as List<Any?>
                collector.emit(if (order == null) items else items.sortedBy { rank(order, it) })
            }
            14 -> upstream.collect { value ->
                val buttons = (arg as ObserveAssignedShortcuts).repository.fetchButtonMap().buttonTypes
                collector.emit((value as List<Any?>).mapNotNull { resolve(it as DisplayViewState, buttons) })
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /** The item's sub-category position in [order] (the same sub-categories ShortcutFilterCollector tests). */
    private fun rank(order: List<Any?>, item: Any?): Int {
        val subCategory = when (item) {
            is DisplayViewShortcut -> DisplayViewSubCategory
            is HotWordsShortcut -> HotWordsSubCategory
            is TouchControlShortcut -> ActionButtonSubCategory(item.type as ShortcutType)
            else -> null
        }
        val index = order.indexOf(subCategory)
        return if (index < 0) Int.MAX_VALUE else index
    }

    /**
     * The plug-in descriptor of one assigned shortcut. The button of an action-button shortcut is
     * looked up by its type id and the gesture among the button's four, the first with the id
     * winning; a destination the headset does not offer is logged and dropped.
     */
    private fun resolve(shortcut: DisplayViewState, buttons: List<ButtonType>): FeatureDescriptor? {
        val actionId = shortcut.provideLayout().shortcutActionId
        val featureShortcutId = shortcut.provideContent().featureId
        return when (shortcut) {
            is DisplayViewShortcut -> AssignedShortcut(DisplayViewSubCategory, actionId, featureShortcutId)
            is HotWordsShortcut -> AssignedShortcut(HotWordsSubCategory, actionId, featureShortcutId)
            is TouchControlShortcut -> {
                val destination = shortcut.actionSource.destination
                val button = buttons.firstOrNull { it.id == destination.buttonTypeId }
                val gesture = button?.let { listOfNotNull(it.gesture1, it.gesture2, it.gesture3, it.gesture4) }
                    ?.firstOrNull { it.id == destination.gestureId }
                if (button != null && gesture != null) {
                    ActionButton(shortcut.type as ShortcutType, actionId, featureShortcutId, destination, button.name, button.icon, gesture)
                } else {
                    Logger2.instance.error(
                        "Shortcuts | observeAssignedShortcuts: Unknown destination for action button shortcut: $featureShortcutId / $actionId"
                    )
                    null
                }
            }
            else -> null
        }
    }
}
