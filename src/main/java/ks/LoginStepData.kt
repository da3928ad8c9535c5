/*
 * Holds the inputs for LoginStep: optional credentials to prefill, and whether the screen was
 * reached from sign up.
 */
package ks

/**
 * openedFromSignUp suppresses the login-shown event and, unless login succeeded, the flow-finished
 * event.
 */
data class LoginStepData(val user: String?, val password: String?, val openedFromSignUp: Boolean)
