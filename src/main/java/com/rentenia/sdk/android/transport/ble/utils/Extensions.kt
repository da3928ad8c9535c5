package com.rentenia.sdk.android.transport.ble.utils

import android.bluetooth.BluetoothDevice

/**
 * Flattens a collection of ByteArrays.
 * @return A group of bytes fitted in a single ByteArray.
 */
internal fun Collection<ByteArray>.flatten(): ByteArray =
        when {
            this.isEmpty() -> ByteArray(0)
            // The single array is returned itself, not copied, so later writes to it show in the
            // result.
            this.size == 1 -> this.first()
            else ->
                this.sumBy(ByteArray::size)
                        .takeIf { it != 0 }
                        ?.let(::ByteArray)
                        ?.let { arrayOfBytes ->
                            this.fold(0) { counter, origin ->
                                origin.forEachIndexed { index, byte -> arrayOfBytes[counter + index] = byte }
                                // The fold carries the write offset; sizes 2 and 3 put the second
                                // array at index 2.
                                counter + origin.size
                            }
                            arrayOfBytes
                        } ?: ByteArray(0)
        }

/**
 * Converts [BluetoothDevice] address to its [Int] representation.
 */
internal val BluetoothDevice.id: Int
    get() = this.address.hashCode()
