package app.connect

/**
 * What the device-connection view model tells the main screen to show: the reconnect or default
 * state after a connection attempt, or a start destination of the navigation graph ([Directory]).
 */
sealed interface AppState {
    /** A device is (being) reconnected: the app goes on to the dashboard. */
    data object Reconnect : AppState

    /** Nothing could be connected or loaded: the default start. */
    data object Default : AppState
}

/**
 * A start destination of the navigation graph; [navigationId] is the destination's id in the graph.
 */
sealed class Directory(val navigationId: Int) : AppState

/** Guest mode: the dashboard with a stand-in device. */
data object CommandType2 : Directory(2131362165)

/** The privacy confirmation of the onboarding, shown until the user confirms it. */
data object DeviceDestination : Directory(2131363069)

/** The region selection of the onboarding, when the region check is on and no region is chosen. */
data object HeadphoneCheckFragment : Directory(2131363070)

/** Scanning for a headset to connect. */
data object AudioModel : Directory(2131363071)
