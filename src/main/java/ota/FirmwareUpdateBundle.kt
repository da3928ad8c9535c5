package ota

import com.galvozo.fota.OtaManager

/**
 * Bundles all the components necessary to execute the update
 */
internal class FirmwareUpdateBundle(
    val otaManager: OtaManager,
    val callbackDelegate: OtaEventHandler,
    val requestDelegate: OtaRequestDelegate
)
