package appstate

import headphone.playback.ProgressEvent
import java.io.File

/** The firmware download link has expired (the server answered 400 or 403). */
object BinaryExpired : ProgressEvent

/** The firmware download has finished into [file]. */
data class PlaybackReady(val file: File) : ProgressEvent

/** No firmware update is running (the app state's FOTA field; its start value). */
object FotaIdle

/** A firmware update is being installed on the headset. */
object FotaInstalling

/** A firmware update is paused. */
object FotaPaused

/** A firmware update has finished. */
object FotaFinished

/** The experience library is up (the app state's library field). */
typealias AppReady = headphone.playback.ExperienceLibraryReady
