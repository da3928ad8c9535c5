// Stand-in for the Qualcomm GAIA client library (not served by any registry): the state of one
// audio-curation feature. A null state in a request asks the device for the current one.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

data class FeatureState(val feature: ACFeature, val state: FeatureStatus?)
