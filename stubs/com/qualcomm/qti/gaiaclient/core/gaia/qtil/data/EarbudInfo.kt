// Stand-in for the Qualcomm GAIA client library (not served by any registry): earbud
// information a GetEarbudInformationRequest asks for.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data

enum class EarbudInfo {
    EARBUD_POSITION,
    SECONDARY_SERIAL_NUMBER
}
