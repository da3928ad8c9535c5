package app.profile

/** The plain profile state. */
data class ProfileState(
    override val status: ProfileStatus,
    override val settings: ProfileSettings?,
) : ProfileStateBase
