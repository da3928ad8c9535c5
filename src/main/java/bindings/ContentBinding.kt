package bindings

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * View binding of the practice step's content (PracticeContentSection, bound by PracticeTestStep):
 * the script animation, the message text and the feedback layout shown during a round.
 */
class ContentBinding(
    private val rootView: ConstraintLayout,
    val animationView: LottieAnimationView,
    val messageTextView: View,
    val feedbackLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The same binding, with the names PracticeTestStep passes; [contentBindingVersion] tells its bindings apart. */
    constructor(
        root: ConstraintLayout,
        animationView: LottieAnimationView,
        messageTextView: View,
        feedbackLayout: LinearLayout,
        contentBindingVersion: Int,
    ) : this(root, animationView, messageTextView, feedbackLayout)

    /** [messageTextView], as the practice step reads it. */
    val message: View
        get() = messageTextView

    /** [feedbackLayout], as the practice step reads it. */
    val layout: LinearLayout
        get() = feedbackLayout
}
