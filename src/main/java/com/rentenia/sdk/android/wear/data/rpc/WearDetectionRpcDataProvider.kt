/*
 * Answers wear-detection queries and updates over the RPC transport. Each member asks the request
 * provider for a protobuf request and hands it, with a matching parse function, to
 * BaseDataProvider's getData or setData. For reads, the parsed entity is then converted to State
 * with one of the injected mappers. The transport is only given to the base class, not kept as a
 * field. The read properties have custom getters, so every read builds a new request and a new
 * Single.
 */
package com.rentenia.sdk.android.wear.data.rpc

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.wear.domain.IWearDetectionDataProvider
import com.rentenia.sdk.android.wear.domain.IWearDetectionRequestProvider
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode
import com.rentenia.sdk.android.wear.domain.entity.InsertionState
import com.rentenia.sdk.android.wear.domain.entity.InsertionTrigger
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class WearDetectionRpcDataProvider @Inject constructor(
    @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
    @RPC
    private val requestProvider: IWearDetectionRequestProvider<GeneratedMessageLite<*, *>>,
    private val insertionStateToStateMapper: Mapper<InsertionState, State>,
    private val insertionModeToStateMapper: Mapper<InsertionMode, State>,
    private val autoPlayToStateMapper: Mapper<InsertionTrigger, State>,
    private val stateToInsertionModeMapper: Mapper<State, InsertionMode>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), IWearDetectionDataProvider {

    /**
     * Uses the same mode-get request as wearDetectionState; only the parse function differs,
     * taking the InsertionState from the reply here and the InsertionMode there.
     */
    override val wearState: Single<State>
        get() = getData(
            requestProvider.provideModeGetRequest(),
            requestProvider::parseModeGetInsertionStateResponse
        )
            .map(insertionStateToStateMapper::map)

    override val wearDetectionState: Single<State>
        get() = getData(
            requestProvider.provideModeGetRequest(),
            requestProvider::parseModeGetInsertionModeResponse
        )
            .map(insertionModeToStateMapper::map)

    override val wearAutoPlayState: Single<State>
        get() = getData(
            requestProvider.provideTriggerGetRequest(),
            requestProvider::parseTriggerGetResponse
        )
            .map(autoPlayToStateMapper::map)

    /**
     * Only State.ON yields true; every other State value sends false in the trigger-set request.
     */
    override fun setWearAutoPlayState(state: State): Completable = setData(
        request = requestProvider.provideTriggerSetRequest(state == State.ON),
        parseFunction = requestProvider::parseTriggerSetResponse
    )

    /**
     * The State is first converted to an InsertionMode by stateToInsertionModeMapper, so the
     * states accepted here are those that mapper can convert.
     */
    override fun setWearDetectionState(state: State): Completable = setData(
        request = requestProvider.provideModeSetRequest(stateToInsertionModeMapper.map(state)),
        parseFunction = requestProvider::parseModeSetResponse
    )
}
