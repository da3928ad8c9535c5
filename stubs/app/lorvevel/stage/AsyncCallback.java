// Stand-in for the chip vendor's SDK: the answer callback of its command-building stage under the
// name (and method) the LE Audio callers use; the same callback as nvkey.CommandCallback2.
package app.lorvevel.stage;

import nvkey.CommandBuilder2;
import nvkey.CommandCallback2;

public interface AsyncCallback extends CommandCallback2 {
    void onComplete(CommandBuilder2 stage);

    @Override
    default void onCommandBuilt(CommandBuilder2 reply) {
        onComplete(reply);
    }
}
