package com.rentenia.sdk.android.vendor.qcomm;

import plugin.audiocuration.BaseRequest;

import connection.ConnectionType;

import androidx.annotation.NonNull;

import java.util.UUID;

import app.request.RequestListener;

public class BosConnectionRequest extends BaseRequest {

    public BosConnectionRequest(String requestId, @NonNull ConnectionType connectionType,
                                @NonNull RequestListener requestListener, @NonNull UUID deviceGuid) {
        super(requestId, connectionType, requestListener, deviceGuid);
    }
}
