package location

/** Why location could not be turned on for scanning. */
enum class LocationError {
    /** The user declined the location-settings dialog. */
    DENY,

    /** Airplane mode keeps location off. */
    AIRPLANE_MODE,
}
