package com.rentenia.sdk.android.api.device.domain.entity

import java.util.UUID

/**
 * toString and copy still include gender; only equality ignores it.
 */
data class DeviceID(val gender: Gender, val id: UUID) {

    // Identity depends on the id only, not on the gender
    override fun equals(other: Any?): Boolean {

        return other is DeviceID && id == other.id
    }

    /**
     * Must hash the id alone to match equals, or HashSet and HashMap lookups break.
     */
    override fun hashCode(): Int {

        return id.hashCode()
    }
}
