/*
 * Login step's content section. Its lateinit bindings are assigned from outside before use.
 * showLoading hides the form and starts the Lottie animation, hideLoading shows the form again and
 * clears the animation's state and drawable, and doLogin hands the typed credentials to the form
 * callback.
 */
package io.mimi.sdk.authflow.step.login

import android.view.View
import io.mimi.sdk.authflow.databinding.KeyboardAwareContentBinding as ContentBinding2
import io.mimi.sdk.authflow.databinding.KeyboardAwareContentBinding.ErrorCardBinding as ErrorBinding
import app.dispatch.AuthFormCallbacks as ViewModelCallbacks
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection
import loginview.LoginBinding
import app.ui7.AnimationState
import app.ui7.StatefulLottieImage

internal class LoginContentSection(
        viewInSection: View
) : BaseKeyboardAwareContentSection(viewInSection) {

    lateinit var binding: LoginBinding
    lateinit var contentBinding: ContentBinding2
    lateinit var errorBinding: ErrorBinding
    lateinit var formBinding: ViewModelCallbacks

    override val layoutId: Int = 2131559129

    /**
     * setLoadingVisible returns Unit, so run only orders the steps: views switch first, then the
     * animation starts.
     */
    fun showLoading() = setLoadingVisible(true).run {
        StatefulLottieImage(binding.animation).setState(AnimationState.RUNNING, true)
    }

    fun hideLoading() = setLoadingVisible(false).run {
        with(StatefulLottieImage(binding.animation)) {
            currentState = null
        }

        // Removing the drawable leaves nothing of the stopped animation showing after the state
        // reset above.
        binding.animation.setImageDrawable(null)
    }

    /** The login button: hands the e-mail and the password, as typed now, to [formBinding]. */
    fun doLogin() {
        val email = binding.emailField.text.toString()
        val password = binding.passwordField.text.toString()
        formBinding.invoke(email, password)
    }

    private fun setLoadingVisible(toggle: Boolean) = with(binding) {
        // INVISIBLE rather than GONE keeps each view's layout space, so swapping form and
        // animation does not shift the layout.
        animation.visibility = if (toggle) View.VISIBLE else View.INVISIBLE
        listOf(headerView, emailField, passwordField, buttonView).forEach { view ->
            view.visibility = if (toggle) View.INVISIBLE else View.VISIBLE
        }
    }
}
