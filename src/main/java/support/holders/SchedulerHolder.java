package support.holders;

import Mu.e_2;

public abstract class SchedulerHolder {

    /**
     * One shared instance, created once during static class initialization.
     */
    public static final e_2 instance = new e_2();
}
