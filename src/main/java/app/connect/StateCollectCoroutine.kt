package app.connect

import app.analytics4.CreateProfileItem

internal suspend fun DeviceConnectionViewModel.collectState() {
    // Records a CreateProfileItem analytics entry each time this runs.
    analyticsSink.save(CreateProfileItem)
}
