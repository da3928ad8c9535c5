// Stand-in for the Qualcomm GAIA client library (not served by any registry): what an audio-curation
// mode does, on both earbuds or on the left one (mirrored on the right).
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

enum class ModeType {
    ANC_ALL,
    ANC_LEFT,
    AT_ALL,
    AT_LEFT
}
