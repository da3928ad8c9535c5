package headphone.playback

/**
 * Both buds of the headset are connected (a dual battery level with both sides above zero, or a
 * single-unit level): the connection status that app.connection.ConnectionLambda2 kind 12 maps a
 * battery level to.
 */
object ConnectionComplete : DeviceConnectionStatus

/** Only one bud of a two-bud headset is connected, or the battery level is unknown. */
object ConnectionIncomplete : DeviceConnectionStatus
