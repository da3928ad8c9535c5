/*
 * Holds one shared ControlDefaults instance, reached through INSTANCE, as a ControlSource.
 */
package app.touch;

import flags.ConfigFlags;

public final class ControlDefaults implements ControlSource {
    public static final ControlDefaults INSTANCE = new ControlDefaults();
    static {
        int flag = ConfigFlags.flag;
    }
}
