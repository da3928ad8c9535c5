/*
 * Reacts to a view gaining or losing focus, with kind choosing the target. One branch recomputes
 * an icon's visibility, one records the focus state on a fragment and resets it when focus leaves,
 * and the last runs a step on a keyboard-aware section only when focus arrives.
 */
package app.ui.listeners

import android.view.View
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

class FocusChangeListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        when (kind) {
            0 -> {
                // hasFocus is ignored here; visibility is recomputed from shouldShowIcon on every
                // focus change in either direction.
                val deviceInfoContinuation =
                    target as DeviceInfoContinuation
                deviceInfoContinuation.updateIconVisibility(deviceInfoContinuation.shouldShowIcon())
            }
            1 -> {
                val headphoneCheckFragment =
                    target as HeadphoneCheckFragment
                headphoneCheckFragment.focused = hasFocus
                headphoneCheckFragment.refreshState()
                // refreshState runs first with the new focus value. Only afterwards does losing
                // focus uncheck the item and clear showPending, so that refresh still sees the
                // previous checked state.
                if (!hasFocus) {
                    headphoneCheckFragment.setChecked(false)
                    headphoneCheckFragment.showPending = false
                }
            }
            else -> {
                if (hasFocus) {
                    ((target as BaseKeyboardAwareContentSection)).e()
                }
            }
        }
    }
}
