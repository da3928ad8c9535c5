/*
 * Defers creation of a characteristic object. It keeps a service UUID and id, a characteristic
 * UUID and id, and a kind code, and each invoke passes those four values to a factory chosen by
 * kind.
 */
package app.adapters;

import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal;
import com.rentenia.sdk.android.transport.ble.characteristics.ReadableCharacteristicInternal;
import com.rentenia.sdk.android.transport.ble.characteristics.WritableCharacteristicInternal;

import java.util.UUID;

import app.function.Supplier;

public final class CharacteristicSupplier implements Supplier {

    /**
     * Values 0 to 2 select NotifiableCharacteristicInternal factories, 3 selects
     * ReadableCharacteristicInternal, and any other value selects WritableCharacteristicInternal.
     */
    public final int kind;
    public final UUID serviceUuid;
    public final int serviceId;
    public final UUID characteristicUuid;
    public final int characteristicId;

    public CharacteristicSupplier(UUID serviceUuid, int serviceId, UUID characteristicUuid, int characteristicId, int kind) {
        this.kind = kind;
        this.serviceUuid = serviceUuid;
        this.serviceId = serviceId;
        this.characteristicUuid = characteristicUuid;
        this.characteristicId = characteristicId;
    }

    @Override
    public final Object invoke() {
        UUID uuid;
        UUID uuid2;
        // For example, kind 3 calls ReadableCharacteristicInternal.E, and kind 7 falls to the
        // default and calls WritableCharacteristicInternal.E. The factory runs on every invoke,
        // since this class caches nothing.
        switch (kind) {
            case 0:
                return NotifiableCharacteristicInternal.A0(serviceUuid, serviceId, characteristicUuid, characteristicId);
            case 1:
                return NotifiableCharacteristicInternal.F(serviceUuid, serviceId, characteristicUuid, characteristicId);
            case 2:
                return NotifiableCharacteristicInternal.v0(serviceUuid, serviceId, characteristicUuid, characteristicId);
            case 3:
                uuid = serviceUuid;
                uuid2 = characteristicUuid;
                return ReadableCharacteristicInternal.E(uuid, serviceId, uuid2, characteristicId);
            default:
                uuid = serviceUuid;
                uuid2 = characteristicUuid;
                return WritableCharacteristicInternal.E(uuid, serviceId, uuid2, characteristicId);
        }
    }
}
