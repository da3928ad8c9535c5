/*
 * Gets the SDK from the repository, reads a UUID from its id source and returns it as a string.
 */
package app.rentenia

import app.manifest.DeviceHolder as RenteniaSdkRepository
import java.util.UUID

class RenteniaSdkIdProvider(private val renteniaSdkRepository: RenteniaSdkRepository) {

    suspend fun fetchSdkId(): String {
        val id: UUID = renteniaSdkRepository.getSdk().idSource.getId()
        return id.toString()
    }
}
