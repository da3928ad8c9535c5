package io.mimi.sdk.authflow.step.password.input

import android.view.View
import binding.ContentBinding2
import bindings.AuthHeaderBinding
import bindings.ResetFormBinding
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Both bindings are lateinit and throw if read before assignment.
 */
class ForgotPasswordContentSection(
    viewInSection: View
) : BaseKeyboardAwareContentSection(viewInSection) {

    lateinit var inputBinding: ResetFormBinding
    lateinit var headerBinding: AuthHeaderBinding
    lateinit var formBinding: ContentBinding2

    override val layoutId: Int = 2131559123

    /** The step's form: the first child of the section, holding the input and submit views. */
    val contentView: View
        get() = getFirstChild()
}
