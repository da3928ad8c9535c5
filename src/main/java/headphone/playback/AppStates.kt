package headphone.playback

/** No headset is paired with the app. */
object NotPaired

/** A headset is paired with the app, under its Bluetooth [address]. */
data class Paired(val address: String)

/** The experience library is up for the connected headset. */
object ExperienceLibraryReady

/** The experience library is stopped. */
object ExperienceStopped

/** No connection change is being made. */
object NotPerforming

/** A connection change (connecting, reconnecting, disconnecting) is being made. */
object Performing

/** No firmware update is running. */
object FotaOff

/** A firmware update is running. */
object FotaOn

/** No headset is connected (the app state's connection field). */
object DisconnectedState

/** The experience library has not been loaded yet (its initial state, and the state it goes back to so that it is loaded again). */
object ExperienceLibraryNotLoaded

/** No experience is running. */
object NoExperience
