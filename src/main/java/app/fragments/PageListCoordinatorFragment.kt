/*
 * Coordinator sheet whose flow runs the setup intro, sign-up details, permissions, terms and then
 * the sign-up result, in list order.
 */
package app.fragments

import authflow.signup.SignUpTermsStep
import authflow.signup.result.SignUpResultPresenter
import signup.details.SignUpDetailsStep
import flow2.StepFlow
import intro.SetupIntroStep
import permissions.PermissionsStep

class PageListCoordinatorFragment : BaseCoordinatorFragment() {

    override fun createCoordinator() = StepFlow(
        steps = listOf(
            SetupIntroStep(),
            SignUpDetailsStep(),
            PermissionsStep(),
            SignUpTermsStep(),
            SignUpResultPresenter()
        )
    )
}
