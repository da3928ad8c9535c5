package app.listeners

import android.view.View

/**
 * Click listener that runs an action. Kind 24 (view.setOnClick in app.ui7) runs the optional
 * no-argument action; a null action makes the click do nothing.
 */
class ActionClickListener(private val action: Any?, private val kind: Int) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            24 -> (action as (() -> Unit)?)?.invoke()
            else -> (action as Function0<*>?)?.invoke()
        }
    }
}
