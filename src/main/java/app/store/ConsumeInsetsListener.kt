/*
 * Window insets listener that returns the consumed insets constant whatever insets arrive.
 */
package app.store

import android.view.View
import android.view.WindowInsets

class ConsumeInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, ins: WindowInsets): WindowInsets {
        return WindowInsets.CONSUMED
    }
}
