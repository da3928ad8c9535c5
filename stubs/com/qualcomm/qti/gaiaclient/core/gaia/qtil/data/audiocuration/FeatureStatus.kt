// Stand-in for the Qualcomm GAIA client library (not served by any registry): whether an
// audio-curation feature is switched on.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

enum class FeatureStatus {
    DISABLED,
    ENABLED
}
