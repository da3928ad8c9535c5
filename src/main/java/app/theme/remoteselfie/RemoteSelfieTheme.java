/*
 * Default remote selfie theme: colours and drawables built with every default bit set, plus a
 * composable reader for the current colours.
 */
package app.theme.remoteselfie;

import androidx.compose.runtime.Composer;

public abstract class RemoteSelfieTheme {
    public static RemoteSelfieColors colors = new RemoteSelfieColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 511);
    public static RemoteSelfieDrawables drawables = new RemoteSelfieDrawables(0, 0, 0, 0, 127);

    public static RemoteSelfieColors getColors(Composer composer) {
        return composer.consume(RemoteSelfieColorsLocal.localColors);
    }
}
