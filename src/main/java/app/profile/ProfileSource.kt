package app.profile

/**
 * Makes profile states: the default one, and one for a given status and settings.
 */
interface ProfileSource {
    fun createDefaultState(): ProfileStateBase
    fun createState(status: ProfileStatus, settings: ProfileSettings?): ProfileStateBase
}
