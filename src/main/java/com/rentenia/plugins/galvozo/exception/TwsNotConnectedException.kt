/*
 * OTA error with fixed code 22 and a fixed not-connected message.
 */
package com.rentenia.plugins.galvozo.exception

import com.rentenia.plugins.galvozo.ota.OtaError

class TwsNotConnectedException : OtaError(
    code = 22,
    message = "TWS not connected"
)
