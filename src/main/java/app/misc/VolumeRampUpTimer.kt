package app.misc

/**
 * How long the volume ramp-up of the listening step has lasted, read from [clock] (milliseconds).
 * While [startTime] is set the elapsed time runs from it; otherwise the stored value holds.
 */
class VolumeRampUpTimer(private val clock: () -> Long) {
    var startTime: Long? = null

    var elapsedMillis: Long = 0L
        get() = startTime?.let { clock() - it } ?: field
}
