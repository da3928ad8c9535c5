package com.rentenia.sdk.android.api.model.feature

import java.util.UUID

/**
 * Identity of a device (or of one earbud) and its side. Equality uses the id only.
 */
data class DeviceID(val gender: Gender, val id: UUID) {

    override fun equals(other: Any?): Boolean = other is DeviceID && id == other.id

    override fun hashCode(): Int = id.hashCode()
}
