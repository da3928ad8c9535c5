package environment

/**
 * The check AnalyticsModule2 holds as its logger: invoked on every tracked event, it answers
 * whether analytics tracking is currently enabled.
 */
typealias EnvironmentLambda = () -> Boolean
