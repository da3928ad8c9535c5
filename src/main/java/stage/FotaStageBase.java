package stage;

/**
 * A stage of a firmware update as the FOTA managers drive it: one step (query, erase, program,
 * commit, ...) made of one or more commands whose answers decide when it is done or failed.
 */
public interface FotaStageBase {
    boolean isErrorOccurred();

    boolean isCompleted();
}
