/*
 * Forwards the given usage scenario to PeqCommand and adds no behaviour.
 */
package peq.command;

import peq.PeqManager;

public final class PeqIndexCommand2 extends PeqCommand {
    public PeqIndexCommand2(PeqManager peq_manager, int usageScenario) {
        super(peq_manager, usageScenario);
    }
}
