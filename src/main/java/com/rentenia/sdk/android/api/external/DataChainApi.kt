/*
 * Manages data streams named by strings. open takes a connection service and a config source and
 * yields a String. observe, observeAsPcm, getState and close take a source string, while start and
 * stop take a channel string.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.annotations.ExperimentalApi
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.api.model.udc.StreamData
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface DataChainApi {
    @Throws(MsdkException::class)
    fun observe(source: String): p_2<StreamData>

    @Throws(MsdkException::class)
    fun observeAsPcm(source: String): p_2<ByteArray>
    fun close(source: String): b_2
    /**
     * dataMode defaults to false, so callers may leave it out.
     */
    fun open(configService: ConnectionService, configSource: String, dataMode: Boolean = false): C_2<String>
    /**
     * Lists the connection services that open accepts as its first argument.
     */
    fun getChannelsList(): C_2<List<ConnectionService>>
    fun getState(source: String): C_2<DataStreamState>
    val defaultSource: String
    fun start(channel: String): b_2
    fun stop(channel: String): b_2

    /**
     * Observe feature stream states
     * Emits an integer map with every change in stream's state
     *    * USES EXPERIMENTAL APIs
     */
    @ExperimentalApi
    fun observeStreamState(): p_2<DataStreamState>
}
