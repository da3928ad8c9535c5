/*
 * Identifies a GATT characteristic by UUID and instance id; instances are closeable.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import java.util.UUID

interface BaseCharacteristic : AutoCloseable {
    val instanceId: Int
    val uuid: UUID
}
