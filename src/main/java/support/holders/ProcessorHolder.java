package support.holders;

import Mu.s_2;

public abstract class ProcessorHolder {

    /**
     * One shared instance, created once during static class initialization.
     */
    public static final s_2 instance = new s_2();
}
