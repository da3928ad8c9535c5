/*
 * Looks up which commands are bound to a device action over RPC. For a side and event it sends a
 * command request and parses the reply into action events. If that list is empty, it asks again
 * with the default request, then picks the entry that matches the action. Key and gesture lookups
 * go straight to the base class fallback. Each result is an RxJava Single, so nothing is sent
 * until it is subscribed.
 */
package com.rentenia.sdk.android.api.ui.data.rpc

import com.rentenia.sdk.android.api.ui.data.UiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.domain.entity.ActionEvent
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.ITransport
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Single as C_2

class RpcUiRequestDataProvider(
    transport: ITransport<GeneratedMessageLite<*, *>>,
    private val requestProvider: UiRequestProvider<GeneratedMessageLite<*, *>>
) :
    UiRequestDataProvider<GeneratedMessageLite<*, *>>(transport, requestProvider) {

    /**
     * The result is the commands of the first parsed entry whose isActionSame(side, event) holds,
     * or an empty list when no entry matches, so callers never get null.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> {
        // The reply bytes are parsed together with an ActionEvent for this side and event that has
        // no commands.
        return getData(
            requestProvider.getCommandRequest(side, event)
        ) { bytes ->
            requestProvider.getCommandResponse(
                bytes,
                ActionEvent(side, event, listOf())
            )
        }
            .flatMap {
                // No commands reported for this action: fall back to the default request
                if (it.isEmpty()) {
                    // The default request is sent directly through the transport and its reply is
                    // parsed the same way. If this list is also empty, the final step yields an
                    // empty list.
                    transport.getDataFromTheDevice(
                        requestProvider.getDefaultRequest(
                            side,
                            event
                        )
                    ).map { byteArray ->
                        requestProvider.getCommandResponse(
                            byteArray,
                            ActionEvent(side, event, listOf())
                        )
                    }
                } else {
                    // A non-empty first reply is used as is, and no second request is made.
                    C_2.just(it)
                }
            }
            .map { list ->
                list.firstOrNull { actionEvent ->
                    (actionEvent as ActionEvent).isActionSame(side, event)
                }?.let { it as ActionEvent }?.commands
                    ?: listOf()
            }
    }

    /**
     * Unlike the side/event overload, this one has no RPC-specific handling and relies entirely on
     * the base class.
     */
    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return getUsedCommandsWithFallback(side, key, gesture)
    }
}
