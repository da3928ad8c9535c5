package app.auth3

import app.device.session.DeviceWorker

class YearOfBirthSubmission(
    private val usersDependencies: DeviceWorker,
    private val yearOfBirth: Int,
) {

    /**
     * Passes the year as given; no range check happens here.
     */
    suspend operator fun invoke() = usersDependencies.secondary.submitYearOfBirth(yearOfBirth)

}
