package permissions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back press on a root screen (scanning, store): there is nothing to go back to inside the app,
 * so the hosting activity is finished.
 */
class BackPressCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
