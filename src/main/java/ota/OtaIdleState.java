/*
 * Provides one shared OtaIdleState instance, which has no fields.
 */
package ota;

public final class OtaIdleState extends OtaState {

    public static final OtaIdleState INSTANCE = new OtaIdleState();
}
