/*
 * Builds protobuf RPC requests for device language, time, factory reset and Bluetooth PDL reset,
 * and turns the device's raw reply bytes back into SDK values. Each operation comes as a request
 * builder plus a matching response parser, so a caller sends the IRequest and must give the reply
 * bytes to the parser of the same pair. Read-only requests reuse generateDefaultRequest from
 * BaseRpcProvider, while write requests build their own protobuf message. Every request names a
 * service and a method. Language codes are cut at the "-x-" marker before they leave this class,
 * except in extractIxmeLin.
 */
package com.rentenia.sdk.android.api.system.data.rpc

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Declares no state of its own beyond the two constant action names, so each method depends only
 * on its arguments and the reply bytes.
 */
class RpcSystemRequestProvider : BaseRpcProvider(), ISystemRequestProvider<GeneratedMessageLite<*, *>> {

    companion object {
        /**
         * Action names sent through the action button service's invoke method; factoryResetRequest
         * and pdlResetRequest differ only in which of these two they send.
         */
        private const val COMMAND_DEVICE_FACTORY_RESET = "device.factory_reset"
        private const val COMMAND_BT_PDL_RESET = "bt.pdl_reset"
    }

    /**
     * Returns lang_info request
     * @return RpcRequest
     */
    override fun getDeviceLanguageRequest(): IRequest<GeneratedMessageLite<*, *>> {
        // Builds exactly the same request as getLanguageRequest; only the parser differs, and here
        // it returns every language rather than just the active one.
        return RpcRequest(
                generateDefaultRequest(
                        "language",
                        "lang_info"
                ),
                "bos.language.language",
                "lang_info"
        )
    }

    /**
     * Parses the active language and all distinct device languages
     */
    override fun getDeviceLanguageResponse(bytes: ByteArray): DeviceLanguage {
        val deviceLanguageResponse = BosLanguageRpc.LanguageInfoResponse.parseFrom(bytes)
        // substringBefore keeps the whole code when "-x-" is absent, so "en-x-abc" becomes "en"
        // while plain "de" stays "de".
        val activeDeviceLanguage = deviceLanguageResponse.locale.code.substringBefore("-x-")
        // The active language is added first, and distinct keeps the first occurrence, so it stays
        // at index 0; for example active "en-x-a" and listed ["de", "en-x-b"] give ["en", "de"].
        val allDeviceLanguages = mutableListOf<String>().apply {
            add(activeDeviceLanguage)
            addAll(
                    deviceLanguageResponse.languagesList.map {
                        it.code.substringBefore("-x-")
                    }
            )
        }.distinct().toList()

        return DeviceLanguage(activeDeviceLanguage, allDeviceLanguages)
    }

    /**
     * Returns select a language request
     * @return RpcRequest
     */
    override fun setLanguageRequest(value: String): IRequest<GeneratedMessageLite<*, *>> {
        // The value is sent unchanged as the locale code, with no format check and no "-x-"
        // handling.
        val languageLocale = BosLanguageRpc.LanguageLocale.newBuilder()
                .setCode(value).build()
        val bosReq = BosLanguageRpc.LanguageConfigureRequest.newBuilder()
                .setLocale(languageLocale).build()
        return RpcRequest(
                bosReq,
                "bos.language.language",
                "lang_configure"
        )
    }

    /**
     * Returns TRUE if response success
     */
    override fun setLanguageResponse(bytes: ByteArray): Boolean {
        // Success checking is left to the inherited validateResponse, with the string naming this
        // operation.
        return validateResponse(bytes, "setLanguage")
    }

    /**
     * Returns lang_info request
     * @return RpcRequest
     */
    override fun getLanguageRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(
                generateDefaultRequest(
                        "language",
                        "lang_info"
                ),
                "bos.language.language",
                "lang_info"
        )
    }

    /**
     * Parse only the response with a speaker language
     */
    override fun getLanguageResponse(bytes: ByteArray): String {
        // Reads only the active locale and ignores the languages list that the same reply carries.
        val deviceLanguageResponse = BosLanguageRpc.LanguageInfoResponse.parseFrom(bytes)
        return deviceLanguageResponse.locale.code.substringBefore("-x-")
    }

    /**
     * Factory reset request
     * @return RpcRequest
     */
    override fun factoryResetRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val actionButtonRequest = BosActionButtonRpc.InvokeRequest.newBuilder()
                .setAction(COMMAND_DEVICE_FACTORY_RESET)
                .build()
        return RpcRequest(
                actionButtonRequest,
                "bos.action_button.action_button",
                "invoke"
        )
    }

    /**
     * Returns TRUE if response success
     */
    override fun factoryResetResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "factoryReset")
    }

    /**
     * Returns time request
     * @return RpcRequest
     */
    override fun getTimeRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(
                generateDefaultRequest(
                        "device",
                        "time_get"
                ),
                "bos.device.device",
                "time_get"
        )
    }

    /**
     * Returns time as "year-month-dayThour:minute:second.millisecond" without zero padding
     */
    override fun getTimeResponse(responseByteArray: ByteArray): String {
        // Fields are joined as plain integers, so a reply with hour 9 and minute 5 gives "T9:5"
        // rather than "T09:05"; the month is used exactly as the device sends it, with no offset.
        val time = BosDeviceInfoRpc.TimeResponse.parseFrom(responseByteArray).calendar
        val timeResponse = time.year.toString() + "-" + time.month + "-" + time.day
        val formattedTime =
                "T" + time.hour + ":" + time.minute + ":" +
                        time.second
        return timeResponse + formattedTime + "." + time.millisecond
    }

    /**
     * Set time request
     * @param time in string format "yyyy-MM-dd'T'HH:mm:ss.SSS"
     * @return RpcRequest
     */
    @Throws(MsdkException::class)
    override fun setTimeRequest(time: String): IRequest<GeneratedMessageLite<*, *>> {
        // Locale.ROOT keeps the parsing independent of the user's locale; the parser uses the
        // default time zone, as does Calendar.getInstance below, so the wall-clock fields read
        // back come from the same zone the text was read in.
        val localSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT)
        // A ParseException or any other failure becomes null, and a null result from parse ends
        // the same way, so every bad input surfaces as one MsdkException.
        val date = try {
            localSdf.parse(time)
        } catch (exception: Exception) {
            null
        } ?: throw MsdkException("Wrong date and time format")
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.time
        // Calendar.MONTH counts from 0, so one is added: January reads as 0 and is sent as 1, the
        // form that getTimeResponse prints unchanged.
        val calendarTime = BosDeviceInfoRpc.CalendarTime.newBuilder()
                .setYear(cal.get(Calendar.YEAR))
                .setMonth(cal.get(Calendar.MONTH) + 1)
                .setDay(cal.get(Calendar.DAY_OF_MONTH))
                .setHour(cal.get(Calendar.HOUR_OF_DAY))
                .setMinute(cal.get(Calendar.MINUTE))
                .setSecond(cal.get(Calendar.SECOND))
                .setMillisecond(cal.get(Calendar.MILLISECOND))
                .build()

        val bosRequest = BosDeviceInfoRpc.TimeRequest.newBuilder()
                .setCalendar(calendarTime)
                .build()

        return RpcRequest(
                bosRequest,
                "bos.device.device",
                "time_set"
        )
    }

    /**
     * Returns TRUE if response success
     */
    override fun setTimeResponse(responseByteArray: ByteArray): Boolean {
        return validateResponse(responseByteArray, "setTime")
    }

    /**
     * Returns PDL reset request
     */
    override fun pdlResetRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val actionButtonRequest = BosActionButtonRpc.InvokeRequest.newBuilder()
                .setAction(COMMAND_BT_PDL_RESET)
                .build()
        return RpcRequest(
                actionButtonRequest,
                "bos.action_button.action_button",
                "invoke"
        )
    }

    /**
     * Returns TRUE if response success
     */
    override fun pdlResetResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "pdlReset")
    }

    /**
     * Unlike the other language parsers, this one deletes every "-x-" instead of cutting the code
     * there, so "en-x-abc" becomes "enabc".
     */
    override fun extractIxmeLin(bytes: ByteArray): String {
        val deviceLanguageResponse = BosLanguageRpc.LanguageInfoResponse.parseFrom(bytes)
        return deviceLanguageResponse.locale.code.replace("-x-","")
    }

    override fun provideIxmeLinRequest(): IRequest<GeneratedMessageLite<*, *>> {
        // The voice pack is read from the lang_info response, so this response must be parsed with
        // extractIxmeLin.
        return getLanguageRequest()
    }

}
