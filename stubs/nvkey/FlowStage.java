// Stand-in for the chip vendor's SDK: the stage type its 158x-series MMI manager queues (control
// library; outside code no registry serves).
package nvkey;

public interface FlowStage {
    void start();
}
