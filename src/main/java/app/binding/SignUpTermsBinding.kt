package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of the sign-up terms step: its finish button, which is the section's action view
 * (enabled once both consents are checked).
 */
class SignUpTermsBinding(
    private val rootView: View,
    @JvmField val finishButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The view that the section enables (SignUpTermsContentSection.updateContinueButton). */
    val actionView: View get() = finishButton

    companion object {
        @JvmStatic
        fun bind(rootView: View): SignUpTermsBinding =
            SignUpTermsBinding(rootView, rootView.requireTagged("finish_button"))
    }
}
