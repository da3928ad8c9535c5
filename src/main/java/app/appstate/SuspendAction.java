package app.appstate;

import Mw.y_2;

/**
 * An action run within a coroutine scope.
 */
public interface SuspendAction extends IxmeLinInitializer {

    /**
     * The continuation carries the resume point if the action suspends.
     */
    Object execute(y_2 scope, ResumeState continuation);
}
