package authflow.signup.result

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import databinding.ContentBinding
import databinding.ContentBinding2
import io.mimi.sdk.authflow.R

// The sign-up result section's views under the names its step reads (the slots of
// app.text.ContentBinding2, the result binding's views).

internal val ContentBinding2.openEmailButton: View get() = primaryControl
internal val ContentBinding2.confirmationButton: View get() = secondaryControl
internal val ContentBinding2.closeButton: View get() = tertiaryControl
internal val ContentBinding2.tryAgainButton: View get() = auxiliaryView

internal val ContentBinding.detailText: View get() = detailView
internal val ContentBinding.messageText: View get() = messageView

/** The status animation of the result layout, the view the section knows as its state view. */
internal val ContentBinding.animationView: LottieAnimationView get() = root.requireViewById(R.id.state_view)
