package norratro

/**
 * Clears the agent screen's state: sent to the UI when the user refused the record-audio
 * permission (app.welnoza.ClearStateJob, RentaNexViewModel.onActivityResult).
 */
object ClearAllEvent : AgentEvent
