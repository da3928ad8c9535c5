/*
 * Adds nothing to PeqCommand beyond forwarding the usage scenario.
 */
package peq.command;

import peq.PeqManager;

public final class PeqIndexCommand4 extends PeqCommand {
    public PeqIndexCommand4(PeqManager peq_manager, int usageScenario) {
        super(peq_manager, usageScenario);
    }
}
