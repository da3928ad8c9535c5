/*
 * Declares the transport protocol for the UI feature as pairs: a builder returns an IRequest<T>
 * and a parser turns reply bytes into a Boolean or domain entities. Key-gesture and event variants
 * mirror each other for current, default and used commands, and some builders carry @Throws so
 * Java callers see MsdkServiceUnavailableException as a checked exception.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.ActionEvent
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest

interface UiRequestProvider<T> {

    /**
     * Classifies incoming bytes; parseUserAction is the decoder that turns bytes into a
     * UserAction.
     */
    fun isUserActionNotification(bytes: ByteArray): Boolean

    fun setNotifyRequest(state: State): IRequest<T>

    fun setNotifyResponse(bytes: ByteArray): Boolean

    @Throws(MsdkServiceUnavailableException::class)
    fun getInfoRequest(): IRequest<T>

    fun getInfoResponse(response: ByteArray): Info

    fun getCommandRequest(side: Side, key: Key, gesture: Gesture): IRequest<T>

    /**
     * The parser gets the requested ActionKeyGesture alongside the raw reply and returns a list of
     * ActionKeyGesture; the event, default and used variants follow the same shape.
     */
    fun getCommandResponse(
        response: ByteArray,
        targetActionKeyGesture: ActionKeyGesture
    ): List<ActionKeyGesture>

    @Throws(MsdkServiceUnavailableException::class)
    fun getCommandRequest(side: Side, event: Event): IRequest<T>

    fun getCommandResponse(
        response: ByteArray,
        targetActionEvent: ActionEvent
    ): List<ActionEvent>

    fun getDefaultRequest(side: Side, key: Key, gesture: Gesture): IRequest<T>

    fun getDefaultCommandResponse(
        response: ByteArray,
        targetActionKeyGesture: ActionKeyGesture
    ): List<ActionKeyGesture>

    fun getDefaultRequest(side: Side, event: Event): IRequest<T>

    fun getDefaultCommandResponse(
        response: ByteArray,
        targetActionEvent: ActionEvent
    ): List<ActionEvent>

    @Throws(MsdkServiceUnavailableException::class)
    fun getUsedRequest(side: Side, key: Key, gesture: Gesture): IRequest<T>

    fun getUsedCommandResponse(
        response: ByteArray,
        targetActionKeyGesture: ActionKeyGesture
    ): List<ActionKeyGesture>

    @Throws(MsdkServiceUnavailableException::class)
    fun getUsedRequest(side: Side, event: Event): IRequest<T>

    fun getUsedCommandResponse(
        response: ByteArray,
        targetActionEvent: ActionEvent
    ): List<ActionEvent>

    /**
     * Key-gesture bindings go as a list in one request, while the event variant below takes a
     * single ActionEvent.
     */
    fun setCommandRequest(list: List<ActionKeyGesture>): IRequest<T>

    fun setCommandResponse(response: ByteArray): Boolean

    @Throws(MsdkServiceUnavailableException::class)
    fun setCommandRequest(actionEvent: ActionEvent): IRequest<T>

    fun parseUserAction(bytes: ByteArray): UserAction

    /**
     * Nullable: an implementation may return null here instead of a request.
     */
    fun getUserActionsSubscriptionRequest(): IRequest<T>?

    fun invokeRequest(command: Command): IRequest<T>

    /**
     * Boolean parsers such as this one reduce a reply to a single yes or no result.
     */
    fun invokeResponse(bytes: ByteArray): Boolean

    fun injectRequest(keyword: Keyword): IRequest<T>

    fun injectResponse(bytes: ByteArray): Boolean

}
