/*
 * Holds the UUIDs for one connection: either a single SPP UUID, or a BLE service UUID with
 * transmit and receive UUIDs.
 */
package com.lorvevel.sdk.api.utils;

import androidx.annotation.NonNull;

import java.util.UUID;

public class ConnectionUUID {
    private UUID SppUUID;
    private UUID BleServiceUUID;
    private UUID BleTxUUID;
    private UUID BleRxUUID;

    public ConnectionUUID(@NonNull UUID uuid) {
        SppUUID = uuid;
    }

    public ConnectionUUID(@NonNull UUID ServiceUUID, @NonNull UUID TxUUID, @NonNull UUID RxUUID) {
        BleServiceUUID = ServiceUUID;
        BleTxUUID = TxUUID;
        BleRxUUID = RxUUID;

    }

    /**
     * Only the fields of the chosen constructor are set, so the other getters return null; an SPP
     * instance gives null from all three BLE getters.
     */
    public final UUID getBleRxUUID() {
        return this.BleRxUUID;
    }

    public final UUID getBleServiceUUID() {
        return this.BleServiceUUID;
    }

    public final UUID getBleTxUUID() {
        return this.BleTxUUID;
    }

    public final UUID getSppUUID() {
        return this.SppUUID;
    }


}
