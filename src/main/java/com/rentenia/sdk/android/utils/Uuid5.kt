/*
 * Derives name-based version 5 UUIDs. The namespace is written as 16 big-endian bytes and hashed
 * with SHA-1, followed by the name bytes. The first 16 digest bytes then get version and variant
 * bits and become the UUID, so the same namespace and name always give the same result.
 */
package com.rentenia.sdk.android.utils

import com.rentenia.sdk.android.exceptions.MsdkException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object Uuid5 {
    val NAMESPACE: UUID = UUID.fromString("79D50730-B2EA-4175-BEEE-774254ADC1AD")

    private val UTF8 = Charset.forName("UTF-8")

    /**
     * Names are encoded as UTF-8 before hashing.
     */
    fun getUuid(namespace: UUID, name: String): UUID {
        return getUuid(namespace, name.toByteArray(UTF8))
    }

    fun getUuid(namespace: UUID, name: ByteArray): UUID {
        var md: MessageDigest
        try {
            md = MessageDigest.getInstance("SHA-1")
        } catch (nsae: NoSuchAlgorithmException) {
            throw MsdkException("SHA-1 not supported", nsae)
        }

        val bytes = ByteArray(16)
        val msbs = namespace.mostSignificantBits
        val lsbs = namespace.leastSignificantBits
        // The shift (7 - i) * 8 puts the top byte of msbs at index 0 and its lowest byte at index
        // 7.
        for (i in 0..7) {
            bytes[i] = ((msbs ushr ((7 - i) * 8)) and 0xffL).toByte()
        }
        for (i in 8..15) {
            bytes[i] = ((lsbs ushr ((15 - i) * 8)) and 0xffL).toByte()
        }
        md.update(bytes)
        md.update(name)
        val message = md.digest()
        // Example: 0xA7 keeps its low nibble 0x07, then becomes 0x57.
        message[6] = (message[6].toInt() and 0xf.toByte().toInt()).toByte() // set version
        message[6] = (message[6].toInt() or (5 shl 4)).toByte()
        // Example: 0xFF masks to 0x3F, then becomes 0xBF.
        message[8] = (message[8].toInt() and 0x3f.toByte().toInt()).toByte() // set variant
        message[8] = (message[8].toInt() or 0x80).toByte()
        return fromBytes(message)
    }

    private fun fromBytes(data: ByteArray): UUID {
        // SHA-1 yields 20 bytes, and only the first 16 are read.
        if (data.size < 16) {
            throw MsdkException("Wrong UUID bytes count ${data.size}")
        }
        var msb: Long = 0
        var lsb: Long = 0
        for (i in 0..7) {
            msb = msb shl 8 or (data[i].toInt() and 0xff).toLong()
        }
        for (i in 8..15) {
            lsb = lsb shl 8 or (data[i].toInt() and 0xff).toLong()
        }
        return UUID(msb, lsb)
    }

    fun getUuidAsString(namespace: UUID, name: String): String {
        val uuid = getUuid(namespace, name)
        return uuid.toString()
    }
}
