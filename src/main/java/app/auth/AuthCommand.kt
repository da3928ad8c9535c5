package app.auth

/**
 * A command sent to the assistant screen through its events flow (AssistantViewModel's
 * observeEventsUseCase); EventCollector kind 12 dismisses the screen on [Dismiss].
 */
sealed interface AuthCommand {
    object Dismiss : AuthCommand
}
