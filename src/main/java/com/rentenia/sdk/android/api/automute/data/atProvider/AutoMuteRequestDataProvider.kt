/*
 * Connects the AutoMute data provider interface to a transport. Each operation pairs a request
 * built by requestProvider with the parser for its reply, and hands both to BaseDataProvider's
 * getData or setData. All four read properties send the same state request, parse it with
 * getStateResponse and keep one field of the result. Setters build their request from the argument
 * they are given.
 */
package com.rentenia.sdk.android.api.automute.data.atProvider

import com.rentenia.sdk.android.api.automute.data.RequestProvider
import com.rentenia.sdk.android.api.automute.domain.dataProvider.AutoMuteDataProvider
import com.rentenia.sdk.android.api.automute.domain.entity.MuteState
import com.rentenia.sdk.android.api.automute.domain.entity.State
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider

/**
 * Provides data from AutoMute Feature. Implementation of the provider is performing
 * request-response communication with device. It should be noted though that visible for outside
 * observers, APIs of this DataProvider exposed as an sets of single-shots calls and updates observation.
 */
class AutoMuteRequestDataProvider<T : Any>(transport: ITransport<T>, private val requestProvider: RequestProvider<T>)
    : AutoMuteDataProvider, BaseDataProvider<T>(transport) {
    
    /**
     * Gives requestProvider::isAutoMute to the base class's filtered observation, with null and
     * the String constructor reference as the other two arguments.
     */
    override fun observeState() = observeDataWithFilter(
            null,
            ::String,
            requestProvider::isAutoMute
    )
    
    /**
     * This is a getter, so every read makes a new getData call. Reading state and then muteState
     * makes two separate calls, even though both parse the same reply.
     */
    override val state
        get() = getData(requestProvider.stateRequest, requestProvider::getStateResponse)
                .map { muteState -> muteState.activeState }
    
    override val muteState
        get() = getData(requestProvider.stateRequest, requestProvider::getStateResponse)
                .map { muteState -> muteState.muteState }
    
    override val muteInterval
        get() = getData(requestProvider.stateRequest, requestProvider::getStateResponse)
                .map { muteState -> muteState.muteInterval }
    
    override val soundIconState
        get() = getData(requestProvider.stateRequest, requestProvider::getStateResponse)
                .map { muteState -> muteState.soundIconState }
    
    override fun setState(state: State) = setData(
            requestProvider.setStateRequest(state),
            requestProvider::setStateResponse
    )
    
    /**
     * The interval goes into the request as given, with no range check here.
     */
    override fun setMuteInterval(interval: Int) = setData(
            requestProvider.setMuteIntervalRequest(interval),
            requestProvider::setMuteIntervalResponse
    )
    
    override fun setMuteState(state: MuteState) = setData(
            requestProvider.setMuteStateRequest(state),
            requestProvider::setMuteStateResponse
    )

    override fun setSoundIconState(state: State) = setData(
            requestProvider.setSoundIconStateRequest(state),
            requestProvider::setSoundIconStateResponse
    )
}
