// Stand-in for the Qualcomm GAIA client library (not served by any registry): the device
// information a GetDeviceInformationRequest asks for.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data

enum class DeviceInfo {
    GAIA_VERSION,
    APPLICATION_VERSION,
    SERIAL_NUMBER,
    VARIANT_NAME,
    APPLICATION_BUILD_ID
}
