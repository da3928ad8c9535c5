/*
 * Subclass of the library's ConnectionRequest that passes its four constructor arguments through
 * unchanged and adds no state or behaviour, so it connects exactly as the base request does.
 */
package com.rentenia.sdk.android.vendor.qcomm;

import com.qualcomm.qti.gaiaclient.core.requests.connection.ConnectionRequest;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionType;

import androidx.annotation.NonNull;

import java.util.UUID;

import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;

public class BosConnectionRequest extends ConnectionRequest {

    public BosConnectionRequest(String requestId, @NonNull ConnectionType connectionType,
                                @NonNull RequestListener requestListener, @NonNull UUID deviceGuid) {
        super(requestId, connectionType, requestListener, deviceGuid);
    }
}
