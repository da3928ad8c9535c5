package app.hearing.data

class VolumeUpdater(
    private val controller: DeviceController,
    private val level: Double
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form that withContext callers build, with the Float progress and an unused continuation. */
    constructor(controller: DeviceController, level: Float, completion: kotlin.coroutines.Continuation<*>?) :
        this(controller, level.toDouble())

    /**
     * The Double level is narrowed to Float, so extra precision is dropped.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.deviceDataSource.currentDevice().setVolume(level.toFloat())
    }
}
