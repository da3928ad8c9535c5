package navigation

/**
 * State holder of the sign-up result step, kept by SignUpResultContentSection in stateHolder; no
 * caller sets or reads a member of it yet (as flow.TermsDispatcher for the terms step).
 */
class AuthFlowDispatcher
