package app.profile

/** Settings a profile state is made with, as name/value pairs. */
data class ProfileSettings(val values: Map<String, Any?> = emptyMap())
