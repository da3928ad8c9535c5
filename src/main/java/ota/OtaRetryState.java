/*
 * Shared field-less OtaState that OtaEventHandler offers before the manager retries.
 */
package ota;

public final class OtaRetryState extends OtaState {

    public static final OtaRetryState INSTANCE = new OtaRetryState();
}
