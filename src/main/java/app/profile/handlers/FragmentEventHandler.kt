package app.profile.handlers

import app.dispatch8.SharedProfileViewModel
import app.flow2.FlowEvent
import app.fragments.PageListCoordinatorFragment
import app.profile.personalized.PersonalizedFragment

/**
 * Handles the flow requests a profile screen receives from its FlowEventDispatcher. Kind 8 is the
 * personalized screen: a request for the hearing test goes to the shared profile view model, whose
 * events make the profile root open the test flow; the e-mail sign-up opens the sign-up sheet.
 */
class FragmentEventHandler(val fragment: Any, val kind: Int) : (FlowEvent) -> Unit {

    override fun invoke(event: FlowEvent) {
        when (kind) {
            8 -> {
                val personalized = fragment as PersonalizedFragment
                when (event) {
                    FlowEvent.TEST_FLOW -> (personalized.sharedProfileViewModel.value as SharedProfileViewModel).launchEmit()
                    FlowEvent.EMAIL_SIGNUP -> PageListCoordinatorFragment().show(personalized.requireActivity().supportFragmentManager, "auth_flow_register")
                    else -> {}
                }
            }
        }
    }
}
