// Stand-in for the chip vendor's SDK: the answer callback of its named-field command builder
// (control library; outside code no registry serves). Callers implement it under either name; the
// builder calls onResponse, which by default hands on to onCommandBuilt.
package nvkey;

public interface CommandCallback2 {
    default void onResponse(CommandBuilder2 reply) {
        onCommandBuilt(reply);
    }

    default void onCommandBuilt(CommandBuilder2 reply) {
    }
}
