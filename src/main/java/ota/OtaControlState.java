/*
 * Provides four distinct shared instances that OtaEventHandler and OtaEventCollector put on the
 * event channel as allow-update, continue, resume and pause signals.
 */
package ota;

public final class OtaControlState extends OtaState {

    public static final OtaControlState allowUpdate = new OtaControlState();
    public static final OtaControlState continueState = new OtaControlState();
    public static final OtaControlState resumeState = new OtaControlState();
    public static final OtaControlState pauseState = new OtaControlState();
}
