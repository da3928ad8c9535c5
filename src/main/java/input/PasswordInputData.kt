package input

/**
 * The password inputs of the sign-up password step, kept by SignUpPasswordContentSection in
 * passwordBinding; no caller reads any member of it yet.
 */
class PasswordInputData
