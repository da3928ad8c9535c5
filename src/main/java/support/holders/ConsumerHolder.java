package support.holders;

import Mu.k;

public abstract class ConsumerHolder {

    /**
     * One shared instance, created once during static class initialization.
     */
    public static final k instance = new k();
}
