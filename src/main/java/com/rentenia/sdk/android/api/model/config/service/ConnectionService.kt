/*
 * Describes a device connection endpoint by its service UUID: a GATT variant adds read (rx) and
 * write (tx) characteristic UUIDs, and an RFCOMM variant has none.
 */
package com.rentenia.sdk.android.api.model.config.service

import java.util.UUID

interface ConnectionService {
    val service: UUID

    data class Gatt(override val service: UUID, val rx: UUID, val tx: UUID) : ConnectionService {
        override fun toString(): String {
            return "GATT service $service\n" +
                    "read characteristics $rx\n" +
                    "write characteristics $tx"
        }
    }

    data class Spp(override val service: UUID) : ConnectionService {
        override fun toString(): String {
            return "RFCOMM service $service"
        }
    }
}
