package com.rentenia.sdk.android.api.ui.data

import Ku.f_2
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
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Each read sends one request, decodes the reply into a list of action entries, then keeps the
 * commands of the first entry matching the asked action. A missing match yields an empty list
 * rather than an error.
 */
open class UiRequestDataProvider<T> @Inject constructor(
    transport: ITransport<T>,
    private val requestProvider: UiRequestProvider<T>
) : BaseDataProvider<T>(transport),
    UiDataProvider {

    @Throws(MsdkServiceUnavailableException::class)
    override fun getInfo(): C_2<Info> = getData(requestProvider.getInfoRequest(), requestProvider::getInfoResponse)

    // f_2 wraps a source with a function: mode 1 maps each value, mode 0 flat-maps it into another source
    override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        f_2(
            getData(
                requestProvider.getCommandRequest(side, key, gesture),
                { bytes -> bytes.decodeGestureCommands(side, key, gesture) }
            ),
            { list: List<ActionKeyGesture> -> list.findGestureCommands(side, key, gesture) },
            1
        )

    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        f_2(
            getData(
                requestProvider.getUsedRequest(side, key, gesture),
                { bytes -> bytes.decodeUsedGestureCommands(side, key, gesture) }
            ),
            { list: List<ActionKeyGesture> -> list.findUsedGestureCommands(side, key, gesture) },
            1
        )

    /**
     * Returns the current commands for the gesture when any are set, otherwise the device defaults
     * for it. Mode 0 on the inner step lets either branch supply the next source, and mode 1 on
     * the outer step pulls the commands out of whichever list arrived.
     */
    fun getUsedCommandsWithFallback(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        f_2(
            f_2(
                getData(
                    requestProvider.getCommandRequest(side, key, gesture),
                    { bytes -> bytes.decodeFallbackGestureCommands(side, key, gesture) }
                ),
                { commandList: List<ActionKeyGesture> ->
                    val foundEntry: ActionKeyGesture? = commandList.firstOrNull { it.isActionSame(side, key, gesture) }
                    // An entry with an empty command list counts as unset, the same as having no
                    // entry, so both fall through to the defaults.
                    if (foundEntry != null && foundEntry.commands.isNotEmpty()) {
                        // Passing the matched entry on as a one-item list lets the outer lookup
                        // find it again and return its commands.
                        C_2.d(listOf(foundEntry))
                    } else {
                        // The default request is sent only in this branch, so a gesture with
                        // commands already set costs one round trip, and an unset one costs two.
                        f_2(
                            transport.getDataFromTheDevice(requestProvider.getDefaultRequest(side, key, gesture)),
                            { bytes: ByteArray -> bytes.decodeFallbackDefaultCommands(side, key, gesture) },
                            1
                        )
                    }
                },
                0
            ),
            { list: List<ActionKeyGesture> -> list.findFallbackGestureCommands(side, key, gesture) },
            1
        )

    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
        f_2(
            getData(
                requestProvider.getDefaultRequest(side, key, gesture),
                { bytes -> bytes.decodeDefaultGestureCommands(side, key, gesture) }
            ),
            { list: List<ActionKeyGesture> -> list.findDefaultGestureCommands(side, key, gesture) },
            1
        )

    /**
     * The gesture write takes a list of entries, so the single action is wrapped in a one-item
     * list. The event write below takes a single entry.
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

    @Throws(MsdkServiceUnavailableException::class)
    override fun getCommands(side: Side, event: Event): C_2<List<Command>> =
        f_2(
            getData(
                requestProvider.getCommandRequest(side, event),
                { bytes -> bytes.decodeEventCommands(side, event) }
            ),
            { list: List<ActionEvent> -> list.findEventCommands(side, event) },
            1
        )

    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> =
        f_2(
            getData(
                requestProvider.getUsedRequest(side, event),
                { bytes -> bytes.decodeUsedEventCommands(side, event) }
            ),
            { list: List<ActionEvent> -> list.findUsedEventCommands(side, event) },
            1
        )

    override fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>> =
        f_2(
            getData(
                requestProvider.getDefaultRequest(side, event),
                { bytes -> bytes.decodeDefaultEventCommands(side, event) }
            ),
            { list: List<ActionEvent> -> list.findDefaultEventCommands(side, event) },
            1
        )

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

    override fun inject(keyword: Keyword): b_2 =
        setData(
            requestProvider.injectRequest(keyword),
            requestProvider::injectResponse
        )

    override fun invoke(command: Command): b_2 =
        setData(
            requestProvider.invokeRequest(command),
            requestProvider::invokeResponse
        )

    /**
     * Only messages that pass isUserActionNotification reach parseUserAction, so other traffic on
     * the subscription is dropped.
     */
    override fun observeUserAction(): p_2<UserAction> =
        observeDataWithFilter(
            requestProvider.getUserActionsSubscriptionRequest(),
            requestProvider::parseUserAction,
            requestProvider::isUserActionNotification
        )

    /**
     * The template entry carries only the action identity. Its command list is left empty for the
     * response parser to go by.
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

    private fun ByteArray.decodeGestureCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    /**
     * This decodes with the same parser as the plain command read. Only the request and the later
     * lookup differ.
     */
    private fun ByteArray.decodeFallbackGestureCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    private fun ByteArray.decodeFallbackDefaultCommands(side: Side, key: Key, gesture: Gesture) =
        requestProvider.getDefaultCommandResponse(this, ActionKeyGesture(side, key, gesture, emptyList()))

    private fun List<ActionKeyGesture>.findGestureCommands(side: Side, key: Key, gesture: Gesture) =
        findAction(side, key, gesture)?.commands ?: emptyList()

    private fun List<ActionKeyGesture>.findUsedGestureCommands(side: Side, key: Key, gesture: Gesture) =
        findAction(side, key, gesture)?.commands ?: emptyList()

    private fun List<ActionKeyGesture>.findFallbackGestureCommands(side: Side, key: Key, gesture: Gesture) =
        findAction(side, key, gesture)?.commands ?: emptyList()

    private fun List<ActionKeyGesture>.findDefaultGestureCommands(side: Side, key: Key, gesture: Gesture): List<Command> =
        findAction(side, key, gesture)?.commands ?: emptyList()

    /**
     * The first match wins. Any later duplicate for the same side, key and gesture is ignored by
     * every lookup built on this.
     */
    private fun List<ActionKeyGesture>.findAction(side: Side, key: Key, gesture: Gesture): ActionKeyGesture? = firstOrNull { it.isActionSame(side, key, gesture) }

    private fun List<ActionEvent>.findUsedEventCommands(side: Side, event: Event) =
        findAction(side, event)?.commands ?: emptyList()

    private fun List<ActionEvent>.findEventCommands(side: Side, event: Event) =
        findAction(side, event)?.commands ?: emptyList()

    private fun List<ActionEvent>.findDefaultEventCommands(side: Side, event: Event) =
        findAction(side, event)?.commands ?: emptyList()

    /**
     * The first match wins here as well. Duplicate entries for the same side and event are
     * ignored.
     */
    private fun List<ActionEvent>.findAction(side: Side, event: Event): ActionEvent? = firstOrNull { it.isActionSame(side, event) }
}
