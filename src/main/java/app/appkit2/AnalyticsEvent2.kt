package app.appkit2

/**
 * A request to open an account screen ([SignIn] or [AccountDetails]) in a fragment manager; handled
 * by showAccountScreen.
 */
abstract class AnalyticsEvent2

/** Name [SignIn] uses for the same request type. */
typealias ActionLambda = AnalyticsEvent2
