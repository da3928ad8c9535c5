/*
 * A PeqCommand built with the value 10 and fast mode switched on.
 */
package peq.command;

import peq.PeqManager;

public final class PeqFixedCommand extends PeqCommand {
    public PeqFixedCommand(PeqManager peq_manager) {
        super(peq_manager, 10);
        this.isFastMode = true;
    }
}
