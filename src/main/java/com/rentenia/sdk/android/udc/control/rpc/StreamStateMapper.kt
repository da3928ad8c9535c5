/*
 * Converts the state field of a StreamInfo into the domain DataStreamState; only ACTIVE and
 * INACTIVE have a domain counterpart.
 */
package com.rentenia.sdk.android.udc.control.rpc

import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosDataStreamer.State
import com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamInfo
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StreamStateMapper @Inject constructor() :
    Mapper<StreamInfo, DataStreamState> {

    override fun map(data: StreamInfo): DataStreamState {
        // Any other state value throws MsdkException instead of falling back to a default, so
        // getState fails rather than reporting INACTIVE.
        return when (data.state) {
            State.ACTIVE -> DataStreamState.ACTIVE
            State.INACTIVE -> DataStreamState.INACTIVE
            else -> throw MsdkException("incorrect stream state")
        }
    }
}
