package binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * View binding of the test-completed step's content (app/app/testcompleted/TestCompletedPresenter
 * binds it): its bottom buttons, its header and the status animation.
 */
class CompletedContentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val bottomButtonsBinding: ViewBinding,
    @JvmField val headerBinding: ViewBinding,
    @JvmField val animationView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
