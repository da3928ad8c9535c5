/*
 * Reads and writes a device's UI command bindings over a transport. Each call builds a request
 * with UiRequestProvider and hands it, with a matching decoder, to the base class's getData,
 * setData or observeDataWithFilter. Reads then reduce the decoded list to the commands of one
 * action. Actions are keyed either by side, key and gesture (ActionKeyGesture) or by side and
 * event (ActionEvent), and decoders receive a template entry with an empty command list naming the
 * action asked for. The companion exposes the same decode and lookup steps as static functions
 * that take the provider explicitly.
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
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * The transport type T goes both to the base class and to requestProvider, so both must work on
 * the same payload type.
 */
open class UiRequestDataProvider<T> @Inject constructor(
    transport: ITransport<T>,
    private val requestProvider: UiRequestProvider<T>
) : BaseDataProvider<T>(transport),
    UiDataProvider {

    /**
     * Decoding is left wholly to getInfoResponse, and there is no lookup step, so the Single
     * carries whatever Info that method returns.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getInfo(): C_2<Info> = getData(requestProvider.getInfoRequest(), requestProvider::getInfoResponse)

    /**
     * Works in two stages: the decoder turns the reply bytes into ActionKeyGesture entries, then
     * map keeps the commands of the first entry matching side, key and gesture. A reply holding
     * only other actions, or none, yields an empty list rather than an error.
     */
    override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        (
            getData(
                requestProvider.getCommandRequest(side, key, gesture),
                { bytes -> bytes.decodeGestureCommands(side, key, gesture) }
            )).map(
            { list: List<ActionKeyGesture> -> list.findGestureCommands(side, key, gesture) }
        )

    /**
     * Has the same shape as the gesture getCommands, but uses the used request and
     * getUsedCommandResponse. Which entries count as used is decided inside requestProvider.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        (
            getData(
                requestProvider.getUsedRequest(side, key, gesture),
                { bytes -> bytes.decodeUsedGestureCommands(side, key, gesture) }
            )).map(
            { list: List<ActionKeyGesture> -> list.findUsedGestureCommands(side, key, gesture) }
        )

    /**
     * Returns the current commands for the gesture when any are set, otherwise the device defaults
     * for it. flatMap on the inner step lets either branch supply the next source, and map on
     * the outer step pulls the commands out of whichever list arrived.
     */
    fun getUsedCommandsWithFallback(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        (
            (
                getData(
                    requestProvider.getCommandRequest(side, key, gesture),
                    { bytes -> bytes.decodeFallbackGestureCommands(side, key, gesture) }
                )).flatMap(
                { commandList: List<ActionKeyGesture> ->
                    val foundEntry: ActionKeyGesture? = commandList.firstOrNull { it.isActionSame(side, key, gesture) }
                    // A matching entry whose command list is empty counts as unset, so an entry
                    // with commands [] still falls through to the defaults. That branch sends the
                    // default request straight to transport.getDataFromTheDevice and decodes the
                    // bytes with getDefaultCommandResponse. If the defaults hold no match, the
                    // outer lookup yields an empty list.
                    if (foundEntry != null && foundEntry.commands.isNotEmpty()) {
                        // Wrapping the found entry in a one-element list lets the outer map run
                        // the same lookup on both branches; it matches because isActionSame
                        // already selected it.
                        C_2.just(listOf(foundEntry))
                    } else {
                        (
                            transport.getDataFromTheDevice(requestProvider.getDefaultRequest(side, key, gesture))).map(
                            { bytes: ByteArray -> bytes.decodeFallbackDefaultCommands(side, key, gesture) }
                        )
                    }
                }
            )).map(
            { list: List<ActionKeyGesture> -> list.findFallbackGestureCommands(side, key, gesture) }
        )

    /**
     * Reads the device defaults for the gesture. Despite the name, the result is the command list
     * of the first matching default entry, or an empty list.
     */
    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        (
            getData(
                requestProvider.getDefaultRequest(side, key, gesture),
                { bytes -> bytes.decodeDefaultGestureCommands(side, key, gesture) }
            )).map(
            { list: List<ActionKeyGesture> -> list.findDefaultGestureCommands(side, key, gesture) }
        )

    /**
     * Sends a one-element list holding the new binding. setData receives setCommandResponse, which
     * returns a Boolean for the reply bytes.
     */
    override fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): b_2 =
        setData(
            requestProvider.setCommandRequest(listOf(ActionKeyGesture(
                side,
                key,
                gesture,
                commands
            ))),
            requestProvider::setCommandResponse
        )

    /**
     * This is the event counterpart of the gesture read: entries are ActionEvent, and matching
     * uses only side and event.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getCommands(side: Side, event: Event): C_2<List<Command>> =
        (
            getData(
                requestProvider.getCommandRequest(side, event),
                { bytes -> bytes.decodeEventCommands(side, event) }
            )).map(
            { list: List<ActionEvent> -> list.findEventCommands(side, event) }
        )

    /**
     * Decodes with getUsedCommandResponse and a template event entry; a reply with no entry for
     * this side and event gives an empty list.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> =
        (
            getData(
                requestProvider.getUsedRequest(side, event),
                { bytes -> bytes.decodeUsedEventCommands(side, event) }
            )).map(
            { list: List<ActionEvent> -> list.findUsedEventCommands(side, event) }
        )

    /**
     * Decodes the default reply with getDefaultCommandResponse, then keeps the first matching
     * event entry's commands, or an empty list.
     */
    override fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>> =
        (
            getData(
                requestProvider.getDefaultRequest(side, event),
                { bytes -> bytes.decodeDefaultEventCommands(side, event) }
            )).map(
            { list: List<ActionEvent> -> list.findDefaultEventCommands(side, event) }
        )

    /**
     * Unlike the gesture setter, the single ActionEvent is passed as is rather than in a list, so
     * a different setCommandRequest overload builds the request; the reply goes to the same
     * setCommandResponse.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun setCommands(side: Side, event: Event, commands: List<Command>): b_2 =
        setData(
            requestProvider.setCommandRequest(ActionEvent(
                side,
                event,
                commands
            )),
            requestProvider::setCommandResponse
        )

    /**
     * The Completable carries no value; injectResponse receives the reply bytes through setData.
     */
    override fun inject(keyword: Keyword): b_2 =
        setData(
            requestProvider.injectRequest(keyword),
            requestProvider::injectResponse
        )

    /**
     * As with inject, the caller sees only completion; invokeResponse receives the reply through
     * setData.
     */
    override fun invoke(command: Command): b_2 =
        setData(
            requestProvider.invokeRequest(command),
            requestProvider::invokeResponse
        )

    /**
     * requestProvider supplies the subscription request, the parser parseUserAction and the test
     * isUserActionNotification, which observeDataWithFilter applies to incoming messages.
     */
    override fun observeUserAction(): p_2<UserAction> =
        observeDataWithFilter(
            requestProvider.getUserActionsSubscriptionRequest(),
            requestProvider::parseUserAction,
            requestProvider::isUserActionNotification
        )

    /**
     * Each private decoder builds a template entry with empty commands naming only the requested
     * action. It passes that entry and the bytes to one of three requestProvider methods: command,
     * used or default.
     */
    private fun ByteArray.decodeUsedGestureCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getUsedCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    private fun ByteArray.decodeEventCommands(side: Side, event: Event) =
        requestProvider.getCommandResponse(this, ActionEvent(side, event, emptyList()))

    private fun ByteArray.decodeUsedEventCommands(side: Side, event: Event) =
        requestProvider.getUsedCommandResponse(this, ActionEvent(side, event, emptyList()))

    private fun ByteArray.decodeDefaultGestureCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getDefaultCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    private fun ByteArray.decodeDefaultEventCommands(side: Side, event: Event) =
        requestProvider.getDefaultCommandResponse(this, ActionEvent(side, event, emptyList()))

    /**
     * decodeGestureCommands and decodeFallbackGestureCommands make the same call, as do
     * decodeDefaultGestureCommands and decodeFallbackDefaultCommands; the names only mark which
     * read uses them.
     */
    private fun ByteArray.decodeGestureCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    private fun ByteArray.decodeFallbackGestureCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    private fun ByteArray.decodeFallbackDefaultCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getDefaultCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    /**
     * The four gesture finders share one body: the commands of the first match, or an empty list.
     * A later duplicate entry for the same action is never read.
     */
    private fun List<ActionKeyGesture>.findGestureCommands(side: Side, key: Key, gesture: Gesture) =
        findAction(side, key, gesture)?.commands ?: emptyList()

    private fun List<ActionKeyGesture>.findUsedGestureCommands(side: Side, key: Key, gesture: Gesture) =
        findAction(side, key, gesture)?.commands ?: emptyList()

    private fun List<ActionKeyGesture>.findFallbackGestureCommands(side: Side, key: Key, gesture: Gesture) =
        findAction(side, key, gesture)?.commands ?: emptyList()

    private fun List<ActionKeyGesture>.findDefaultGestureCommands(side: Side, key: Key, gesture: Gesture): List<Command> =
        findAction(side, key, gesture)?.commands ?: emptyList()

    /**
     * Scans linearly with isActionSame and returns null on an empty list or when nothing matches;
     * the finders turn that null into emptyList.
     */
    private fun List<ActionKeyGesture>.findAction(side: Side, key: Key, gesture: Gesture): ActionKeyGesture? = firstOrNull { it.isActionSame(side, key, gesture) }

    private fun List<ActionEvent>.findUsedEventCommands(side: Side, event: Event) =
        findAction(side, event)?.commands ?: emptyList()

    private fun List<ActionEvent>.findEventCommands(side: Side, event: Event) =
        findAction(side, event)?.commands ?: emptyList()

    private fun List<ActionEvent>.findDefaultEventCommands(side: Side, event: Event) =
        findAction(side, event)?.commands ?: emptyList()

    /**
     * The event overload behaves the same way, matching on side and event only; the three event
     * finders rely on its null to return an empty list.
     */
    private fun List<ActionEvent>.findAction(side: Side, event: Event): ActionEvent? = firstOrNull { it.isActionSame(side, event) }

    /**
     * The decoding and lookup steps of the reads above as static functions, for callers that pick
     * one by kind (see UiRequestBytesFunction, UiRequestKeyGestureFunction, UiRequestListFunction).
     */
    companion object {
        // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
        @JvmStatic
        fun mapEventResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Like mapEventResponse, this and mapKeyResponse simply apply fn to value. The Any?
         * signature leaves type checking to fn and its caller.
         */
        @JvmStatic
        fun mapGestureResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapKeyResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * The static decoders take the provider as an argument so they can reach its private
         * requestProvider; this one makes the same call as the private decodeEventCommands.
         */
        @JvmStatic
        fun decodeEventCommands(provider: UiRequestDataProvider<*>, side: Side, event: Event, bytes: ByteArray): List<ActionEvent> =
            provider.requestProvider.getCommandResponse(bytes, ActionEvent(side, event, emptyList()))

        /**
         * Makes the same call as the private decodeDefaultEventCommands, decoding with
         * getDefaultCommandResponse.
         */
        @JvmStatic
        fun decodeEventConfig(provider: UiRequestDataProvider<*>, side: Side, event: Event, bytes: ByteArray): List<ActionEvent> =
            provider.requestProvider.getDefaultCommandResponse(bytes, ActionEvent(side, event, emptyList()))

        /**
         * Makes the same call as the private decodeUsedEventCommands, decoding with
         * getUsedCommandResponse.
         */
        @JvmStatic
        fun decodeEventStatus(provider: UiRequestDataProvider<*>, side: Side, event: Event, bytes: ByteArray): List<ActionEvent> =
            provider.requestProvider.getUsedCommandResponse(bytes, ActionEvent(side, event, emptyList()))

        /**
         * Makes the same call as the private decodeGestureCommands, returning the full decoded
         * list without a lookup.
         */
        @JvmStatic
        fun resolveGestureCommands(provider: UiRequestDataProvider<*>, side: Side, key: Key, gesture: Gesture, bytes: ByteArray): List<ActionKeyGesture> =
            provider.requestProvider.getCommandResponse(bytes, ActionKeyGesture(side, key, gesture, emptyList()))

        /**
         * Returns the Boolean that setCommandResponse gives for the bytes, the same method both
         * setCommands pass to setData.
         */
        @JvmStatic
        fun resolveGestureSetResponse(provider: UiRequestDataProvider<*>, side: Side, key: Key, gesture: Gesture, bytes: ByteArray): Boolean =
            provider.requestProvider.setCommandResponse(bytes)

        /**
         * Decodes with getDefaultCommandResponse and a gesture template, the same as
         * decodeDefaultGestureCommands and resolveGestureUpdate.
         */
        @JvmStatic
        fun resolveGestureResetResponse(provider: UiRequestDataProvider<*>, side: Side, key: Key, gesture: Gesture, bytes: ByteArray): List<ActionKeyGesture> =
            provider.requestProvider.getDefaultCommandResponse(bytes, ActionKeyGesture(side, key, gesture, emptyList()))

        /**
         * Decodes with getUsedCommandResponse, the same as decodeUsedGestureCommands.
         */
        @JvmStatic
        fun resolveGestureAvailability(provider: UiRequestDataProvider<*>, side: Side, key: Key, gesture: Gesture, bytes: ByteArray): List<ActionKeyGesture> =
            provider.requestProvider.getUsedCommandResponse(bytes, ActionKeyGesture(side, key, gesture, emptyList()))

        /**
         * Applies the first-match lookup to an already decoded list, so it can follow any of the
         * resolve decoders; no request is made.
         */
        @JvmStatic
        fun resolveGestureList(provider: UiRequestDataProvider<*>, side: Side, key: Key, gesture: Gesture, list: List<ActionKeyGesture>): List<Command> =
            findGestureCommands(side, key, gesture, list)

        /**
         * Makes the same call as resolveGestureResetResponse, returning the decoded default
         * entries.
         */
        @JvmStatic
        fun resolveGestureUpdate(provider: UiRequestDataProvider<*>, side: Side, key: Key, gesture: Gesture, bytes: ByteArray): List<ActionKeyGesture> =
            provider.requestProvider.getDefaultCommandResponse(bytes, ActionKeyGesture(side, key, gesture, emptyList()))

        /**
         * The commands of the first entry for the side, key and gesture; empty when none matches.
         */
        @JvmStatic
        fun findGestureCommands(side: Side, key: Key, gesture: Gesture, list: List<ActionKeyGesture>): List<Command> =
            findGestureAction(side, key, gesture, list)?.commands ?: emptyList()

        /**
         * Returns null when the list is empty or holds no match; findGestureCommands turns that
         * into an empty list.
         */
        @JvmStatic
        fun findGestureAction(side: Side, key: Key, gesture: Gesture, list: List<ActionKeyGesture>): ActionKeyGesture? =
            list.firstOrNull { it.isActionSame(side, key, gesture) }

        /**
         * Only the entries for the side, key and gesture.
         */
        @JvmStatic
        fun filterGestureCommands(side: Side, key: Key, gesture: Gesture, list: List<ActionKeyGesture>): List<ActionKeyGesture> =
            list.filter { it.isActionSame(side, key, gesture) }

        /**
         * Gives the same result as findGestureCommands. For two matching entries with commands [A]
         * and [B], filterGestureCommands returns both entries while this returns [A].
         */
        @JvmStatic
        fun matchGestureCommands(side: Side, key: Key, gesture: Gesture, list: List<ActionKeyGesture>): List<Command> =
            findGestureCommands(side, key, gesture, list)
    }
}
