package app.hearing.data

class BalanceUpdater(
    private val controller: DeviceController,
    private val level: Double
) {
    /**
     * The Double level is narrowed to Float before it reaches the device.
     */
    suspend operator fun invoke() {
        controller.deviceDataSource.currentDevice().setBalance(level.toFloat())
    }
}
