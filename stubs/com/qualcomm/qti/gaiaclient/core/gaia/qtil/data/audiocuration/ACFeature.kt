// Stand-in for the Qualcomm GAIA client library (not served by any registry): an audio-curation
// feature whose on/off state is read or set with AudioCurationInfo.AC_FEATURE_STATE.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

enum class ACFeature {
    ANC,
    AUTO_TRANSPARENCY
}
