package loginview

import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout

/**
 * The login section's views, in the order LoginStep binds them: the loading [animation], shown
 * alone while a login runs, and the views it replaces: the forgot-password button ([headerView],
 * above the form), the login button ([buttonView]) and the e-mail and password fields with their
 * input layouts.
 */
class LoginBinding(
    val root: ConstraintLayout,
    val animation: LottieAnimationView,
    val headerView: Button,
    val buttonView: Button,
    val emailField: EditText,
    val emailInputLayout: TextInputLayout,
    val passwordField: EditText,
    val passwordInputLayout: TextInputLayout,
) {
    /** The e-mail field, under the name the login step prefills it by. */
    val userField: EditText
        get() = emailField
}
