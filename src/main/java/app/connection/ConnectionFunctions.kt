package app.connection

/**
 * The one-argument lambdas that [DelegatingFunction] adapts to RxJava's Function and Predicate
 * (its modes 2-14 and 16: the connection-flow steps, the connection check and the connection
 * monitor); each is applied to the value and its result handed on.
 */
typealias ConnectionFlow = (Any?) -> Any?

/** The connection check that DelegatingFunction modes 4 and 24 apply. */
typealias ConnectionCheck = (Any?) -> Any?

/** The connection monitor that DelegatingFunction modes 9 and 13 apply. */
typealias ConnectionMonitor = (Any?) -> Any?

/**
 * The other one-argument lambdas that DelegatingFunction applies, imported there under the names of
 * their R8 classes (ActionLambda, GaiaLambda, HeadsetLambda, MemoryMapper, ModelsLambda,
 * PairingLambda).
 */
typealias ValueFunction = (Any?) -> Any?
