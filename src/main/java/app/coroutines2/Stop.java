/*
 * Stateless Stop terminal, created once at class load and shared as INSTANCE.
 */
package app.coroutines2;

public final class Stop extends Terminal {

    public static final Stop INSTANCE;

    static {
        INSTANCE = new Stop();
    }
}
