package com.rentenia.sdk.android.rtp;

import com.rentenia.sdk.android.api.model.config.service.ConnectionService;
import com.rentenia.sdk.android.exceptions.MsdkException;

import java.util.concurrent.Callable;

// The session lookup of RtpClient's two stream calls (observeAvailableStreams, subscribeToStream), selected by kind.
public final class RtpClientCallable implements Callable {
    public final int kind;
    public final RtpClient client;
    public final ConnectionService service;

    /**
     * The int comes last here but decides which operation call() runs.
     */
    public RtpClientCallable(RtpClient rtpClient, ConnectionService connectionService, int i) {
        this.kind = i;
        this.client = rtpClient;
        this.service = connectionService;
    }

    @Override
    public final Object call() throws MsdkException {
        // Both kinds get (or open) the service's session.
        switch (this.kind) {
            case 0:
                return RtpClient.getOrCreateSession(this.client, this.service);
            default:
                return RtpClient.getOrCreateSession(this.client, this.service);
        }
    }
}
