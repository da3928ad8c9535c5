package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Same flow as DiracGetStateUseCase but sends the given state; set3DStatusResponse turns the reply
 * into the Boolean result.
 */
internal class DiracSetStateUseCase<T>(
    private val transport: ITransport<T>,
    private val diracProvider: IDiracProvider<T>
) {
    // Mode 0 flat-maps the dummy start value into the device request, mode 1 maps the response bytes.
    operator fun invoke(state: State): C_2<Boolean> =
        C_2.just(0).flatMap { start: Int -> sendSetState(this, state, start) }

    companion object {
        /** The flatMap of [invoke]: sends the state and maps the reply (see SelectorLambda). */
        @JvmStatic
        fun <T> sendSetState(useCase: DiracSetStateUseCase<T>, state: State, start: Int): C_2<Boolean> =
            useCase.transport.getDataFromTheDevice(useCase.diracProvider.set3DStatusRequest(state)).map(
                useCase.diracProvider::set3DStatusResponse)
    }
}
