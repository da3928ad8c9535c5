package app.dispatch

import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import flow2.FlowLocations
import kotlinx.coroutines.launch
import ks.LoginStep
import ks.loginAttempt
import signup.details.SignUpDetailsStep
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The auth forms' bound button references (the login and sign-up-details roles, kinds 5 and 6, of
 * the merged ViewModelCallbacks, which their steps and content sections import under that name).
 * - 5: `LoginStep.loginButtonPressed(email, password)`: an e-mail that is no address and a blank
 *   password are shown on their input layouts; valid credentials hide the keyboard and start the
 *   login attempt in the step's scope.
 * - 6: `SignUpDetailsStep.nextBtnPressed(name, email)`: only the e-mail is validated; a valid one
 *   moves the flow on and keeps the non-empty name and e-mail in the flow state ("user_name",
 *   "user_email", which the sign-in coordinator reads), an invalid one is shown on its layout.
 */
class AuthFormCallbacks(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val switchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            5 -> {
                val email = p1 as String
                val password = p2 as String
                val loginStep = receiver as LoginStep
                val section = loginStep.contentSection
                val emailInvalid = !isEmail(email)
                val passwordMissing = password.isBlank()
                if (emailInvalid) section.binding.emailInputLayout.error = section.view.context.getString(2132018788)
                if (passwordMissing) section.binding.passwordInputLayout.error = section.view.context.getString(2132018643)
                if (!emailInvalid && !passwordMissing) {
                    val view = section.view
                    val input = view.context.getSystemService(InputMethodManager::class.java)
                    input?.hideSoftInputFromWindow(view.windowToken, 0)
                    loginStep.launch { loginAttempt(loginStep, email, password) }
                }
            }
            6 -> {
                val name = p1 as String
                val email = p2 as String
                val step = receiver as SignUpDetailsStep
                if (isEmail(email)) {
                    step.navigator().navigate(FlowLocations.NEXT)
                    val bundle = step.flowController().state().bundle
                    if (name.isNotEmpty()) bundle.putString("user_name", name)
                    if (email.isNotEmpty()) bundle.putString("user_email", email)
                } else {
                    val section = step.contentSection
                    section.detailsBinding.emailInputLayout.error = section.view.context.getString(2132018788)
                }
            }
        }
        return Unit
    }

    private fun isEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
