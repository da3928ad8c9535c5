// Stand-in for the Qualcomm GAIA client library (not served by any registry): why a GAIA
// request or notification failed, as handed to a subscriber's onError.
package com.qualcomm.qti.gaiaclient.core.data

enum class Reason {
    NOT_SUPPORTED,
    MALFORMED_REQUEST,
    COMMAND_FAILED,
    TIME_OUT,
    NOT_CONNECTED,
    UNKNOWN
}
