/*
 * Asks the hot words DAO to delete the hot word commands stored for the configured device id,
 * suspending until done.
 */
package shortcuts2

class DeleteHotWordsShortcuts internal constructor(
    private val repository: ShortcutsRepository,
    private val deviceId: String
) {

    suspend operator fun invoke() {
        repository.hotWordsDao.deleteAllHotWordsCommands(deviceId = deviceId)
    }
}
