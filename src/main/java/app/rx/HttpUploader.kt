package app.rx

import androidx.core.widget.NestedScrollView
import profile.onboarding.OnboardingFragment

/**
 * Scroll listeners of the profile screens; [kind] picks the screen. Kind 16, the onboarding's
 * scroll view in its limited mode ([owner] the OnboardingFragment): once the user has scrolled to
 * the end, so the estimate card is in view, the onboarding's controls are all enabled.
 */
class HttpUploader(private val owner: Any, private val kind: Int) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            16 -> if (!v.canScrollVertically(1)) {
                (owner as OnboardingFragment).showFullControls()
            }
        }
    }
}
