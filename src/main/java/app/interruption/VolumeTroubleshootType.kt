package app.interruption

/**
 * Which troubleshooting content the interruption dialog shows (the dialog host keeps it as its
 * current type): the volume seek bar, the connectivity retry, or the environment meter.
 */
enum class VolumeTroubleshootType {
    VOLUME,
    CONNECTIVITY,
    ENVIRONMENT_METER,
}
