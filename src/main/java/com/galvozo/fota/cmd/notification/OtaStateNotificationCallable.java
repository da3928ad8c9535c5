/*
 * Turns a notification payload into one state byte when the handler is called.
 */
package com.galvozo.fota.cmd.notification;

import androidx.annotation.NonNull;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

public class OtaStateNotificationCallable extends PayloadHandler<Byte> {

    public OtaStateNotificationCallable(@NonNull byte[] payload) {
        super(payload);
    }

    @Override
    public Byte call() throws Exception {
        byte[] payload = getPayload();
        // Only a payload of exactly one byte is read: a payload of {3} yields 3, while an empty or
        // longer payload yields null instead of throwing.
        return payload.length == 1 ? payload[0] : null;
    }
}
