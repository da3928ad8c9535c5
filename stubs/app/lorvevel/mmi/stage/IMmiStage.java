// Stand-in for the chip vendor's SDK: the stage type the 1568-series MMI manager queues (control
// library; outside code no registry serves).
package app.lorvevel.mmi.stage;

public interface IMmiStage {
    void start();

    boolean isFinished();
}
