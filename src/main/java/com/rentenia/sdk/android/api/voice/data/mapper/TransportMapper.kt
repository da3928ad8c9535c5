/*
 * Converts an optional transport name into a Transport constant, ignoring case.
 */
package com.rentenia.sdk.android.api.voice.data.mapper

import com.rentenia.sdk.android.api.voice.data.Transport
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class TransportMapper @Inject constructor() : Mapper<String?, Transport> {
    override fun map(data: String?): Transport {
        val types = Transport.entries.map { it.name.lowercase() }
        // For example, "Spp" lowercases to a listed name and uppercases to SPP. Null falls through
        // to the SPP default, and unknown names throw.
        return when (data?.lowercase()) {
            in types -> Transport.valueOf(data!!.uppercase())
            null -> Transport.SPP
            else -> throw MsdkException("Given transport not supported")
        }
    }
}
