/*
 * Static composition local for RemoteSelfieColors. Readers with no provider above them get
 * RemoteSelfieTheme.colors.
 */
package app.theme.remoteselfie;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class RemoteSelfieColorsLocal {
    public static final ProvidableCompositionLocal<RemoteSelfieColors> localColors = CompositionLocalKt.staticCompositionLocalOf(() -> RemoteSelfieTheme.colors);
}
