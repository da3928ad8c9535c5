/*
 * Decorates another CustomCommandApi. The two reactive calls take the delegate's stream and pass
 * it through the logging extensions, along with the scheduler provider and the method name.
 * Decode, decodeResponse and encode hand their arguments straight to the delegate and return its
 * result unchanged. The module wraps the data source in this decorator, so callers of the exposed
 * API reach it first. Exceptions from the synchronous calls reach the caller as the delegate
 * throws them.
 */
package com.rentenia.sdk.android.api.customCommand.feature

import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.android.api.model.CommandResult
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class CustomCommandApiFacade(
        private val customCommand: CustomCommandApi,
        private val schedulerProvider: SchedulerProvider
) : CustomCommandApi {

    override fun observeCustomCommand(request: CustomRequest): p_2<CommandResult> {
        // The name string passed here matches this method, which keeps its log output apart from
        // sendCustomCommand's.
        val command = customCommand.observeCustomCommand(request) as p_2<CommandResult>
        return command.observableLogged(schedulerProvider, "observeCustomCommand")
    }

    /**
     * Same wrapping as observeCustomCommand, but for a Single that yields one mapped reply to the
     * given raw bytes.
     */
    override fun sendCustomCommand(request: ByteArray): C_2<CommandResult> {
        val command = customCommand.sendCustomCommand(request) as C_2<CommandResult>
        return command.singleLogged(schedulerProvider, "sendCustomCommand")
    }

    @Throws(MsdkException::class)
    override fun decode(serviceId: Int, methodId: Int): DecodeField {
        val command = customCommand.decode(serviceId, methodId)
        return command
    }

    @Throws(
            MsdkException::class,
            InvalidProtocolBufferException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
    )
    override fun decodeResponse(serviceId: Int, methodId: Int, responseBytes: ByteArray): String {
        val command = customCommand.decodeResponse(serviceId, methodId, responseBytes)
        return command
    }

    @Throws(MsdkException::class)
    override fun encode(serviceId: Int, methodId: Int, payloadJsonString: String): CustomRequest {
        val command = customCommand.encode(serviceId, methodId, payloadJsonString)
        return command
    }
}
