package io.mimi.sdk.authflow.step.password.input

import android.view.View
import binding.ContentBinding2
import binding.ErrorBinding
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Both bindings are lateinit and throw if read before assignment.
 */
class ForgotPasswordContentSection(
    viewInSection: View
) : BaseKeyboardAwareContentSection(viewInSection) {

    lateinit var inputBinding: ErrorBinding
    lateinit var formBinding: ContentBinding2

    override val layoutId: Int = 2131559123
}
