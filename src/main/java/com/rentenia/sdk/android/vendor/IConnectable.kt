/*
 * Contract for a vendor connection: connect, disconnect and teardown run as Completables, while
 * the connected state is read synchronously.
 */
package com.rentenia.sdk.android.vendor

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import io.reactivex.rxjava3.core.Completable as b_2

interface IConnectable {

    fun connect(service: ConnectionService?): b_2

    fun disconnect(): b_2

    fun isConnected(): Boolean

    fun destroyApi(): b_2

}
