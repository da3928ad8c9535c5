/*
 * Shared field-less OtaState that OtaEventHandler offers when the update finishes.
 */
package ota;

public final class OtaFinishState extends OtaState {

    public static final OtaFinishState INSTANCE = new OtaFinishState();
}
