package headphone.playback

/**
 * The connection status that the dashboard's device card shows for the headset
 * (app.dashboard.DeviceViewState.deviceConnectionStatus). The values come from the headset's
 * status stream; the card only hands them on.
 */
interface DeviceConnectionStatus
