package app.profile

/**
 * A profile's state: its status and the settings it was made with, if any.
 */
interface ProfileStateBase {
    val status: ProfileStatus
    val settings: ProfileSettings?
}
