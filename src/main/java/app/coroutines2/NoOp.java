/*
 * Stateless NoOp outcome, created once at class load and shared as INSTANCE.
 */
package app.coroutines2;

public final class NoOp extends Outcome {

    public static final NoOp INSTANCE;

    static {
        INSTANCE = new NoOp();
    }
}
