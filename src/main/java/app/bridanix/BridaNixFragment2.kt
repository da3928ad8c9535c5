package app.bridanix

/** The cross-sell host fragment as some callers import it (Java callers import app.tormelor.BridaNixFragment2). */
typealias BridaNixFragment2 = app.tormelor.BridaNixFragment2
