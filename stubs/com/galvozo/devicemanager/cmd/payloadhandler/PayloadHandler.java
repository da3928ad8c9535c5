// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.cmd.payloadhandler;

import java.util.concurrent.Callable;

/** Decodes one payload from the device into a value; subclasses have a (byte[]) constructor. */
public abstract class PayloadHandler<T> implements Callable<T> {

    private final byte[] payload;

    public PayloadHandler(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    /** Builds the handler class with the payload and runs it; null when it can't decode. */
    public static Object decode(Class<? extends PayloadHandler> type, byte[] payload) throws Exception {
        return type.getConstructor(byte[].class).newInstance((Object) payload).call();
    }
}
