/*
 * Saves the CreateProfileRecord analytics event to analyticsSink, suspending until the save
 * returns.
 */
package app.connect

import analyticsevents.CreateProfileRecord as CreateProfileItem

internal suspend fun DeviceConnectionViewModel.collectState() {
    analyticsSink.save(CreateProfileItem)
}
