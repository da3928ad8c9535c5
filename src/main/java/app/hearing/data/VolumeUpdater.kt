package app.hearing.data

class VolumeUpdater(
    private val controller: DeviceController,
    private val level: Double
) {
    /**
     * The Double level is narrowed to Float, so extra precision is dropped.
     */
    suspend operator fun invoke() {
        controller.deviceDataSource.currentDevice().setVolume(level.toFloat())
    }
}
