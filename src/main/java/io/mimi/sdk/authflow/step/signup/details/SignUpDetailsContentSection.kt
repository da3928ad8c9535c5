package io.mimi.sdk.authflow.step.signup.details

import android.view.View
import binding.ContentBinding
import app.dispatch.ViewModelCallbacks
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Both bindings are lateinit and throw if read before assignment. Keyboard and error handling come
 * from the base class.
 */
class SignUpDetailsContentSection(
    viewInSection: View
) : BaseKeyboardAwareContentSection(viewInSection) {

    lateinit var detailsBinding: ContentBinding
    lateinit var signUpFormBinding: ViewModelCallbacks

    override val layoutId: Int = 2131559139
}
