package app.settings.ui

/** An action of the settings screens, run with no argument. */
typealias ActionLambda = () -> Unit
