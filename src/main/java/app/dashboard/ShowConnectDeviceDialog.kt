/*
 * A dashboard event that asks for the connect-device dialog, with an optional experience id.
 */
package app.dashboard

data class ShowConnectDeviceDialog(
    val experienceId: String?,
    val experienceName: String
) : DashboardViewModel2
