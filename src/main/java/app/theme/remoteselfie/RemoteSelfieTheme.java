package app.theme.remoteselfie;

import runtime.Composer;
import runtime.ComposerImpl;

public abstract class RemoteSelfieTheme {
    /**
     * Masks 511 and 127 replace every argument with its default, so the zeros are never used.
     */
    public static RemoteSelfieColors colors = new RemoteSelfieColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 511);
    public static RemoteSelfieDrawables drawables = new RemoteSelfieDrawables(0, 0, 0, 0, 127);

    public static RemoteSelfieColors getColors(Composer composer) {
        // The cast requires a ComposerImpl; any other Composer throws ClassCastException.
        return (RemoteSelfieColors) ((ComposerImpl) composer).consume(RemoteSelfieColorsLocal.localColors);
    }
}
