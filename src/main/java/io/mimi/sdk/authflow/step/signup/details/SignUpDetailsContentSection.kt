/*
 * Content section for the sign-up details step; its two lateinit fields must be assigned before
 * onNext runs, which reads the name and e-mail fields and hands them to the form callback.
 */
package io.mimi.sdk.authflow.step.signup.details

import android.view.View
import signup.details.SignUpDetailsBinding as ContentBinding
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import app.dispatch.AuthFormCallbacks as ViewModelCallbacks
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

class SignUpDetailsContentSection(
    viewInSection: View
) : BaseKeyboardAwareContentSection(viewInSection) {

    lateinit var detailsBinding: ContentBinding
    lateinit var signUpFormBinding: ViewModelCallbacks

    override val layoutId: Int = 2131559139

    /** The next button: clears the e-mail error and hands the name and the e-mail to [signUpFormBinding]. */
    fun onNext() {
        // The e-mail error is reset to an empty string before the values are read and sent.
        val binding = detailsBinding
        (binding.emailInputLayout as TextInputLayout).error = ""
        val email = (binding.emailField as EditText).text.toString()
        // The callback gets the name first and the e-mail second, though the e-mail is read first.
        signUpFormBinding.invoke((binding.nameField as EditText).text.toString(), email)
    }
}
