package layout

import android.view.View
import androidx.core.widget.NestedScrollView
import profile.onboarding.OnboardingFragment

/**
 * Layout listeners of the profile screens; [kind] picks the screen. Kind 1, the onboarding's root
 * ([owner] the OnboardingFragment), waiting for its first layout: it stops listening and picks the
 * controls as the fragment does once laid out, the limited ones when the content is taller than the
 * scroll view.
 */
class LayoutChangeListener(private val owner: Any, private val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (kind) {
            1 -> {
                v.removeOnLayoutChangeListener(this)
                val fragment = owner as OnboardingFragment
                val scroll = v as NestedScrollView
                if (scroll.getChildAt(0).height > scroll.height) fragment.showLimitedControls()
                else fragment.showFullControls()
            }
        }
    }
}
