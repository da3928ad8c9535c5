package app.binding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of the sign-up password step: the password and its confirmation, each a field in
 * an input layout (which shows the field's error), and the next button.
 */
class SignUpPasswordBinding(
    private val rootView: View,
    @JvmField val passwordField: EditText,
    @JvmField val passwordInputLayout: TextInputLayout,
    @JvmField val verifyPassField: EditText,
    @JvmField val verifyPasswordInputLayout: TextInputLayout,
    @JvmField val nextButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SignUpPasswordBinding = SignUpPasswordBinding(
            rootView,
            rootView.requireTagged("password_field"),
            rootView.requireTagged("password_input_layout"),
            rootView.requireTagged("verify_pass_field"),
            rootView.requireTagged("verify_password_input_layout"),
            rootView.requireTagged("next_button"),
        )
    }
}
