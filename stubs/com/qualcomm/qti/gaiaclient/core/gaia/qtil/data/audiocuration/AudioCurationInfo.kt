// Stand-in for the Qualcomm GAIA client library (not served by any registry): the audio-curation
// (ANC / transparency) values a device can be asked for, set, or report in a notification.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

enum class AudioCurationInfo {
    AC_FEATURE_STATE,
    MODE,
    MODES_COUNT,
    FEED_FORWARD_GAIN,
    LEAKTHROUGH_GAIN_CONFIGURATION,
    LEAKTHROUGH_GAIN_STEP,
    AUTO_TRANSPARENCY_STATE
}
