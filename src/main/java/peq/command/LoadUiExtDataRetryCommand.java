/*
 * Adds no behaviour. Both constructors forward their arguments unchanged, so it runs the parent's
 * request and parsing.
 */
package peq.command;

import peq.PeqManager;

public final class LoadUiExtDataRetryCommand extends LoadUiExtDataCommand {
    public LoadUiExtDataRetryCommand(PeqManager peq_manager, byte[] data) {
        super(peq_manager, data);
    }

    public LoadUiExtDataRetryCommand(PeqManager peq_manager, byte[] data, int x) {
        super(peq_manager, data, x);
    }
}
