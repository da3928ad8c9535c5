package app.lorvevel.control;

/**
 * Told by the device control when the partner earbud has (re)connected to the agent, e.g. after a
 * role switch; a running LE Audio update waits for this to go on with the partner.
 */
public interface PartnerStateListener {
    void onPartnerConnected();
}
