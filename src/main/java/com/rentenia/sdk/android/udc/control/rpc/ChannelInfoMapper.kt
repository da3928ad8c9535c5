package com.rentenia.sdk.android.udc.control.rpc

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.ConnectionService.Spp
import com.rentenia.sdk.android.protobuf.BosDataStreamer.GetChannelsInfoResponse.ChannelsInfo
import com.rentenia.sdk.android.utils.mapper.Mapper
import java.util.UUID
import javax.inject.Inject

class ChannelInfoMapper @Inject constructor() : Mapper<ChannelsInfo, ConnectionService?> {
    override fun map(data: ChannelsInfo): ConnectionService? {
        return parseChannelInfo(data.name)
    }

    private fun parseChannelInfo(name: String): ConnectionService? {
        return when {
            name.startsWith("spp://") -> {
                // The prefix is known to be present, so the fallback argument never applies; a
                // remainder that is not a UUID makes UUID.fromString throw
                // IllegalArgumentException.
                Spp(UUID.fromString(name.substringAfter("spp://", name)))
            }
            else -> {
                null
            }
        }
    }
}
