/*
 * Removes the favourite matching the address and stream source, running the DAO delete on the IO
 * dispatcher.
 */
package favorites

import kotlinx.coroutines.withContext

internal class DeleteFavoriteStream(private val repository: FavoriteStreamsRepository) {

    suspend operator fun invoke(addressIdentifier: String, streamSource: String) {
        withContext(repository.dispatchers.io) {
            repository.favoriteStreamsDao.deleteShortcut(addressIdentifier, streamSource)
        }
    }
}
