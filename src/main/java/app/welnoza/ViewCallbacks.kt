package app.welnoza

import android.view.View
import androidx.navigation.Navigation

/**
 * A click callback bound to a screen's view, chosen by [kind]; the no-headphones screen's content
 * (app.scanning.viewmodels.NoHeadphonesContent) remembers it for its cancel button.
 * 1: back to the previous screen (the navigation controller that hosts [view] navigates up).
 */
class ViewCallbacks(private val view: View, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> Navigation.findNavController(view).navigateUp()
        }
    }
}
