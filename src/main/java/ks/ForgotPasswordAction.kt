package ks

import loginview.LoginBinding

/**
 * The click on the login screen's forgot-password button (LoginStep builds it as kind 7): the
 * password field is emptied, then [forgotPasswordPressed] runs (the step's navigation to the
 * forgot-password step).
 */
class ForgotPasswordAction(
    private val kind: Int,
    private val binding: LoginBinding,
    private val forgotPasswordPressed: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                binding.passwordField.setText("")
                forgotPasswordPressed()
            }
        }
    }
}
