/*
 * Builds RACE requests for device system queries and parses their binary replies. Each request
 * comes from the inherited getRequest, which takes a command id and a payload array. Each parser
 * first checks the reply with isResponse and isRightId against the same id. It then checks that
 * byte 6 equals the first payload byte, decodes the data from byte 7 as text, and throws
 * MsdkException if any check fails. Setting the language, PDL reset and the time operations always
 * throw.
 */
package com.rentenia.sdk.android.api.system.data.lorvevel

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

internal class RaceSystemRequestProvider : BaseRaceProvider(), ISystemRequestProvider<ByteArray> {

    // Receiver forms of the BaseRaceProvider reply checks, as this class calls them.
    @JvmName("isResponseOf")
    private fun ByteArray.isResponse() = isResponse(this)

    /**
     * The JVM name keeps this extension's compiled signature distinct from the inherited
     * two-argument isRightId.
     */
    @JvmName("hasCommandId")
    private fun ByteArray.isRightId(id: ByteArray) = isRightId(this, id)

    override fun factoryResetRequest(): IRequest<ByteArray> =
        getRequest(RaceCommand.SYSTEM_ID, RaceCommand.FACTORY_RESET_PAYLOAD)

    /**
     * Only the inherited success check on the SYSTEM_ID reply decides the result; no payload is
     * read.
     */
    override fun factoryResetResponse(bytes: ByteArray): Boolean =
        isRaceResponseSuccessful(bytes, RaceCommand.SYSTEM_ID)

    override fun getDeviceLanguageRequest(): IRequest<ByteArray> =
        getRequest(RaceCommand.LANGUAGE_ID, RaceCommand.SUPPORTED_LANGUAGES_PAYLOAD)

    /**
     * Reading bytes[6] needs at least seven bytes. Any failed check falls through to the throw at
     * the end.
     */
    override fun getDeviceLanguageResponse(bytes: ByteArray): DeviceLanguage {
        if (bytes.isResponse()) {
            if (bytes.isRightId(RaceCommand.LANGUAGE_ID)) {
                // byte 6 holds the payload type, the data follows from byte 7
                if (bytes[6] == RaceCommand.SUPPORTED_LANGUAGES_PAYLOAD[0]) {
                    // Kotlin's String(ByteArray) decodes as UTF-8. The range runs to the end, so
                    // the last byte is included here and cut off later.
                    val languages = String(
                        bytes.copyOfRange(
                            7,
                            bytes.size
                        )
                    )
                    // A payload with no comma becomes a one-element list.
                    val languagesList = if (languages.indexOf(",") != -1) {
                        languages.split(",").toMutableList()
                    } else {
                        mutableListOf(languages)
                    }
                    // Drops the last character of the final entry. For example, data "en,de,fr"
                    // plus one trailing byte gives ["en", "de", "fr"]. An empty payload makes the
                    // end index -1, and substring throws.
                    languagesList[languagesList.size - 1] =
                        languagesList[languagesList.size - 1].substring(
                            0,
                            languagesList[languagesList.size - 1].length - 1
                        )
                    // The first listed language is reported as the current one, and the full list
                    // includes it too.
                    return DeviceLanguage(languagesList[0], languagesList)
                }
            }
        }
        throw MsdkException("Couldn't parse languages data")
    }

    override fun getLanguageRequest(): IRequest<ByteArray> =
        getRequest(RaceCommand.LANGUAGE_ID, RaceCommand.CURRENT_LANGUAGE_PAYLOAD)

    /**
     * Same checks as getDeviceLanguageResponse, but with CURRENT_LANGUAGE_PAYLOAD's first byte.
     */
    override fun getLanguageResponse(bytes: ByteArray): String {
        if (bytes.isResponse()) {
            if (bytes.isRightId(RaceCommand.LANGUAGE_ID)) {
                if (bytes[6] == RaceCommand.CURRENT_LANGUAGE_PAYLOAD[0]) {
                    // End index size - 1 leaves out the final byte. A 10-byte reply yields bytes 7
                    // and 8 as a two-character string.
                    return String(
                        bytes.copyOfRange(
                            7,
                            bytes.size - 1
                        )
                    )
                }
            }
        }
        throw MsdkException("Couldn't parse language data")
    }

    override fun provideIxmeLinRequest(): IRequest<ByteArray> =
        getRequest(RaceCommand.VOICE_PACK_ID, RaceCommand.CURRENT_VOICE_PACK_PAYLOAD)

    /**
     * Checks against VOICE_PACK_ID, then decodes like getLanguageResponse.
     */
    override fun extractIxmeLin(bytes: ByteArray): String {
        if (bytes.isResponse()) {
            if (bytes.isRightId(RaceCommand.VOICE_PACK_ID)) {
                if (bytes[6] == RaceCommand.CURRENT_VOICE_PACK_PAYLOAD[0]) {
                    // Every "-x-" in the decoded text is removed.
                    return String(
                        bytes.copyOfRange(
                            7,
                            bytes.size - 1
                        )
                    ).replace("-x-", "")
                }
            }
        }
        throw MsdkException("Couldn't parse voice pack data")
    }

    @Throws(MsdkException::class)
    override fun setLanguageRequest(value: String): IRequest<ByteArray> =
        throw MsdkException("Method not supported")

    override fun setLanguageResponse(bytes: ByteArray): Boolean =
        throw MsdkException("Method not supported")

    /**
     * This operation and both time operations throw in their request and response methods alike,
     * so none of them sends a command.
     */
    @Throws(MsdkException::class)
    override fun pdlResetRequest(): IRequest<ByteArray> =
        throw MsdkException("Method not implemented yet")

    override fun pdlResetResponse(bytes: ByteArray): Boolean =
        throw MsdkException("Method not implemented yet")

    @Throws(MsdkException::class)
    override fun getTimeRequest(): IRequest<ByteArray> =
        throw MsdkException("Method not implemented yet")

    override fun getTimeResponse(responseByteArray: ByteArray): String =
        throw MsdkException("Method not implemented yet")

    @Throws(MsdkException::class)
    override fun setTimeRequest(time: String): IRequest<ByteArray> =
        throw MsdkException("Method not implemented yet")

    override fun setTimeResponse(responseByteArray: ByteArray): Boolean =
        throw MsdkException("Method not implemented yet")

}
