/*
 * Shared field-less OtaState that OtaEventHandler offers when the update starts.
 */
package ota;

public final class OtaStartState extends OtaState {

    public static final OtaStartState INSTANCE = new OtaStartState();
}
