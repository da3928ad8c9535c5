package app.shared

/** The loading state of the signed-in user as the profile screen shows it. */
enum class AuthState {
    NONE,
    LOADING,
    FAILED,
    LOADED
}
