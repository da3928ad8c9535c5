package latency

/** The device's low-latency mode capability (the app's one, see app.latency). */
typealias LatencyController = app.latency.LatencyController

/** Low-latency mode of the device (the app's one, see app.latency). */
typealias LatencyModeState = app.latency.LatencyModeState
