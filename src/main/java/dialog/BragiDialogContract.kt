package dialog

import app.userfeedback.DismissResult
import channel.EventChannel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The answers to the feedback prompt's dialog, between the dialog and the feedback screen that
 * observes [events]: each answer is handed on once.
 */
@Singleton
class BragiDialogContract @Inject constructor() {

    /** The answers, one per dialog closed. */
    val events = EventChannel<DismissResult>()
}
