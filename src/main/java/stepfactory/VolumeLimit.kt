package stepfactory

/**
 * The interruption level of the test configuration, the outcome of the PTT volume screening: no
 * volume limit ([VolumeLimitNone]: the volume adjustment step runs and the test starts at half the
 * maximum volume) or a volume warning ([VolumeWarningState]: no preset volume when absolute volume
 * is supported, else the maximum). [Incomplete] is the level of a flow whose screening did not run
 * (MT); the PTT flow accepts only the two others.
 */
sealed interface VolumeLimit {
    /** The screening did not run. */
    object Incomplete : VolumeLimit
}

/** No volume limit. */
object VolumeLimitNone : VolumeLimit

/** A volume warning instead of a limit. */
object VolumeWarningState : VolumeLimit
