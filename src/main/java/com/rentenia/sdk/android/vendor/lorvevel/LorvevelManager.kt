package com.rentenia.sdk.android.vendor.lorvevel

import app.lorvevel.control.LorvevelSdkManager as d0_2
import com.lorvevel.liblinker.host.AbstractHost
import com.lorvevel.sdk.api.control.LorvevelDeviceControl
import com.lorvevel.sdk.api.control.PEQControl
import com.lorvevel.sdk.api.ota.LorvevelFOTAControl

/**
 * This groups the Lorvevel controls. host may be absent. The timeout constants are shared by
 * implementations.
 */
interface LorvevelManager {

    companion object {
        const val READ_TIMEOUT = 10_000L
        const val WRITE_TIMEOUT = 10_000L
    }
    val fotaControl: LorvevelFOTAControl
    val peqManager: PEQControl
    val deviceControl: LorvevelDeviceControl
    val host: AbstractHost?
    val sdk: d0_2
}
