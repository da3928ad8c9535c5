package peq.command;

/** One step of a PEQ operation (send a command, wait for its answer) as the PEQ session queues it. */
public interface PeqStage {
    void start();

    boolean isFinished();
}
