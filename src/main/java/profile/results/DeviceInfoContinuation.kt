package profile.results

/** The signal [FlowEmitter] emits into its store's emitter; it carries nothing. */
object DeviceInfoContinuation
