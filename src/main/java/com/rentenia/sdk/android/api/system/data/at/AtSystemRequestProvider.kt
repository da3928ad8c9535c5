/*
 * Builds AT command requests for the device's system functions (language, language list, voice
 * pack, PDL reset, time and factory reset) and parses their replies. Each request method puts an
 * AT command string through the inherited addTermination and wraps its bytes in a
 * ByteArrayRequest. Each response method hands the reply bytes to the inherited handleResponse,
 * along with a second value, a lambda over a list of strings and an error message.
 * provideIxmeLinRequest reuses the language-list query rather than sending a query of its own.
 */
package com.rentenia.sdk.android.api.system.data.at

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

internal class AtSystemRequestProvider : BaseAtProvider(), ISystemRequestProvider<ByteArray> {

    // Receiver form of BaseAtProvider.addTermination, as this class calls it.
    @JvmName("terminated")
    private fun String.addTermination() = addTermination(this)

    /**
     * The reply to this query is read by both getDeviceLanguageResponse and extractIxmeLin.
     */
    override fun getDeviceLanguageRequest(): IRequest<ByteArray> {
        return ByteArrayRequest("AT.UILANGUAGE?".addTermination().toByteArray())
    }

    override fun getDeviceLanguageResponse(bytes: ByteArray): DeviceLanguage {
        // The lambda reads entries 1 and 2, so it needs at least three. Each entry keeps what
        // follows its first colon; with no colon, indexOf gives -1 and the whole entry is kept.
        // Example: "A: en-US-x-" and "B: de,fr-x-" give lang1 "en-US" and the list ["de", "fr"],
        // with a trailing "-x-" stripped from each item.
        return handleResponse(
            bytes,
            DeviceLanguage("", emptyList()),
            { list: List<String> ->
                val lang1 = list[1].substring(list[1].indexOf(":") + 1)
                    .trim().removeSuffix("-x-")
                val language2 = list[2].substring(list[2].indexOf(":") + 1)
                    .trim()
                    .split(",")
                    .map { it.removeSuffix("-x-") }
                DeviceLanguage(lang1, language2)
            },
            "Cannot get language pack"
        )
    }

    override fun getLanguageRequest(): IRequest<ByteArray> {
        // This is the query form: setLanguageRequest appends ",value" to the same command.
        return ByteArrayRequest("AT.UILANGUAGE=language".addTermination().toByteArray())
    }

    override fun getLanguageResponse(bytes: ByteArray): String {
        // Takes the text between the first and second colon of entry 0, so a line with no colon
        // throws at index 1. Example: "L: de-x-" gives "de".
        return handleResponse(
            bytes,
            "Cannot get language",
            { lines: List<String> -> lines[0].split(":")[1].trim().removeSuffix("-x-") },
            "Cannot get language"
        )
    }

    override fun setLanguageRequest(value: String): IRequest<ByteArray> {
        // The value is appended without checking, so "de" gives AT.UILANGUAGE=language,de before
        // termination.
        return ByteArrayRequest("AT.UILANGUAGE=language,$value".addTermination().toByteArray())
    }

    override fun setLanguageResponse(bytes: ByteArray): Boolean {
        // The lambda ignores its list, and isSuccess on the raw bytes decides the result.
        return handleResponse(bytes, false, { isSuccess(bytes) }, "Cannot set language")
    }

    override fun provideIxmeLinRequest(): IRequest<ByteArray> {
        return getDeviceLanguageRequest()
    }

    override fun extractIxmeLin(bytes: ByteArray): String {
        // Unlike getDeviceLanguageResponse, this removes every "-x-" and not only a trailing one.
        // "en-US-x-" gives "en-US", and "en-x-US" gives "enUS".
        return handleResponse(
            bytes,
            "",
            { list: List<String> ->
                list[1].substring(list[1].indexOf(":") + 1).trim().replace("-x-", "")
            },
            "Cannot get language voice pack"
        )
    }

    override fun pdlResetRequest(): IRequest<ByteArray> {
        return ByteArrayRequest("AT.BLUETOOTH=pdlreset".addTermination().toByteArray())
    }

    override fun pdlResetResponse(bytes: ByteArray): Boolean {
        // Here, unlike the other success checks, the error message is passed to isSuccess as well
        // as to handleResponse.
        return handleResponse(bytes, false, { isSuccess(bytes, "Cannot do PDL reset") }, "Cannot do PDL reset")
    }

    override fun getTimeRequest(): IRequest<ByteArray> {
        return ByteArrayRequest("AT.TIME=get".addTermination().toByteArray())
    }

    override fun getTimeResponse(responseByteArray: ByteArray): String {
        // Uses indexOf rather than split, because the time itself contains colons. "T: 12:30"
        // gives " 12:30", and the leading space is kept because nothing trims it.
        return handleResponse(
            responseByteArray,
            "Cannot read time",
            { it[0].substring(it[0].indexOf(":") + 1) },
            "Cannot read time"
        )
    }

    override fun setTimeRequest(time: String): IRequest<ByteArray> {
        // The time string is inserted exactly as given, with no check of its format.
        return ByteArrayRequest("AT.TIME=set,$time".addTermination().toByteArray())
    }

    override fun setTimeResponse(responseByteArray: ByteArray): Boolean {
        return handleResponse(responseByteArray, false, { isSuccess(responseByteArray) }, "Cannot set time")
    }

    override fun factoryResetRequest(): IRequest<ByteArray> {
        return ByteArrayRequest("AT.FACTORY_RESET=default".addTermination().toByteArray())
    }

    override fun factoryResetResponse(bytes: ByteArray): Boolean {
        return handleResponse(bytes, false, { isSuccess(bytes) }, "Cannot do factory reset")
    }

    /**
     * Standalone forms of the success lambdas. Each takes the provider explicitly and returns what
     * its matching response method's lambda returns.
     */
    companion object {
        /** pdlResetResponse's success step: the response lines are not read. */
        @JvmStatic
        fun checkPdlReset(provider: AtSystemRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
            provider.isSuccess(bytes, "Cannot do PDL reset")

        /** setTimeResponse's success step: the response lines are not read. */
        @JvmStatic
        fun checkSetTime(provider: AtSystemRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
            provider.isSuccess(bytes)

        /** setLanguageResponse's success step: the response lines are not read. */
        @JvmStatic
        fun checkSetLanguage(provider: AtSystemRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
            provider.isSuccess(bytes)

        /** factoryResetResponse's success step: the response lines are not read. */
        @JvmStatic
        fun checkFactoryReset(provider: AtSystemRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
            provider.isSuccess(bytes)
    }
}
