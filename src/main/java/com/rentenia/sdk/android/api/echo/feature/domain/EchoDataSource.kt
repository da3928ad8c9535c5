/*
 * Echo implementation that passes each request straight to the injected EchoDataProvider and
 * returns its Single unchanged, adding no logic of its own.
 */
package com.rentenia.sdk.android.api.echo.feature.domain

import com.rentenia.sdk.android.api.echo.domain.repository.EchoDataProvider
import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

internal class EchoDataSource @Inject constructor(
    private val dataProvider: EchoDataProvider
) : InternalEchoApi {

    override fun sendEcho(request: String): C_2<String> = dataProvider.sendEcho(request)

}
