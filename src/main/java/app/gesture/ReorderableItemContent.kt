/*
 * Composable-body adapter that ignores the incoming flag argument and calls m_2.d with the
 * captured item arguments, the composer, and the stored changed value with bit 0 set, passed
 * through RuntimeFlags.updateChangedFlags.
 */
package app.gesture

import com.google.common.util.concurrent.m_2

import composables.ComposableLambda
import composeruntime.Composer
import composeruntime.RuntimeFlags
import lazylist.ItemScope
import modifiers.UiModifier

class ReorderableItemContent(
    @JvmField val itemScope: ItemScope,
    @JvmField val state: DragState,
    @JvmField val key: Any?,
    @JvmField val modifier: UiModifier,
    @JvmField val enabled: Boolean,
    @JvmField val animateItemModifier: UiModifier,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val updatedFlags = RuntimeFlags.updateChangedFlags(this.changed or 1)
        m_2.d(itemScope, state, key, modifier, enabled, animateItemModifier, content, composer, updatedFlags)
    }
}
