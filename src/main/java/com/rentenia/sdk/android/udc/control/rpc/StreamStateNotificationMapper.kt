/*
 * Reads the stream state nested in a subscription notification and converts it to DataStreamState,
 * in the same way as the StreamInfo mapping used for direct state queries.
 */
package com.rentenia.sdk.android.udc.control.rpc

import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosDataStreamer.NotificationResponse
import com.rentenia.sdk.android.protobuf.BosDataStreamer.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StreamStateNotificationMapper @Inject constructor() :
    Mapper<NotificationResponse, DataStreamState> {

    override fun map(data: NotificationResponse): DataStreamState {
        // A notification with any state other than ACTIVE or INACTIVE throws MsdkException, which
        // ends the subscribe Observable with an error.
        return when (data.stream.state) {
            State.ACTIVE -> DataStreamState.ACTIVE
            State.INACTIVE -> DataStreamState.INACTIVE
            else -> throw MsdkException("incorrect stream state")
        }
    }
}
