/*
 * Defines what a transport-specific provider must supply: bass requests for type T, and parsers
 * that turn raw reply bytes into a level, a State or a success flag. The isNotification flag tells
 * the parser whether the bytes are a direct reply or an unsolicited notification.
 */
package com.rentenia.sdk.android.api.bass.data

import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface IBassRequestProvider<T> {

    val bassLevelRequest: IRequest<T>

    fun getBassStateRequest(subscribe: Boolean = false): IRequest<T>

    fun getBassLevelResponse(response: ByteArray, isNotification: Boolean): Int

    fun getBassStateResponse(response: ByteArray, isNotification: Boolean): State

    fun setBassLevelRequest(level: Int): IRequest<T>

    fun setBassLevelResponse(response: ByteArray): Boolean

    fun setBassStateRequest(state: State): IRequest<T>

    fun setBassStateResponse(response: ByteArray): Boolean
}
