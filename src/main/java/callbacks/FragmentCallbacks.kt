package callbacks

import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment

/**
 * A click callback of the no-headphones screen, chosen by [kind]; the screen's content
 * (app.scanning.viewmodels.NoHeadphonesContent) remembers it for its main button.
 * 15: try again (a new scan, [NoHeadphonesFragment.onTryAgain]).
 */
class FragmentCallbacks(private val fragment: NoHeadphonesFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            15 -> fragment.onTryAgain()
        }
    }
}
