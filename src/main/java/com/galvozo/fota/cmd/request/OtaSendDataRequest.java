/*
 * Wraps a ready-made data chunk as the payload of an OTA request.
 */
package com.galvozo.fota.cmd.request;

import androidx.annotation.NonNull;

public final class OtaSendDataRequest extends OtaRequest {

    private final byte[] payload;

    public OtaSendDataRequest(@NonNull byte[] cmdPayload) {
        super((byte) -94);
        // The caller's array is kept as is, so later changes to it change the payload.
        payload = cmdPayload;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }
}
