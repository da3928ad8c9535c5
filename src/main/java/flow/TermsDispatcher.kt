package flow

/**
 * State holder of the sign-up terms step, kept by SignUpTermsContentSection in stateHolder; no
 * caller sets or reads a member of it yet.
 */
class TermsDispatcher
