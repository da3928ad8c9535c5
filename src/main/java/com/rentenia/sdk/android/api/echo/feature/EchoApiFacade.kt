/*
 * Exposes the public echo call by delegating to the internal API chosen at injection time and
 * wrapping its Single with singleLogged under the tag "echo".
 */
package com.rentenia.sdk.android.api.echo.feature

import rx.singleLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi
import com.rentenia.sdk.android.api.external.EchoApi
import io.reactivex.rxjava3.core.Single

internal class EchoApiFacade(
     private val echoApi: InternalEchoApi,
     private val schedulerProvider: SchedulerProvider
) : EchoApi {

    override fun echo(name: String): Single<String> =
            echoApi.sendEcho(name).singleLogged(schedulerProvider, "echo")
}
