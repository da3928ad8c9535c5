package headphone.playback

/**
 * The session of a connected headset that a [ConnectedState] carries: the [CapabilitySet] the
 * connection flow loaded (app.connection.deviceInfoCoroutine), with the headset's SDK interactor
 * and its bound device.
 */
typealias SavePresetContinuation = CapabilitySet
