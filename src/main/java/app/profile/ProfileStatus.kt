package app.profile

/** Where a profile stands; DEFAULT until anything else is known. */
enum class ProfileStatus {
    DEFAULT,
}
