package handlers

/** The onboarding screen's name for the profile screens' user-state handling. */
typealias ContextHandler = app.transform.ContextTransform
