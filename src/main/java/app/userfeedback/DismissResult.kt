package app.userfeedback

/**
 * What the user did with the feedback prompt: chose its action (send feedback), or dismissed it.
 * (The basic dialog's own result is app.dialog2.DismissResult.)
 */
sealed interface DismissResult {
    /** The prompt's action was chosen: the feedback mail is prepared. */
    data object Actionable : DismissResult

    /** The prompt was dismissed. */
    data object Dismissed : DismissResult
}
