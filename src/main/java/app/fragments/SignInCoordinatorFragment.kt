/*
 * Coordinator sheet whose flow starts at login, prefilled from the fragment arguments, and is
 * followed by the forgot-password step and its result step.
 */
package app.fragments

import app.authflow.reset.ForgotPasswordResultStep
import app.authflow.reset.ForgotPasswordStep
import flow2.StepFlow
import ks.LoginStep
import ks.LoginStepData

class SignInCoordinatorFragment :
    BaseCoordinatorFragment() {

    override fun createCoordinator() = arguments.run {
        val username = this?.getString("user_name")
        val password = this?.getString("pass")
        // With null arguments or a missing key this gives false, and the username and password
        // stay null.
        val openedFromSignUp = this?.getBoolean("opened_from_sign_up") == true

        StepFlow(listOf(LoginStep(LoginStepData(
            username,
            password,
            openedFromSignUp
        )), ForgotPasswordStep(), ForgotPasswordResultStep()))
    }
}
