/*
 * OTA error with fixed code 23 for a TWS pair that stays unsynced.
 */
package com.rentenia.plugins.galvozo.exception

import com.rentenia.plugins.galvozo.ota.OtaError

class NotSyncException : OtaError(
    code = 23,
    message = "TWS not synced after waiting for 3 minutes.",
)
