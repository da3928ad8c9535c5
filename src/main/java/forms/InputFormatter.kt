package forms

/**
 * Formatter of a step's input fields, selected by [kind]. ForgotPasswordStep holds one (kind 0)
 * but calls none of its members, so it carries only its kind.
 */
class InputFormatter(val kind: Int)
