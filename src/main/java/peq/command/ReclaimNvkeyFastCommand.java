/*
 * Sends the same reclaim request and handles the reply the same way as its parent, with fast mode
 * switched on.
 */
package peq.command;

import peq.PeqManager;

public final class ReclaimNvkeyFastCommand extends ReclaimNvkeyCommand {
    public ReclaimNvkeyFastCommand(PeqManager peqManager, SaveDataType saveType) {
        super(peqManager, saveType);
        this.isFastMode = true;
    }
}
