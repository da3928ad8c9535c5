/*
 * Builds a DeviceInfo from a list of "key:value" text entries. Most fields come from
 * findValueByKey, with an empty string when it returns null. Gender is parsed from a map built
 * here, and the same number picks the Gender constant, so both gender fields always agree.
 */
package com.rentenia.sdk.android.api.device.data.extension

import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import parsing.toParsableNumber
import utils.findValueByKey

internal fun List<String>.toDevInfo(): DeviceInfo {
    // The key is the text before the first colon, trimmed. The value is the text after the last
    // colon, untrimmed, so "gender: 2" yields " 2" and "a:b:c" drops "b". A repeated key keeps its
    // last entry.
    val values = associate { it -> it.split(":").first().trim() to it.split(":").last() }
    // A gender entry that is not a number reads as 0, a missing one as -1
    val genderId = (if (values.containsKey("gender")) {
        values["gender"]?.let {
            try {
                toParsableNumber(it).toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }
    } else {
        null
    }) ?: -1
    return DeviceInfo(
        type = findValueByKey("type", this) ?: "",
        gender = genderId,
        manufacturer = findValueByKey("man", this) ?: "",
        model = findValueByKey("model", this) ?: "",
        softwareVersion = findValueByKey("swv", this) ?: "",
        firmwareVersion = findValueByKey("fwv", this) ?: "",
        hardwareVersion = findValueByKey("hwv", this) ?: "",
        revision = findValueByKey("rev", this) ?: "",
        snAgent = findValueByKey("sn", this) ?: "",
        snPartner = findValueByKey("sn_peer", this) ?: "",
        chip = findValueByKey("chip", this) ?: "",
        mn = findValueByKey("mn", this) ?: "",
        genderEnum = when (genderId) {
            // 1 maps to RIGHT and 2 to LEFT. The 0 from a non-numeric entry and the -1 from a
            // missing one both fall to OTHER.
            1 -> Gender.RIGHT
            2 -> Gender.LEFT
            else -> Gender.OTHER
        }
    )
}
