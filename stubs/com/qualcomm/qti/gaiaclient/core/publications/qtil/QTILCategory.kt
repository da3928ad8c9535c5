// Stand-in for the Qualcomm GAIA client library (not served by any registry): the publication
// categories of the QTIL features; a subscriber listens to one of them.
package com.qualcomm.qti.gaiaclient.core.publications.qtil

import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription

enum class QTILCategory : Subscription {
    CONNECTION,
    DEVICE_INFORMATION,
    BATTERY,
    EARBUD,
    HANDSET_SERVICE,
    GESTURE_CONFIGURATION,
    AUDIO_CURATION,
    MUSIC_PROCESSING,
    UPGRADE,
    RENTENIA
}
