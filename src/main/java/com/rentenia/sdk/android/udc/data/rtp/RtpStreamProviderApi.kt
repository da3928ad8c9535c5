/*
 * Turns an RTP client into a StreamData stream provider. observe() subscribes with the
 * descriptor's channel and sid and passes each RtpData through the injected mapper. close()
 * releases the stream by channel.
 */
package com.rentenia.sdk.android.udc.data.rtp

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.android.rtp.RtpData
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.contract.StreamDescriptor
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

class RtpStreamProviderApi @Inject constructor(
    private val rtpClient: RtpClient,
    private val schedulers: SchedulerProvider,
    private val mapper: Mapper<RtpData, StreamData>
) : IStreamProviderApi<StreamData> {
    override fun observe(descriptor: StreamDescriptor): p_2<StreamData> {
        return rtpClient.subscribeToStream(descriptor.channel, descriptor.sid)
            .map(mapper::map)
    }

    /**
     * Only the channel is passed, not the sid, so the close request is keyed by channel alone.
     */
    override fun close(descriptor: StreamDescriptor) {
        rtpClient.close(descriptor.channel)
    }
}
