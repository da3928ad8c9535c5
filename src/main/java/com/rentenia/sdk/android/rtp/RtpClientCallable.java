package com.rentenia.sdk.android.rtp;

import com.rentenia.sdk.android.api.model.config.service.ConnectionService;
import com.rentenia.sdk.android.exceptions.MsdkException;

import java.util.concurrent.Callable;

// Runs one of two RtpClient operations for a service, selected by kind.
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
        // Only kind 0 connects. Every other value, including unknown or negative ones,
        // disconnects, so a new operation needs its own case before default.
        switch (this.kind) {
            case 0:
                return RtpClient.connectToService(this.client, this.service);
            default:
                return RtpClient.disconnectFromService(this.client, this.service);
        }
    }
}
