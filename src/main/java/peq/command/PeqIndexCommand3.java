/*
 * A PeqCommand that passes its usage scenario unchanged to its parent.
 */
package peq.command;

import peq.PeqManager;

public final class PeqIndexCommand3 extends PeqCommand {
    public PeqIndexCommand3(PeqManager peq_manager, int usageScenario) {
        super(peq_manager, usageScenario);
    }
}
