package app.experience.ui

import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.Gender

/*
 * Serial numbers of the headset as its device info reports them: the serial of the earbud the app
 * talks to (the agent) and of its partner earbud.
 */

/** The serial number of a one-piece headset (or of the agent earbud). */
@JvmName("serialNumberOf")
fun getSerialNumber(info: DeviceInfo): String = info.snAgent

/** The serial number of a one-piece headset (or of the agent earbud). */
fun DeviceInfo.getSerialNumber(): String = snAgent

/**
 * The serial numbers of a pair of earbuds as (right, left): the agent's side comes from its
 * gender, the partner is the other side.
 */
@JvmName("orderedSerialNumbersOf")
fun orderSerialNumbers(info: DeviceInfo): Pair<String, String> =
    if (info.genderEnum == Gender.LEFT) {
        Pair(info.snPartner, info.snAgent)
    } else {
        Pair(info.snAgent, info.snPartner)
    }

/** The serial numbers of a pair of earbuds as (right, left); see [orderSerialNumbers]. */
fun DeviceInfo.orderSerialNumbers(): Pair<String, String> = orderSerialNumbers(this)
