/*
 * Submits the year of birth through the worker's secondary field, used as a users API client.
 */
package app.auth3

import app.device.session.DeviceWorker
import io.mimi.sdk.core.api.users.UsersApiClient

class YearOfBirthSubmission(
    private val usersDependencies: DeviceWorker,
    private val yearOfBirth: Int,
) {

    suspend operator fun invoke() = (usersDependencies.secondary as UsersApiClient).submitYearOfBirth(yearOfBirth)

}
