package com.rentenia.sdk.android.api.model.config

import java.io.Serializable

/**
 * The maker of a device, known by the names it advertises.
 */
data class Manufacturer(val manufacturerNames: List<String>) : Serializable {

    companion object {
        @JvmField
        val UNKNOWN = Manufacturer(emptyList())
    }
}
