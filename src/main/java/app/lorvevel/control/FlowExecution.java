/*
 * Single callback method that receives the FotaRequest whose flow has finished.
 */
package app.lorvevel.control;

public interface FlowExecution {
    void onFlowDone(FotaRequest xpartyRequest);
}
