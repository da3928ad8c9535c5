package app.errors

/** Why the sign-up form was refused before it was sent. */
enum class SignUpError {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    PASSWORD_MISMATCH,
}
