/*
 * Asks the display view DAO to delete the unpositioned actions stored for the configured device
 * id, suspending until done.
 */
package shortcuts2

class DeleteDisplayViewShortcuts internal constructor(
    private val repository: ShortcutsRepository,
    private val deviceId: String
) {

    suspend operator fun invoke() {
        repository.displayViewDao.deleteAllUnpositionedActions(deviceId = deviceId)
    }
}
