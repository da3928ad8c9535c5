package actions

/** The onboarding screen's name for a user flow with its state handling. */
typealias ActionFlow = app.flow.TransformedFlow
