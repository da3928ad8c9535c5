/*
 * Stateless singleton GainCoroutine; its static block only reads ConfigFlags.flag.
 */
package app.settings.ui2;

import flags.ConfigFlags;

public final class EmptyCallback implements GainCoroutine {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    static {
        int flag = ConfigFlags.flag;
    }
}
