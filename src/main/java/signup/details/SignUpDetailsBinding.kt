package signup.details

import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * The sign-up details form (SignUpDetailsStep binds it): the next button, the e-mail field with
 * its input layout, and the name field.
 */
class SignUpDetailsBinding(
    private val rootView: ConstraintLayout,
    val nextButton: Button,
    val emailField: EditText,
    val emailInputLayout: TextInputLayout,
    val nameField: EditText,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
