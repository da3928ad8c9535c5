/*
 * Action asking to add a device, given the current device name, if any.
 */
package app.dashboard

internal data class OpenAddDevice(val currentDeviceName: String?) : Action2
