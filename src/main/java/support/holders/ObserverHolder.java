package support.holders;

import Mu.j_2;

public abstract class ObserverHolder {

    /**
     * One shared instance, created once during static class initialization.
     */
    public static final j_2 instance = new j_2();
}
