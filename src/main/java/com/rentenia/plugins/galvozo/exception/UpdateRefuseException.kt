/*
 * OTA error with fixed code 21 for a device refusing an update.
 */
package com.rentenia.plugins.galvozo.exception

import com.rentenia.plugins.galvozo.ota.OtaError

class UpdateRefuseException : OtaError(
    code = 21,
    message = "Device refused to update"
)
